/*
 * Adapter for a RecyclerView of gift recipients, each row showing an avatar, a nickname and a
 * check mark. setData builds the rows. The room's own entry comes first, then the seat users, then
 * any users from the static GiftPickerView.mSendHistoryList that are not already listed. A copy of
 * the rows taken before the history entries are added feeds the select-all marking and the
 * comma-separated uid string. Only one row is checked at a time through mSelected, unless
 * select-all is on. Tapping a row reports it to the listener, moves the selection there and turns
 * select-all off.
 */
package com.landefen.vika.chat.modules.session.gift;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.landefen.utils.MMKVUtils;
import com.landefen.vika.R;
import com.landefen.vika.chat.model.RoomStateInfo;
import com.landefen.vika.chat.model.TalkUserList;
import com.landefen.vika.chat.modules.room.manager.RoomManager;
import com.landefen.vika.chat.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;

public class GiftUserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Rows actually displayed; mSelected and bind positions index into this list.
     */
    private List<TalkUserList.SeatData> mUserList = new ArrayList<TalkUserList.SeatData>();       // 用于加工处理的数据
    /**
     * Snapshot of mUserList taken before history users are appended, so users known only from
     * history are never part of select-all or the uid string.
     */
    private List<TalkUserList.SeatData> mUserOnMicList = new ArrayList<TalkUserList.SeatData>();   //用于传送的数据
    private Context mContext;
    private IOnClickItemListener listener;
    /**
     * Index into mUserList of the checked row, or -1 when addSendHistory finds no row matching
     * to_uid.
     */
    private int mSelected;
    private GiftPickerView mGiftPickerView;
    private boolean isSelectedAll;

    public void setOnClickItemListener(IOnClickItemListener listener) {
        this.listener = listener;
    }

    public GiftUserAdapter(Context context) {
        mContext = context;
    }

    public GiftUserAdapter(Context context, GiftPickerView giftPickerView) {
        mContext = context;
        mGiftPickerView = giftPickerView;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.room_gift_user_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TalkUserList.SeatData userInfo = mUserList.get(position);
        ImageUtil.INSTANCE.loadImage(((ViewHolder) holder).avatar, userInfo.getUser().getAvatar(), false, true, 0);
        ((ViewHolder) holder).nickName.setText(userInfo.getUser().getNickname());

        // 对全选赠送为 true 的
        if (isSelectedAll) {
            // In select-all mode a row is checked only if it is in mUserOnMicList and is not the
            // room's own entry while the current user is the anchor (uid equal to the parsed room
            // id).
            RoomStateInfo roomInfo = RoomManager.INSTANCE.getRoomStateInfo();
            // 判断主播
            boolean isAnchor = (roomInfo != null && RoomManager.INSTANCE.isAnchor() && (userInfo.getUser().getUid() == Long.parseLong(roomInfo.getId())));
            if (!isAnchor && mUserOnMicList.contains(userInfo)) {
                ((ViewHolder) holder).selected.setImageResource(R.drawable.liwuliebiao_xuanzhong);
            } else {
                ((ViewHolder) holder).selected.setImageResource(R.drawable.liwuliebiao_baiquan);
            }
        } else {
            ((ViewHolder) holder).selected.setImageResource((position == mSelected) ? R.drawable.liwuliebiao_xuanzhong : R.drawable.liwuliebiao_baiquan);
        }

        ((ViewHolder) holder).root.setOnClickListener(v -> {
            if (null != listener) {
                listener.onDistoryView(userInfo.getUser().getUid(), userInfo.getUser().getNickname(), userInfo.getUser().getAvatar());
                // position is captured when the row is bound, so the selection refers to the row
                // index at that time.
                mSelected = position;
                notifyDataSetChanged();
                isSelectedAll = false;
            }
        });
    }

    @Override
    public int getItemCount() {
        return mUserList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private View root;
        private ImageView avatar;
        private TextView nickName;
        private ImageView selected;

        public ViewHolder(View inflate) {
            super(inflate);
            root = inflate;
            this.avatar = inflate.findViewById(R.id.item_avatar);
            this.nickName = inflate.findViewById(R.id.item_nickname);
            this.selected = inflate.findViewById(R.id.item_avatar_selected);
        }
    }

    public void setData(List<TalkUserList.SeatData> userList, long to_uid) {
        // When room info is missing the method returns before clearing, so the previous rows stay
        // in place.
        if (null == userList || null == mUserList) {
            return;
        }

        RoomStateInfo mInfo = RoomManager.INSTANCE.getRoomStateInfo();
        if (null == mInfo) {
            return;
        }
        mUserList.clear();
        mUserOnMicList.clear();

        // 加入房间
        mUserList.add(addUser(mInfo.getAvatar(), mInfo.getNickname(), Long.parseLong(mInfo.getId())));
        for (TalkUserList.SeatData userInfo : userList) {
            // Skips the uid stored via MMKVUtils and seats with uid 0; this check uses
            // SeatData.getUid(), while later matching uses getUser().getUid().
            if (userInfo.getUid() == MMKVUtils.INSTANCE.getUid() || userInfo.getUid() == 0) {
                continue;
            }
            mUserList.add(userInfo);
        }

        // 保存传送数据
        mUserOnMicList.addAll(mUserList);

        addSendHistory(to_uid);
    }


    /**
     * Same as the other setData, but with no seat users: only the room entry, plus history.
     */
    public void setData(long to_uid) {
        if (null == mUserList) {
            return;
        }

        RoomStateInfo mInfo = RoomManager.INSTANCE.getRoomStateInfo();
        if (null == mInfo) {
            return;
        }

        mUserList.clear();
        mUserOnMicList.clear();

        mUserList.add(addUser(mInfo.getAvatar(), mInfo.getNickname(), Long.parseLong(mInfo.getId())));
        // 保存传送数据
        mUserOnMicList.addAll(mUserList);

        addSendHistory(to_uid);
    }

    // 加入发送历史
    private void addSendHistory(long to_uid) {
        // For each history user, scans the rows and appends the user only when the scan reaches
        // the last index with no uid match. Example: rows [room 10, 20] and history user 30 gives
        // no match at i=0, and at i=1 (the last index) it is appended, so the rows become [10, 20,
        // 30].
        for (TalkUserList.SeatData user : GiftPickerView.mSendHistoryList) {
            for (int i = 0; i < mUserList.size(); i++) {
                if (null != user.getUser() && user.getUser().getUid() == mUserList.get(i).getUser().getUid()) {
                    break;
                }
                if (i == mUserList.size() - 1) {
                    mUserList.add(user);
                    break;
                }
            }
        }

        // 选中目标用户
        for (int i = 0; i < mUserList.size(); i++) {
            if (mUserList.get(i).getUser().getUid() == to_uid) {
                mSelected = i;
                return;
            }
            mSelected = -1;
        }
    }

    public interface IOnClickItemListener {
        void onDistoryView(long uid, String nickname, String avatar);
    }


    // 构建用户数据
    public TalkUserList.SeatData addUser(String avator, String nickname, long uid) {
        // Only the nested User carries avatar, nickname and uid; the outer SeatData is left with
        // its defaults.
        TalkUserList.SeatData user = new TalkUserList.SeatData();
        TalkUserList.SeatData.User tempUser = new TalkUserList.SeatData.User();
        tempUser.setAvatar(avator);
        tempUser.setNickname(nickname);
        tempUser.setUid(uid);
        user.setUser(tempUser);
        return user;
    }

    /**
     * 添加聊天过的用户
     */
    public void addTalkUser(TalkUserList.SeatData user) {
        // The oldest entry is dropped before checking for duplicates. Example: [A,B,C] plus A
        // becomes [B,C] and then [B,C,A]. [A,B,C] plus B becomes [B,C], with nothing appended, so
        // the list can shrink.
        if (GiftPickerView.mSendHistoryList.size() >= 3) {
            GiftPickerView.mSendHistoryList.remove(0);
        }

        // Seeds an empty list; the loop below then matches this same entry at i=0 and adds nothing
        // more.
        if (GiftPickerView.mSendHistoryList.size() == 0) {
            GiftPickerView.mSendHistoryList.add(user);
        }

        for (int i = 0; i < GiftPickerView.mSendHistoryList.size(); i++) {
            if (user.getUid() == GiftPickerView.mSendHistoryList.get(i).getUid()) {
                break;
            }
            if (i == GiftPickerView.mSendHistoryList.size() - 1) {
                GiftPickerView.mSendHistoryList.add(user);
            }
        }
    }

    /**
     * 全选
     */
    public void selectAll(boolean isSelectAll) {
        // Only redraws; a later row tap clears the flag again.
        isSelectedAll = isSelectAll;
        notifyDataSetChanged();
    }

    /**
     * 获取过滤后的列表
     */
    public String getUserOnMicList() {
        if (null == mUserOnMicList) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        RoomStateInfo roomInfo = RoomManager.INSTANCE.getRoomStateInfo();

        // Rows are joined by commas, skipping the room entry when the current user is the anchor.
        // Example: anchor with rows [10, 20, 30] and room id 10 gives "20,30".
        for (int i = 0; i < mUserOnMicList.size(); i++) {
            boolean isAnchor = (roomInfo != null && RoomManager.INSTANCE.isAnchor() && (mUserOnMicList.get(i).getUser().getUid() == Long.parseLong(roomInfo.getId())));
            if (!isAnchor) {
                sb.append(mUserOnMicList.get(i).getUser().getUid());
                if (i != mUserOnMicList.size() - 1) {
                    sb.append(",");
                }
            }
        }
        return sb.toString();
    }

    public List<TalkUserList.SeatData> getAllUserOnMicList() {
        // Returns the field itself, so a caller that changes it also changes select-all marking
        // and getUserOnMicList.
        return mUserOnMicList;
    }

    /**
     * pk还原列表
     */
    public void setRestPKUserList() {
        // Resets to the room entry alone after a PK, also emptying the shared send history that
        // every adapter reads.
        RoomStateInfo mInfo = RoomManager.INSTANCE.getRoomStateInfo();
        if (null == mInfo) {
            return;
        }
        if (null != mGiftPickerView) {
            mGiftPickerView.getGiftPickerDialogFragment().hideGiftDialog();
        }


        mUserList.clear();
        mUserOnMicList.clear();

        GiftPickerView.mSendHistoryList.clear();

        mUserList.add(addUser(mInfo.getAvatar(), mInfo.getNickname(), Long.parseLong(mInfo.getId())));
        // 保存传送数据
        mUserOnMicList.addAll(mUserList);

        if (null != listener && mUserList.size() != 0) {
            // Reports the room entry to the listener as if it had been tapped, so the target
            // matches mSelected = 0.
            listener.onDistoryView(mUserList.get(0).getUser().getUid(), mUserList.get(0).getUser().getNickname(), mUserList.get(0).getUser().getAvatar());
        }
        mSelected = 0;
        notifyDataSetChanged();
    }
}
