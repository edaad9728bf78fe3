/*
 * Shows a centered, dimmed dialog listing received prizes. When it is created, it plays a prize
 * sound, loads the title image, and passes each prize's bag_notice to MMKVUtils.saveBagRed. It
 * also adds up each prize's numeric bean_need into a total label. Prizes are laid out with
 * ReceiveRewardAdapter in one grid row, or in two rows when there are four or more. Tapping the
 * layout root or the confirm button dismisses it.
 */
package com.landefen.vika.chat.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.landefen.utils.MMKVUtils;
import com.landefen.vika.R;
import com.landefen.vika.chat.customview.adapter.ReceiveRewardAdapter;
import com.landefen.vika.chat.model.PrizeBean;
import com.landefen.vika.chat.modules.chatroom.helper.giftEffect.RoomSoundPool;
import com.landefen.vika.chat.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;

public class ReceiveRewardDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private RecyclerView mRecyclerViewFirst, mRecyclerViewSecond;
    private List<PrizeBean> mAwardInfos;
    private TextView mTotalBeanNeed;

    /**
     * The list is only read in onCreate, when the dialog is first shown.
     */
    public ReceiveRewardDialog(Context context, List<PrizeBean> inAwardInfos) {
        super(context, R.style.dialog);
        this.mAwardInfos = inAwardInfos;
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            // The translucent status flag is added before the content is set. Size, gravity and
            // dim are applied afterwards.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        super.setContentView(R.layout.diaolog_get_vip_gift);
        if (window != null){
            WindowManager.LayoutParams windowAttributes = window.getAttributes();
            windowAttributes.gravity = Gravity.CENTER;
            windowAttributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            windowAttributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // Darkens what is behind the dialog to 70%.
            windowAttributes.dimAmount = 0.7f;

            window.setAttributes(windowAttributes);
        }

        // Plays on every onCreate of this dialog.
        RoomSoundPool.INSTANCE.startSound(mContext, "prize_music", 0, R.raw.prize_music, 0.6f, null);

        // Any tap on the root layout dismisses the dialog through onClick.
        findViewById(R.id.dialog_reward_root).setOnClickListener(this);

        mTotalBeanNeed = findViewById(R.id.total_bean_need);
        mRecyclerViewFirst = findViewById(R.id.dialog_reward_recyclerview_first);
        mRecyclerViewSecond = findViewById(R.id.dialog_reward_recyclerview_second);
        ImageUtil.INSTANCE.loadImage((ImageView) findViewById(R.id.image_title), R.drawable.gongxihuode_pic);
        // With a null or empty list, no total or grids are set up; only the confirm listener
        // follows.
        if (mAwardInfos != null && !mAwardInfos.isEmpty()) {
            int totalBeanNeed = 0;

            for (PrizeBean mBean : mAwardInfos) {
                // Called once per prize with whether its bag_notice equals "1".
                MMKVUtils.INSTANCE.saveBagRed(TextUtils.equals(mBean.getBag_notice(), "1"));
                // Integer.parseInt throws NumberFormatException for a null or non-numeric
                // bean_need. Example: "10" and "25" give 35.
                totalBeanNeed += Integer.parseInt(mBean.getBean_need());
            }

            // A zero total leaves the label with the layout's own text.
            if (totalBeanNeed != 0) {
                mTotalBeanNeed.setText(getContext().getResources().getString(R.string.total_value) + ":" + totalBeanNeed);
            }

            // The cast holds for RecyclerView's default DefaultItemAnimator, a SimpleItemAnimator.
            // Turning off change animations keeps rebinds from flashing.
            SimpleItemAnimator animator = (SimpleItemAnimator) mRecyclerViewFirst.getItemAnimator();
            animator.setSupportsChangeAnimations(false);
            animator.setChangeDuration(0);
            mRecyclerViewFirst.setHasFixedSize(true);
            // With 1 to 3 prizes, one row has exactly as many columns as prizes, so the row is
            // filled.
            if (mAwardInfos.size() == 1) {
                mRecyclerViewFirst.setLayoutManager(new GridLayoutManager(mContext, 1));
                mRecyclerViewFirst.setAdapter(new ReceiveRewardAdapter(mContext, mAwardInfos));
            } else if (mAwardInfos.size() == 2) {
                mRecyclerViewFirst.setLayoutManager(new GridLayoutManager(mContext, 2));
                mRecyclerViewFirst.setAdapter(new ReceiveRewardAdapter(mContext, mAwardInfos));
            } else if (mAwardInfos.size() == 3) {
                mRecyclerViewFirst.setLayoutManager(new GridLayoutManager(mContext, 3));
                mRecyclerViewFirst.setAdapter(new ReceiveRewardAdapter(mContext, mAwardInfos));
            } else {
                // With four or more prizes, the second row is made visible and configured like the
                // first.
                SimpleItemAnimator mSecondAnimator = (SimpleItemAnimator) mRecyclerViewSecond.getItemAnimator();
                mSecondAnimator.setSupportsChangeAnimations(false);
                mSecondAnimator.setChangeDuration(0);
                mRecyclerViewSecond.setHasFixedSize(true);
                mRecyclerViewSecond.setVisibility(View.VISIBLE);
                // 前三个放第一行，其余放第二行
                List<PrizeBean> mFirstData = new ArrayList<>();
                List<PrizeBean> mSecondData = new ArrayList<>();
                for (int i = 0; i < mAwardInfos.size(); i++) {
                    // Indexes 0 to 2 go to the first row and index 3 onward to the second.
                    if (i > 2) {
                        mSecondData.add(mAwardInfos.get(i));
                    } else {
                        mFirstData.add(mAwardInfos.get(i));
                    }
                }

                mRecyclerViewFirst.setLayoutManager(new GridLayoutManager(mContext, 3));
                mRecyclerViewFirst.setAdapter(new ReceiveRewardAdapter(mContext, mFirstData));
                // For 4, 5 or 6 prizes, the second row gets 1, 2 or 3 columns to match its item
                // count.
                if (mAwardInfos.size() == 4) {
                    mRecyclerViewSecond.setLayoutManager(new GridLayoutManager(mContext, 1));
                } else if (mAwardInfos.size() == 5) {
                    mRecyclerViewSecond.setLayoutManager(new GridLayoutManager(mContext, 2));
                } else if (mAwardInfos.size() == 6) {
                    mRecyclerViewSecond.setLayoutManager(new GridLayoutManager(mContext, 3));
                }
                mRecyclerViewSecond.setAdapter(new ReceiveRewardAdapter(mContext, mSecondData));
            }

        }

        findViewById(R.id.dialog_reward_confirm).setOnClickListener(this);

    }

    @Override
    public void onClick(View inView) {
        // The root and the confirm button share the dismiss path.
        switch (inView.getId()) {
            case R.id.dialog_reward_root:
            case R.id.dialog_reward_confirm:
                dismiss();
                break;
            default:
                break;
        }

    }
}
