/*
 * Draws the floating bubble: it inflates its layout, loads the current room's avatar, plays an
 * online indicator and a rotation animation, and turns touches into either a drag that moves the
 * overlay window or a tap that enters the room. Dragging changes x and y on the
 * WindowManager.LayoutParams passed in through setParams and pushes them with updateViewLayout, so
 * setParams must be called before the first touch.
 */
package com.landefen.vika.chat.modules.room.floating;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.landefen.utils.OtherUtils;
import com.landefen.vika.R;
import com.landefen.vika.chat.model.RoomStateInfo;
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper;
import com.landefen.vika.chat.modules.room.manager.RoomManager;
import com.landefen.vika.chat.utils.ImageUtil;
import com.facebook.drawee.view.SimpleDraweeView;

public class FloatServiceLayout extends FrameLayout {

    private final WindowManager mWindowManager;


    private int lastX = 0;
    private int lastY = 0;
    private int paramX = 0;
    private int paramY = 0;
    private WindowManager.LayoutParams mWmParams;
    private ImageView avatar;
    private View mRedAnimImg;

    public FloatServiceLayout(Context context) {
        this(context, null);
    }

    public FloatServiceLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        LayoutInflater.from(context).inflate(R.layout.float_layout, this);
        RoomStateInfo roomInfo = RoomManager.INSTANCE.getRoomStateInfo();
        // With no current room, the URL passed to the image loader stays empty rather than null.
        String iconUrl = "";
        if (roomInfo != null) {
            iconUrl = roomInfo.getAvatar();
        }
        avatar = findViewById(R.id.sdv_avatar);
        mRedAnimImg = findViewById(R.id.animation_layout);
        ImageUtil.INSTANCE.loadImage(avatar, iconUrl, false, true, 0);
        SimpleDraweeView onlineView = findViewById(R.id.iv_float_online);
        OtherUtils.setLoactionAssetWeb(onlineView, "online.gif");
        // The rotation starts only if no animation is already attached to that view.
        if (mRedAnimImg.getAnimation() == null) {
            Animation scaleAnim = AnimationUtils.loadAnimation(context, R.anim.anim_room_talk_rotate);
            mRedAnimImg.startAnimation(scaleAnim);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int ea = event.getAction();
        switch (ea) {
            case MotionEvent.ACTION_DOWN:
                // Raw coordinates are relative to the screen, which matters because the view
                // itself moves during a drag; the window's starting position is saved alongside
                // them.
                lastX = (int) event.getRawX();
                lastY = (int) event.getRawY();
                paramX = mWmParams.x;
                paramY = mWmParams.y;
                break;
            case MotionEvent.ACTION_MOVE:
                float x = event.getRawX();
                float y = event.getRawY();
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                // A move is applied only when the finger has gone past the touch slop on both
                // axes. The new position is the starting position plus the total movement since
                // the press: a press at (500,800) with the window at (900,1900), followed by a
                // finger at (540,860), puts the window at (940,1960).
                if (Math.abs(lastX - x) > slop && Math.abs(lastY - y) > slop) {
                    int dx = (int) event.getRawX() - lastX;
                    int dy = (int) event.getRawY() - lastY;
                    mWmParams.x = paramX + dx;
                    mWmParams.y = paramY + dy;
                    // 更新悬浮球控件位置
                    mWindowManager.updateViewLayout(this, mWmParams);
                }
                break;
            case MotionEvent.ACTION_UP:
                int upX = (int) event.getRawX();
                int upY = (int) event.getRawY();
                // A release counts as a tap only when it lands on exactly the same whole pixel as
                // the press, so any movement stops the room from being entered.
                if (lastX == upX && lastY == upY) {
                    RoomStateInfo roomS = RoomManager.INSTANCE.getRoomStateInfo();
                    if (roomS != null) {
                        RoomHelper.INSTANCE.enterRoom(getContext(), roomS.getId(), 0L, false, null, false, null, null);
                    }
                }
                break;
        }
        // Returning true consumes every touch event, including actions the switch does not handle.
        return true;
    }

    public void setParams(WindowManager.LayoutParams params) {
        mWmParams = params;
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mRedAnimImg != null) {
            // Stops the rotation when the bubble leaves the window, for example when the service
            // removes it.
            OtherUtils.stopViewAnimation(mRedAnimImg);
        }
    }
}
