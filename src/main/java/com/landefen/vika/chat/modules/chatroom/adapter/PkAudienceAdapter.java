/*
 * Shows up to three PK audience entries in a RecyclerView. Each row has an avatar, a frame and
 * ward background, a noble badge and a rank chip holding the score. The adapter keeps a full list
 * in mData, but getItemCount caps the visible rows at three, so every change notice in update is
 * clipped to that window. update compares a new list with mData position by position and sends
 * string payloads naming the changed part; the payload overload of onBindViewHolder redraws only
 * that part, and an empty payload list falls back to a full bind. Tapping a row opens the user
 * card for its uid, and tapping the chip opens the rank dialog.
 */
package com.landefen.vika.chat.modules.chatroom.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.landefen.utils.ImageRes;
import com.landefen.utils.ImageUtils;
import com.landefen.utils.MMKVUtils;
import com.landefen.utils.model.PkInfoData;
import com.landefen.vika.R;
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper;
import com.landefen.vika.chat.utils.ImageUtil;
import com.landefen.vika.chat.utils.Log;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class PkAudienceAdapter extends RecyclerView.Adapter<PkAudienceAdapter.ViewHolder> {

    private static final String TAG = "PkAudienceAdapter";

    private Context context;

    /**
     * Full audience list in server order; it may hold more than the three rows shown. getData
     * returns this same list, not a copy.
     */
    private List<PkInfoData.PkUserListBean.PkRoomUserListBean> mData;

    public PkAudienceAdapter(Context context) {
        mData = new ArrayList<>();
        this.context = context;
    }

    /**
     * Appends without comparing and redraws everything; unlike update, it never removes entries.
     */
    public void addAll(List<PkInfoData.PkUserListBean.PkRoomUserListBean> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * 更新
     *
     * @param newData
     */
    public void update(List<PkInfoData.PkUserListBean.PkRoomUserListBean> newData) {
        // Compares by index, not by uid: item i of newData is checked against item i of mData. A
        // different uid replaces the row with a full change. The same uid compares avatar, score,
        // noble level, ward level and frame, and each difference stores the new item and sends its
        // own payload. Any exception drops the comparison and replaces the whole list.
        try {
            //先找到老集合中，新集合没有的子项
            int equalIndex = -1;
            for (int i = 0; i < newData.size(); i++) {
                // newData is longer than mData, so remember where its tail starts and stop
                // comparing, since mData has nothing at i or beyond.
                if (i >= mData.size()) {
                    equalIndex = i;
                    break;
                }
                PkInfoData.PkUserListBean.PkRoomUserListBean xb = mData.get(i);
                PkInfoData.PkUserListBean.PkRoomUserListBean newXb = newData.get(i);
                //取出新集合中，对应老集合下标位置的子项 和 当前老集合的子项 比较，ID不一样
                if (xb.getUid() != newXb.getUid()) {
                    //老集合，找到该对象，替换掉
                    mData.set(i, newXb);
                    notifyItemChanged(i);
                } else {
                    //如果用户id相等，比较其他属性
                    if (!TextUtils.equals(xb.getAvatar(), newXb.getAvatar())) {
                        mData.set(i, newXb);
                        // Each payload string must match a branch in the payload onBindViewHolder,
                        // or that part is not redrawn.
                        notifyItemChanged(i, "avatar");
                    }
                    if (!TextUtils.equals(xb.getScore(), newXb.getScore())) {
                        mData.set(i, newXb);
                        notifyItemChanged(i, "score");
                    }
                    if (xb.getNoble_level() != newXb.getNoble_level()) {
                        mData.set(i, newXb);
                        notifyItemChanged(i, "noble");
                    }
                    if (xb.getWard_level() != newXb.getWard_level()) {
                        mData.set(i, newXb);
                        notifyItemChanged(i, "ward_level");
                    }
                    if (!TextUtils.equals(xb.getAvatar_frame(), newXb.getAvatar_frame()) || !TextUtils.equals(xb.getAvatar_frame_pro(), newXb.getAvatar_frame_pro())) {
                        mData.set(i, newXb);
                        notifyItemChanged(i, "avatar_frame");
                    }
                }
            }
            if (equalIndex != -1) {
                //集合数据不一样，把新数据比较玩新老的差集之后，添加进老集合
                int oldSize = mData.size();
                // Append the tail of newData. Only positions inside the three-row window are
                // reported: with 1 old item and 5 new, it inserts at min(1,3)=1 a count of
                // min(5,3)-1=2 rows.
                mData.addAll(newData.subList(equalIndex, newData.size()));
                //刷新新增的数据
                notifyItemRangeInserted(Math.min(oldSize, 3), Math.min(mData.size(), 3) - Math.min(oldSize, 3));
            }
            //删除多余的数据
            if (newData.size() < mData.size()) {
                // Trim old entries past the new length, again reporting only the visible part:
                // going from 5 entries to 2 removes at position 2 a count of min(5,3)-min(2,3)=1.
                // An empty newData skips the loop above and clears the whole list here.
                int oldSize = mData.size();
                int newSize = newData.size();
                mData.subList(newSize, oldSize).clear();
                notifyItemRangeRemoved(Math.min(newSize, 3), Math.min(oldSize, 3) - Math.min(newSize, 3));
            }

        } catch (Exception e) {
            // Fallback: rebuild from newData in one step so mData still ends up equal to it.
            Log.e(TAG,"-----update------e");
            clear();
            mData.addAll(newData);
            notifyDataSetChanged();
        }
    }

    public List<PkInfoData.PkUserListBean.PkRoomUserListBean> getData() {
        return mData;
    }

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.room_pk_audience_list_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        // RecyclerView passes no payloads after notifyItemChanged(i) without a payload, for
        // example on a uid change, or after notifyDataSetChanged, so the full bind runs.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            for (Object payload : payloads) {
                if (payload instanceof String) {
                    PkInfoData.PkUserListBean.PkRoomUserListBean audience = mData.get(position);
                    String part = (String) payload;

                    if (TextUtils.equals(part, "avatar")) {
                        String userHead = audience.getAvatar();
                        // The current user's row shows the avatar stored locally in MMKVUtils
                        // instead of the one in the PK data.
                        if (audience.getUid() == MMKVUtils.INSTANCE.getUid()) {
                            userHead = MMKVUtils.INSTANCE.getUserAvatar();
                        }
                        if (!TextUtils.isEmpty(userHead)) {
                            ImageUtil.INSTANCE.loadImage(holder.mAvatar, userHead, false, true, 0);
                        }
                    } else if (TextUtils.equals(part, "score")) {
                        if (TextUtils.isEmpty(audience.getScore())) {
                            holder.mNickName.setText(context.getResources().getString(R.string.room_user_rank_text));
                        } else {
                            holder.mNickName.setText(audience.getScore());
                        }
                    } else if (TextUtils.equals(part, "noble")) {
                        // Noble level n uses entry n-1 of the noble image array, so level 1 is
                        // index 0; a level of 0 or below hides the badge.
                        if (audience.getNoble_level() > 0) {
                            holder.mNobleLevel.setImageResource(ImageRes.INSTANCE.getImageNoble()[audience.getNoble_level() - 1]);
                            holder.mNobleLevel.setVisibility(View.VISIBLE);
                        } else {
                            holder.mNobleLevel.setVisibility(View.GONE);
                        }
                    } else if (TextUtils.equals(part, "avatar_frame")) {
                        // The frame payload is drawn only for rows with a ward level below 1;
                        // other rows keep what updateAvatarBg set from the ward level.
                        if (audience.getWard_level() < 1){
                            ImageUtils.setAvatarFrame(audience.getAvatar_frame(),audience.getAvatar_frame_pro(),holder.mAvatarFrame,holder.mAvatarBg);
                        }
                    } else if (TextUtils.equals(part, "ward_level")) {
                        RoomHelper.INSTANCE.updateAvatarBg(audience.getWard_level(),
                                audience.getAvatar_frame(),
                                audience.getAvatar_frame_pro(),
                                holder.mWardLevel,
                                holder.mAvatarFrame,
                                holder.mAvatarBg);
                    }
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Stored so the row click handler can find its entry in mData.
        holder.position = position;
        PkInfoData.PkUserListBean.PkRoomUserListBean audience = mData.get(position);
        String userHead = audience.getAvatar();
        if (audience.getUid() == MMKVUtils.INSTANCE.getUid()) {
            userHead = MMKVUtils.INSTANCE.getUserAvatar();
        }

        // updateAvatarBg gets the ward level and both frame fields together with the ward icon,
        // frame and background views.
        RoomHelper.INSTANCE.updateAvatarBg(audience.getWard_level(),
                audience.getAvatar_frame(),
                audience.getAvatar_frame_pro(),
                holder.mWardLevel,
                holder.mAvatarFrame,
                holder.mAvatarBg);

        if (!TextUtils.isEmpty(userHead)) {
            ImageUtil.INSTANCE.loadImage(holder.mAvatar, userHead, false, true, 0);
        } else {
            // Clears a recycled image so an empty avatar does not show the previous row's picture.
            holder.mAvatar.setImageDrawable(null);
        }

        // Chip background by rank: positions 0, 1 and 2 each get their own drawable, and any later
        // position gets a shared one.
        if (position == 0) {
            holder.mNickName.setBackgroundResource(R.drawable.shape_radius_100_ffc146_ff9f1a_stroke_white30);
        } else if (position == 1) {
            holder.mNickName.setBackgroundResource(R.drawable.shape_radius_100_8596ff_6379ff_stroke_white30);
        } else if (position == 2) {
            holder.mNickName.setBackgroundResource(R.drawable.shape_radius_100_ff916e_fa6f44_stroke_white30);
        } else {
            holder.mNickName.setBackgroundResource(R.drawable.shape_radius_100_fc7199_ff5183_stroke_white30);
        }
        if (audience.getNoble_level() > 0) {
            holder.mNobleLevel.setImageResource(ImageRes.INSTANCE.getImageNoble()[audience.getNoble_level() - 1]);
            holder.mNobleLevel.setVisibility(View.VISIBLE);
        } else {
            holder.mNobleLevel.setVisibility(View.GONE);
        }
        // An empty score shows the fixed rank label text instead.
        if (TextUtils.isEmpty(audience.getScore())) {
            holder.mNickName.setText(context.getResources().getString(R.string.room_user_rank_text));
        } else {
            holder.mNickName.setText(audience.getScore());
        }

        // The listener sits on the chip, so taps there open the rank dialog instead of the row's
        // user card.
        holder.mNickName.setOnClickListener(view -> {
            // 点击排名
            if (context instanceof AppCompatActivity) {
                RoomHelper.INSTANCE.clickRoomRankDialog(context, "in_room_exp", null, false);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Visible rows never exceed three, whatever the size of mData.
        return Math.min(mData.size(), 3);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        private ImageView mWardLevel;
        private ImageView mAvatar;
        private TextView mNickName;
        private ImageView mNobleLevel;
        private SimpleDraweeView mAvatarFrame;
        private View mAvatarBg;
        private int position;

        public ViewHolder(View itemView) {
            super(itemView);
            mAvatarBg = itemView.findViewById(R.id.item_avatar_bg);
            mWardLevel = itemView.findViewById(R.id.item_ward);
            mAvatar =  itemView.findViewById(R.id.item_avatar);
            mNickName =  itemView.findViewById(R.id.nickname);
            mNobleLevel =  itemView.findViewById(R.id.item_noble);
            mAvatarFrame =  itemView.findViewById(R.id.item_avatar_frame);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Guards against a stale position after the list has shrunk, and skips entries with
            // uid 0, which open no card.
            if (mData == null || position >= mData.size()) {
                return;
            }
            if (mData.get(position).getUid() == 0) {
                return;
            }

            RoomHelper.INSTANCE.showRoomUserCardDialog(mData.get(position).getUid());
        }
    }
}
