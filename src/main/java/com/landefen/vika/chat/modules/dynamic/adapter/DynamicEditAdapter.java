/*
 * Shows the media picked for a post as RecyclerView rows, each either a local image or a playable
 * video. The caller's list is stored as given and read directly, so list changes show only after
 * the caller notifies the adapter. Binding picks the row kind by checking whether the item is a
 * VideoItem. A tap on a row starts that row's video, or opens a photo preview that starts at the
 * tapped position.
 */
package com.landefen.vika.chat.modules.dynamic.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.landefen.utils.ImageUtils;
import com.landefen.utils.OtherUtils;
import com.landefen.utils.imagepicker.bean.ImageItem;
import com.landefen.utils.imagepicker.bean.VideoItem;
import com.landefen.vika.R;
import com.landefen.vika.chat.modules.dynamic.MyVideo;
import com.landefen.vika.chat.utils.ImageUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DynamicEditAdapter extends RecyclerView.Adapter<DynamicEditAdapter.ViewHolder> {
    /**
     * The constructor stores the caller's list as is. getItemCount and the click handler read it
     * at call time, so the preview is built from whatever the list holds when the row is tapped.
     */
    private List<ImageItem> mData;
    private Context mContext;

    public DynamicEditAdapter(Context context, List<ImageItem> data) {
        this.mContext = context;
        this.mData = data;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dynamic_edit_image, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final ImageItem item = mData.get(position);

        // Video rows hide the image view and show the video layout, and image rows do the reverse.
        // Both branches must set both views, because a recycled holder keeps the visibility left
        // by its last bind.
        if (item instanceof VideoItem) {
            ImageUtil.INSTANCE.loadImage(holder.video.posterImageView, ((VideoItem) item).getCover_filename(), true, false, 0);
            holder.video.setUp(OtherUtils.getFullVideoUri(((VideoItem) item).getFilename()), item.name);
            holder.image.setVisibility(View.GONE);
            holder.videoLayout.setVisibility(View.VISIBLE);
        } else {
            // Non-video items are loaded from item.path as a local file, so path must be a file
            // system path rather than a URL.
            holder.image.setImageURI(Uri.fromFile(new File(item.path)));
            holder.image.setVisibility(View.VISIBLE);
            holder.videoLayout.setVisibility(View.GONE);
        }


        holder.itemView.setOnClickListener(view -> {
            if (item instanceof VideoItem) {
                holder.video.startVideo();
            } else {
                ArrayList<String> photos = new ArrayList<>();
                // Every item is added, videos included, so the preview list lines up one to one
                // with mData and the bound position opens the tapped photo first.
                for (int index = 0; index < mData.size(); index++) {
                    photos.add("file://" + mData.get(index).path);
                }
                ImageUtils.previewPhoto(mContext, photos, position);
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private SimpleDraweeView image;
        private LinearLayout videoLayout;
        private MyVideo video;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            videoLayout = itemView.findViewById(R.id.video_layout);
            video = itemView.findViewById(R.id.jz_video);
        }
    }
}
