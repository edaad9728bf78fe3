/*
 * A transparent SurfaceView that records finger strokes as RoomDoodlePath objects, each stamping
 * the gift bitmap at its points. In parallel it keeps listPoint, the per-stroke point maps the
 * dialog serializes. Each move clears the surface, repaints every committed stroke plus the
 * current one, and reports the point total. Lifting the finger commits a stroke that moved and
 * reports whether any stroke exists. back() and reset() pop or clear both lists together, so
 * listPoint[i] always belongs to mDoodlePathList[i] and both must stay the same length.
 */
package com.landefen.vika.chat.modules.chatroom.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.landefen.utils.OtherUtils;
import com.landefen.utils.ext.ApiExtKt;
import com.landefen.vika.R;
import com.landefen.vika.chat.modules.chatroom.model.RoomDoodlePath;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RoomDoodleView extends SurfaceView implements SurfaceHolder.Callback {

    private SurfaceHolder mSurfaceHolder = null;
    private RoomDoodlePath mCurPath = null;
    private List<RoomDoodlePath> mDoodlePathList = new ArrayList<RoomDoodlePath>();
    private onDrawListener mListener;
    /**
     * One entry per committed stroke, in the same order as mDoodlePathList.
     */
    private List<List<Map<String, Float>>> listPoint = new ArrayList<>();
    private Bitmap mBitmap;
    /**
     * This gates only the adding of new points; existing points are still repainted and counted.
     */
    private boolean mIsCanDraw = true;
    /**
     * The status bar height is looked up on the first adjusted move and cached; 0 means not yet
     * read.
     */
    private int mStatusBarHeight;

    public RoomDoodleView(Context context) {
        super(context);
        init();
    }

    public RoomDoodleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RoomDoodleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Returns the field itself, not a copy, so later strokes or undos change what the caller
     * holds.
     */
    public List<List<Map<String, Float>>> getListPoint() {
        return listPoint;
    }

    private void init() {
        mSurfaceHolder = this.getHolder();
        mSurfaceHolder.addCallback(this);
        this.setFocusable(true);
    }

    public void setOnDrawLinister(onDrawListener listener) {
        mListener = listener;
    }

    public void setBitmap(Bitmap mBitmap) {
        this.mBitmap = mBitmap;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {

        // A translucent format lets the cleared, transparent pixels show the views beneath.
        mSurfaceHolder.setFormat(PixelFormat.TRANSLUCENT);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without the gift bitmap, every touch shows a toast and returns false, so no path is ever
        // started.
        if (mBitmap == null) {
            ApiExtKt.toast(getContext().getResources().getString(R.string.toast_wating_loading_pic));
            return false;
        }
        // getAction() is not masked, so secondary-pointer events, whose values carry a pointer
        // index, match no case and are consumed without drawing.
        int iAction = event.getAction();
        switch (iAction) {
            case MotionEvent.ACTION_DOWN:
                setCurPath();
                break;
            case MotionEvent.ACTION_MOVE:
                Canvas canvas = null;
                try {
                    canvas = this.mSurfaceHolder.lockCanvas();
                    // The surface keeps no history, so everything is cleared and redrawn on each
                    // move.
                    canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                    int count = 0;
                    for (RoomDoodlePath p : mDoodlePathList) {
                        List<Point> list = p.getPoint();
                        for (Point point : list) {
                            p.pointDraw(canvas, point.x, point.y);
                            count++;
                        }
                    }
                    for (Point point : mCurPath.getPoint()) {
                        mCurPath.pointDraw(canvas, point.x, point.y);
                    }
                    // Raw screen coordinates are used. The status bar is subtracted on notched
                    // screens or when the context is not an Activity; for example, raw y 900 with
                    // a 72 px bar gives 828.
                    int x = (int) event.getRawX();
                    int y = (int) event.getRawY();
                    if (!(getContext() instanceof Activity) || OtherUtils.hasNotchScreen((Activity) getContext())) {
                        if (mStatusBarHeight == 0)
                            mStatusBarHeight = OtherUtils.getStatusBarHeight(getContext());
                        y = y - mStatusBarHeight;
                    }
                    // At the limit, new points are ignored, but the existing ones are still drawn
                    // and counted below.
                    if (mIsCanDraw) {
                        mCurPath.move(x, y);
                        mCurPath.draw(canvas);
                    }
                    // The total is committed points plus current points; for example, strokes of
                    // 20 and 15 with 8 in progress give 43.
                    for (Point point : mCurPath.getPoint()) {
                        count++;
                    }
                    if (this.mListener != null) {
                        this.mListener.onDraw(count);
                    }
                } finally {
                    if (canvas != null) {
                        this.mSurfaceHolder.unlockCanvasAndPost(canvas);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // A stroke is kept only when its recorded move position is nonzero; otherwise it
                // is discarded.
                if (mCurPath.getMove_x() != 0 || mCurPath.getMove_y() != 0) {
                    mDoodlePathList.add(mCurPath);
                    listPoint.add(mCurPath.getListPoint());
                }

                if (this.mListener != null) {
                    this.mListener.onDraw(!mDoodlePathList.isEmpty());
                }
                mCurPath = null;
                break;
            case MotionEvent.ACTION_CANCEL:
                return false;
        }
        return true;
    }

    public void setCanDraw(boolean canDraw) {
        mIsCanDraw = canDraw;
    }

    private void setCurPath() {
        mCurPath = new RoomDoodlePath(mBitmap, getContext());
    }

    /**
     * Undo removes the last stroke from both lists, repaints the rest and reports the new total.
     * can_back becomes false once no points remain.
     */
    public void back() {
        if (mDoodlePathList != null && mDoodlePathList.size() > 0) {
            mDoodlePathList.remove(mDoodlePathList.size() - 1);
            listPoint.remove(listPoint.size() - 1);
            Canvas canvas = null;
            try {
                canvas = this.mSurfaceHolder.lockCanvas();
                canvas.drawColor(Color.WHITE);
                canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                int count = 0;
                for (RoomDoodlePath p : mDoodlePathList) {
                    List<Point> list = p.getPoint();
                    for (Point point : list) {
                        p.pointDraw(canvas, point.x, point.y);
                        count++;
                    }
                }
                if (this.mListener != null) {
                    this.mListener.onDraw(count != 0);
                    this.mListener.onDraw(count);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (canvas != null) {
                    this.mSurfaceHolder.unlockCanvasAndPost(canvas);
                }
            }
        }
    }

    /**
     * Does nothing when no stroke is committed. Otherwise it empties both lists, clears the
     * surface and reports no strokes and a total of 0.
     */
    public void reset() {
        if (mDoodlePathList != null && mDoodlePathList.size() > 0) {
            mDoodlePathList.clear();
            listPoint.clear();
            Canvas canvas = null;
            try {
                canvas = this.mSurfaceHolder.lockCanvas();
                canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                if (this.mListener != null) {
                    this.mListener.onDraw(false);
                    this.mListener.onDraw(0);
                }

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (canvas != null) {
                    this.mSurfaceHolder.unlockCanvasAndPost(canvas);
                }
            }
        }
    }

    /**
     * Two overloads: whether undo/delete apply, and the live point total.
     */
    public interface onDrawListener {
        void onDraw(boolean can_back);

        void onDraw(int number);
    }
}
