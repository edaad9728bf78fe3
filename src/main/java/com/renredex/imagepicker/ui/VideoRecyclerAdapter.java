/*
 * Binds the fragment's loaded media list one-to-one to grid cells, with no leading camera or
 * private photo cells, so the adapter position is the list index. Each bind restores the checkbox
 * from the shared AndroidImagePicker selection, loads the thumbnail and, for VideoItem entries,
 * shows the duration. Thumbnail taps go to VideoGridFragment's item click listener. Selection
 * changes would reach the picker through the checkbox listener, although the checkbox is hidden in
 * every holder.
 */
package com.renredex.imagepicker.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.landefen.utils.OtherUtils;
import com.landefen.utils.imagepicker.AndroidImagePicker;
import com.landefen.utils.imagepicker.bean.ImageItem;
import com.landefen.utils.imagepicker.bean.VideoItem;
import com.landefen.utils.imagepicker.widget.SuperCheckBox;
import com.landefen.vika.R;
import com.landefen.vika.chat.utils.ImageUtil;

import java.util.List;

public class VideoRecyclerAdapter extends RecyclerView.Adapter {

    Context mContext;
    List<ImageItem> images;
    VideoGridFragment fragment;
    AndroidImagePicker androidImagePicker;

    /**
     * Keeps the given list itself rather than a copy; the fragment must already be attached or
     * getContext returns null.
     */
    public VideoRecyclerAdapter(VideoGridFragment fragment, List<ImageItem> images) {
        this.images = images;
        this.fragment = fragment;
        this.mContext = fragment.getContext();
        this.androidImagePicker = AndroidImagePicker.getInstance();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.image_grid_item, null);
        return new ViewHolderOther(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        ViewHolderOther viewHolderOther = (ViewHolderOther) holder;
        // The position is the list index directly, since there are no leading cells.
        final ImageItem imageItem = images.get(position);

        viewHolderOther.cbSelected.setOnClickListener(v -> {
            //超过选择上限时撤销勾选并提示
            if (androidImagePicker.getSelectImageCount() > androidImagePicker.getSelectLimit() && viewHolderOther.cbSelected.isChecked()) {
                viewHolderOther.cbSelected.toggle();
                String str = mContext.getResources().getString(R.string.you_have_a_select_limit, androidImagePicker.getSelectLimit());
                Toast.makeText(mContext, str, Toast.LENGTH_SHORT).show();
                return;
            }
        });

        //重要：解决复用重用问题
        viewHolderOther.cbSelected.setOnCheckedChangeListener(null);

        //判断是否被选中，并设置
        if (androidImagePicker.isSelect(position, imageItem)) {
            viewHolderOther.cbSelected.setChecked(true);
            viewHolderOther.ivPic.setSelected(true);
        } else {
            viewHolderOther.cbSelected.setChecked(false);
        }

        // 点击图片回调条目点击事件
        viewHolderOther.ivPic.setOnClickListener(v -> {
            // The fragment's listener must be set before any tap, since it is called without a
            // null check; position is passed as both the position and the id, matching getItemId.
            fragment.getmOnItemClickListener().onItemClick(null, viewHolderOther.ivPic, position, position);
        });

        // Attached only after the checked state is restored, so only changes made after binding
        // reach the picker.
        viewHolderOther.cbSelected.setOnCheckedChangeListener((compoundButton, isCheck) -> {
            if (isCheck) {
                androidImagePicker.addSelectedImageItem(position, imageItem);
            } else {
                androidImagePicker.deleteSelectedImageItem(position, imageItem);
            }
        });

        if (!imageItem.path.equals(viewHolderOther.ivPic)) {
            ImageUtil.INSTANCE.loadImage(viewHolderOther.ivPic, imageItem.path, true, false, 0);
        }

        // Only VideoItem entries carry a duration. It is divided by 1000 before formatting, so
        // 65400 becomes 65 with the remainder dropped, and 0 or less shows 00:00.
        if (imageItem instanceof VideoItem) {
            long duration = ((VideoItem) imageItem).getDuration();
            viewHolderOther.tvVideoDuration.setText(duration > 0 ? OtherUtils.getTimeStr2(duration / 1000) : "00:00");
        }

    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Every cell is the normal image type 2.
        return 2;
    }

    class ViewHolderOther extends RecyclerView.ViewHolder {
        public ImageView ivPic;
        public SuperCheckBox cbSelected;
        public View cbPanel;
        public TextView tvVideoDuration;

        public ViewHolderOther(View itemView) {
            super(itemView);
            ivPic = itemView.findViewById(R.id.iv_thumb);
            cbSelected = itemView.findViewById(R.id.iv_thumb_check);
            cbPanel = itemView.findViewById(R.id.thumb_check_panel);
            tvVideoDuration = itemView.findViewById(R.id.tv_video_duration);
            // Hidden whatever the select mode is, and a view that is GONE takes no touches, so the
            // checkbox listeners bound above are never triggered by taps in this grid.
            cbSelected.setVisibility(View.GONE);
        }
    }
}
