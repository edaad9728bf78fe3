/*
 * Shows a grid of background images and, when one is tapped, asks the server to set it as the
 * current room's background. The fragment fills the list through addAll and clear.
 * onBindViewHolder records each holder's position and loads its picture by file name, and the
 * holder's click handler reads that position back to pick the Image. The request sends the room id
 * from RoomManager and the file name. On a decoded reply the hosting ChatBackgroundActivity, when
 * it is the context, is finished with RESULT_OK.
 */
package com.landefen.vika.chat.im.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.landefen.vika.R;
import com.landefen.vika.chat.customview.PopLoading;
import com.landefen.vika.chat.http.DefaultRetryPolicy;
import com.landefen.vika.chat.http.MySingleton;
import com.landefen.vika.chat.im.ui.ChatBackgroundActivity;
import com.landefen.vika.chat.model.Image;
import com.landefen.vika.chat.modules.room.manager.RoomManager;
import com.landefen.vika.chat.utils.ApiUtils;
import com.landefen.vika.chat.utils.ImageUtil;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ChatBackgroundAdapter extends RecyclerView.Adapter<ChatBackgroundAdapter.ViewHoder> {

    /**
     * Backing list, appended to by addAll and emptied by clear; its order is the order shown in
     * the grid.
     */
    private List<Image> mDatas = new ArrayList<>();
    private Context context;

    public ChatBackgroundAdapter(Context context) {
        this.context = context;
    }


    /**
     * add data
     */
    public void addAll(List<Image> image) {
        // The size is read before adding so the inserted range starts right after the old items.
        // For example, 12 existing plus 6 new items notifies positions 12 to 17. Nothing is
        // notified when the added list is empty, since addAll then returns false.
        final int preSize = mDatas.size();
        if (mDatas.addAll(image)) {
            notifyItemRangeInserted(preSize, image.size());
        }
    }

    /**
     * clear data
     */
    public void clear() {
        if (mDatas != null) {
            mDatas.clear();
        }
        notifyDataSetChanged();
    }

    public Image getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public ChatBackgroundAdapter.ViewHoder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHoder(View.inflate(context, R.layout.item_chat_background, null));
    }

    @Override
    public void onBindViewHolder(ViewHoder holder, final int position) {
        // The holder keeps the bound position so that its click listener, created once per holder,
        // looks up whichever item the holder currently shows.
        holder.setPos(position);

        ImageUtil.INSTANCE.loadImage(holder.img, getItem(position).getFilename(),false,false, 0);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public class ViewHoder extends RecyclerView.ViewHolder {
        private ImageView img;
        private int pos;

        public void setPos(int pos) {
            this.pos = pos;
        }

        public ViewHoder(View itemView) {
            super(itemView);

            itemView.getViewTreeObserver().addOnPreDrawListener(() -> true);

            img = itemView.findViewById(R.id.img);
            img.setOnClickListener(v -> {
                // Without room state there is no room id to send, so the tap does nothing.
                if (RoomManager.INSTANCE.getRoomStateInfo() == null) {
                    return;
                }
                String params = "&id=" + RoomManager.INSTANCE.getRoomStateInfo().getId();
                params += "&value=" + getItem(pos).getFilename();

                String url = ApiUtils.INSTANCE.getApiRoomSetRoomBackground(params);
                JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(url, null, response -> {
                    try {
                        // The loading popup is hidden on both the success and error paths.
                        PopLoading.getInstance().hide(context);
                        // Only a non-null decoded object counts as success; the activity is then
                        // closed with RESULT_OK so its caller can react.
                        JSONObject jsonObject = MySingleton.INSTANCE.decodeJson(context, response);
                        if (jsonObject != null) {
                            if (context instanceof ChatBackgroundActivity) {
                                ((ChatBackgroundActivity) context).setResult(Activity.RESULT_OK);
                                ((ChatBackgroundActivity) context).finish();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }, error -> {
                    PopLoading.getInstance().hide(context);
                });
                jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 3, 1f));
                MySingleton.INSTANCE.getRequestQueue().add(jsonObjectRequest);
            });
        }
    }
}
