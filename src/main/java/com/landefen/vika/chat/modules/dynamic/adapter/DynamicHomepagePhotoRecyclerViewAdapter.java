/*
 * Shows remote photos as RecyclerView rows and opens a preview of all of them when one is tapped.
 * The adapter stores the caller's list as given, so both the row count and the preview list follow
 * whatever that list holds when read. Each tile is loaded from the photo's raw URL, while the
 * preview gets addresses built by OtherUtils.getFileUrl.
 */
package com.landefen.vika.chat.modules.dynamic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.landefen.utils.ImageUtils;
import com.landefen.utils.OtherUtils;
import com.landefen.utils.model.Photo;
import com.landefen.vika.R;
import com.landefen.vika.chat.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;

public class DynamicHomepagePhotoRecyclerViewAdapter extends RecyclerView.Adapter<DynamicHomepagePhotoRecyclerViewAdapter.MyViewHolder> {
    private Context mContext;
    private List<Photo> mData;

    public DynamicHomepagePhotoRecyclerViewAdapter(Context context, List<Photo> data) {
        this.mContext = context;
        this.mData = data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layout;
        layout = LayoutInflater.from(mContext).inflate(R.layout.item_homepage_single_photo, parent, false);
        return new MyViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // ImageUtil loads the raw getUrl value into the tile; the extra arguments are passed
        // through unchanged.
        ImageUtil.INSTANCE.loadImage(holder.mIvPhoto, mData.get(position).getUrl(), true, false, 6);

        holder.itemView.setOnClickListener(view -> {
            // 网络图片，如果加载失败则不弹出图片预览
            if (holder.mIvPhoto.getDrawable() == null) return;

            ArrayList<String> photos = new ArrayList<>();
            // Every photo is added in list order, so the bound position selects the same photo in
            // the preview that was tapped in the list.
            for (int index = 0; index < mData.size(); index++) {
                photos.add(OtherUtils.getFileUrl(mData.get(index).getUrl()));
            }
            ImageUtils.previewPhoto(mContext, photos, position);
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView mIvPhoto;

        public MyViewHolder(View itemView) {
            super(itemView);
            mIvPhoto = itemView.findViewById(R.id.item_homepage_single_photo);
        }

    }
}
