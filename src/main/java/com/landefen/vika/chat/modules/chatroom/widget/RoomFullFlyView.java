/*
 * Shows one flying bullet message across the room: level badge, sender name, avatar and content,
 * moved by a show animation. When the animation ends, a handler message hides the view and asks
 * through EventBus for the next message, so messages play one after another. The handler holds the
 * view weakly. Detaching from the window drops pending messages and cancels the animation, so no
 * hide or next-request fires afterwards.
 */
package com.landefen.vika.chat.modules.chatroom.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.landefen.utils.EventBusUtils;
import com.landefen.vika.R;
import com.landefen.vika.chat.customview.CustomBaseViewLinear;
import com.landefen.vika.chat.customview.StrokeTextView;
import com.landefen.vika.chat.modules.chatroom.model.chatEntity.RoomBulletEntity;
import com.landefen.vika.chat.utils.ImageUtil;
import com.landefen.vika.chat.utils.UserUtils;

import java.lang.ref.WeakReference;

public class RoomFullFlyView extends CustomBaseViewLinear {

    /**
     * Message code posted when the show animation ends; it is the only code the handler acts on.
     */
    private static final int MESSAGE_WHAT_START_HIDE = 1001;
    private Animation mAnimationShow = null;
    /**
     * The duration from the animation resource, kept so each short message can restore it after a
     * long one.
     */
    private long mDefaultDuration;
    private ImageView mAvatar;
    private StrokeTextView mLevel;
    private TextView mContent, mName;
    private Handler handler;

    public RoomFullFlyView(Context context) {
        super(context);
    }

    public RoomFullFlyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * initialize views
     */
    @Override
    protected void initView() {
        // The handler is created along with the child views and holds only a weak reference back.
        handler = new MyHandler(this);
        mAvatar = findViewById(R.id.room_full_fly_avatar);
        mLevel = findViewById(R.id.room_full_fly_level);
        mContent = findViewById(R.id.room_full_fly_text);
        mName = findViewById(R.id.room_full_fly_name);
    }


    public void startEnterAnim(RoomBulletEntity data) {
        if (data == null) return;
        setVisibility(VISIBLE);
        // A uid of 0 hides the wealth-level badge; other senders show their level.
        if (data.getUid() == 0) {
            mLevel.setVisibility(GONE);
        } else {
            mLevel.setVisibility(VISIBLE);
            UserUtils.INSTANCE.userLevel(mLevel, data.getWealth_level());
        }
        mName.setText(data.getSenderName() + ":");
        ImageUtil.INSTANCE.loadImage(mAvatar, data.getAvatar(), false, true, 0f);
        mContent.setText(data.getContent());
        // The animation is created on the first call only; its duration is set again for each
        // message.
        if (mAnimationShow == null) {
            mAnimationShow = AnimationUtils.loadAnimation(getContext(), R.anim.anim_full_fly_show);
            mDefaultDuration = mAnimationShow.getDuration();
            mAnimationShow.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The end is posted as a message instead of hiding directly, so the hide runs
                    // on a later loop pass and can be cancelled on detach.
                    handler.sendEmptyMessage(MESSAGE_WHAT_START_HIDE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }
        // Example: 20 content characters and an 8-character name give 28 > 25, so the message gets
        // 18000 ms. Shorter messages get the default back, because the same animation object is
        // reused.
        if (data.getContent().length() + data.getSenderName().length() > 25) {
            mAnimationShow.setDuration(18 * 1000);
        } else {
            mAnimationShow.setDuration(mDefaultDuration);
        }
        startAnimation(mAnimationShow);
    }

    /**
     * There is no exit animation: the view simply hides and asks for the next queued message.
     */
    private void startExitAnim() {
        setVisibility(GONE);
        EventBusUtils.INSTANCE.showNextRoomFullFly();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (getAnimation() != null) {
            getAnimation().cancel();
            clearAnimation();
            setAnimation(null);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.room_full_fly;
    }

    /**
     * Static, with a weak reference, so a queued message does not keep the view alive.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<RoomFullFlyView> mRoomFullFlyView;

        public MyHandler(RoomFullFlyView roomFullFlyView) {
            this.mRoomFullFlyView = new WeakReference<>(roomFullFlyView);
        }

        @Override
        public void handleMessage(Message msg) {
            RoomFullFlyView roomFullFlyView = mRoomFullFlyView.get();
            // If the view has been collected, the message is dropped and no next message is
            // requested.
            if (roomFullFlyView == null) return;

            switch (msg.what) {
                case MESSAGE_WHAT_START_HIDE:
                    roomFullFlyView.startExitAnim();
                    break;
            }
        }
    }
}
