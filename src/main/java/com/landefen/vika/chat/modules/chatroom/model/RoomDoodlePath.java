/*
 * Records a finger-drawn doodle as a trail of bitmap stamps. move accepts a new position only once
 * it is at least mPicDistance away on either axis, or while the position is still at the origin.
 * draw then stamps the bitmap centered there if the position changed since the last draw, and logs
 * the point both in pixels and as fractions of screen width and height. pointDraw stamps at any
 * point without recording it, so call move and then draw for each touch sample that should be
 * kept.
 */
package com.landefen.vika.chat.modules.chatroom.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;

import com.landefen.utils.OtherUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RoomDoodlePath {

    private Context mContext;  //当前的上下文
    private float mScreenHeight; //屏幕高度
    private float mScreenWidth;  //屏幕宽度
    private Bitmap mBitmap;           //要绘画的图像
    private float mPicSize = OtherUtils.dpToPx(34);             //设置图标的大小
    private float mPicDistance = OtherUtils.dpToPx(24);          //绘画非规则曲线的时候的精准度
    private int mMove_x;
    private int mMove_y;
    private int mLastMove_x;
    private int mLastMove_y;
    //点的集合(坐标)
    private List<Point> mPoint = new ArrayList<>();
    //点的集合(百分比)
    private List<Map<String, Float>> listPoint = new ArrayList<>();

    /**
     * Leaves the bitmap null and the screen sizes zero.
     */
    public RoomDoodlePath(){}
    public RoomDoodlePath(Bitmap bitmap, Context context) {
        this.mContext = context;
        this.mBitmap = bitmap;
        this.mScreenHeight = OtherUtils.getScreenHeight(context);
        this.mScreenWidth = OtherUtils.getScreenWidth(context);
    }

    // 绘制路径的函数
    public void draw(Canvas canvas) {
        // 前后移动位置不一致
        if ((mMove_x != mLastMove_x) || (mMove_y != mLastMove_y)) {
            // A square of side mPicSize centered on the accepted position.
            RectF r = new RectF(mMove_x - mPicSize / 2, mMove_y - mPicSize / 2, mMove_x + mPicSize / 2, mMove_y + mPicSize / 2);
            canvas.drawBitmap(mBitmap, null, r, new Paint(Paint.ANTI_ALIAS_FLAG));

            //记录坐标值
            mLastMove_x = mMove_x;
            mLastMove_y = mMove_y;

            mPoint.add(new Point(mMove_x, mMove_y));
            Map<String, Float> map = new HashMap<>();
            // On a screen 1080 px wide, x 540 is stored as 0.5, a value that does not depend on
            // this screen's pixel size.
            float x = mMove_x / mScreenWidth;
            float y = mMove_y / mScreenHeight;
            map.put("x", x);
            map.put("y", y);
            listPoint.add(map);
        }
    }

    //移动方法
    public void move(int x, int y) {
        // With mPicDistance at 72 px and the position at (100,100), a move to (150,160) is ignored
        // because neither offset reaches 72, while (100,180) is accepted; the origin test lets the
        // first move through.
        if ((Math.abs(x - mMove_x) >= mPicDistance || Math.abs(y - mMove_y) >= mPicDistance)
                || (mMove_x == 0 && mMove_y == 0)) {
            mMove_x = x;
            mMove_y = y;
        }
    }


    //临摹一个点
    public void pointDraw(Canvas canvas, int x, int y) {
        RectF r = new RectF(x - mPicSize / 2, y - mPicSize / 2, x + mPicSize / 2, y + mPicSize / 2);
        canvas.drawBitmap(mBitmap, null, r, new Paint(Paint.ANTI_ALIAS_FLAG));
    }

    /**
     * Returns the accepted position, widened from int to float.
     */
    public float getMove_x() {
        return mMove_x;
    }

    public float getMove_y() {
        return mMove_y;
    }

    public List<Point> getPoint() {
        return mPoint;
    }

    public List<Map<String, Float>> getListPoint() {
        return listPoint;
    }
}
