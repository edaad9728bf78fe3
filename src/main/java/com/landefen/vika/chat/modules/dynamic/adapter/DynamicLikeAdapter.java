/*
 * Lists the users who liked a post, each row with avatar, nickname and a follow button, and sends
 * the follow request from that button. Rows arrive through addAll, which appends and notifies only
 * the inserted range. clear empties both the rows and the set of followed positions. After a
 * follow succeeds, the row's position goes into mSelectedFavList and a full rebind hides that
 * row's button, so mDatas and mSelectedFavList must be cleared together to stay in step. The
 * request goes through the shared Volley queue, with a loading popup shown until a response or an
 * error arrives.
 */
package com.landefen.vika.chat.modules.dynamic.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.landefen.utils.MMKVUtils;
import com.landefen.utils.OtherUtils;
import com.landefen.utils.ext.ApiExtKt;
import com.landefen.vika.R;
import com.landefen.vika.chat.customview.PopLoading;
import com.landefen.vika.chat.http.DefaultRetryPolicy;
import com.landefen.vika.chat.http.MySingleton;
import com.landefen.vika.chat.model.Likes_info;
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper;
import com.landefen.vika.chat.modules.homepage.HomepageActivity;
import com.landefen.vika.chat.utils.ApiUtils;
import com.android.volley.toolbox.JsonObjectRequest;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class DynamicLikeAdapter extends RecyclerView.Adapter<DynamicLikeAdapter.ViewHolder> {
    private Context context;
    private List<Likes_info> mDatas;
    /**
     * Holds row positions, not user ids, followed in this session. Binding hides the follow button
     * for any position listed here, even when that row's is_fav still says not followed.
     */
    private List<Integer> mSelectedFavList;

    public DynamicLikeAdapter(Context context) {
        mDatas = new ArrayList<>();
        mSelectedFavList = new ArrayList<>();
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fav_list, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public void clear() {
        mDatas.clear();
        mSelectedFavList.clear();
        notifyDataSetChanged();
    }

    public void addAll(List<Likes_info> likes_infos) {
        int size = mDatas.size();
        // The range is notified only when addAll reports a change, so an empty batch sends no
        // notification. For example, 10 existing rows plus 5 new ones notifies positions 10 to 14.
        if (mDatas.addAll(likes_infos)) {
            notifyItemRangeInserted(size, likes_infos.size());
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final Likes_info likes_info = mDatas.get(position);

        holder.mFavAvatar.setImageURI(OtherUtils.getFileDomainUrl(likes_info.getAvatar()));
        holder.mFavAvatar.setOnClickListener(v -> {
            Intent intent = new Intent(context, HomepageActivity.class);
            intent.putExtra("uid", likes_info.getUid());
            context.startActivity(intent);
        });
        holder.mFavName.setText(likes_info.getNickname());
        // The button shows only when is_fav is exactly the string "0"; any other value, null
        // included, hides it.
        holder.mFavBtn.setVisibility("0".equals(likes_info.getIs_fav()) ? View.VISIBLE : View.GONE);
        // 自己不显示关注按钮
        if (likes_info.getUid() == MMKVUtils.INSTANCE.getUid()) {
            holder.mFavBtn.setVisibility(View.GONE);
        }
        holder.mFavBtn.setOnClickListener(v -> fav(likes_info.getUid(), position));

        // This check runs last so it overrides the visibility set above. Without it, a recycled
        // holder would show the button again on a row already followed here.
        if (mSelectedFavList.contains(position)) {
            holder.mFavBtn.setVisibility(View.GONE);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private SimpleDraweeView mFavAvatar;
        private TextView mFavName, mFavBtn;

        public ViewHolder(View itemView) {
            super(itemView);
            mFavAvatar = itemView.findViewById(R.id.item_fav_avatar);
            mFavName = itemView.findViewById(R.id.item_fav_name);
            mFavBtn = itemView.findViewById(R.id.item_fav_btn);
        }
    }

    /**
     * Requests a follow of to_uid. On a non-null decoded response it records the position, rebinds
     * all rows, shows a success toast and tells RoomHelper the follow status changed. The loading
     * popup is hidden on success and on error. A null decoded result leaves the list and the
     * buttons unchanged.
     */
    private void fav(long to_uid, final int position) {
        PopLoading.getInstance()
                .setText("处理中")
                .show(context);

        String params = "&to_uid=" + to_uid;
        String url = ApiUtils.INSTANCE.getApiUserFavCreate(params);

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(url, null, response -> {
            try {
                PopLoading.getInstance().hide(context);
                JSONObject data = MySingleton.INSTANCE.decodeJson(context, response);
                if (data != null) {
                    mSelectedFavList.add(position);
                    notifyDataSetChanged();
                    ApiExtKt.toast(context, context.getResources().getString(R.string.toast_fav_success), 0);

                    RoomHelper.INSTANCE.updateFavAnchorStatus(true, to_uid);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, error -> PopLoading.getInstance().hide(context));

        // The follow request uses the same retry settings as the comment request in
        // DynamicRecommentAdapter.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5 * 1000, 3, 1.0F));
        MySingleton.INSTANCE.getRequestQueue().add(jsonObjectRequest);
    }
}
