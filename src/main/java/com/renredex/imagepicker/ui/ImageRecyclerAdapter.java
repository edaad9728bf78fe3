/*
 * Binds a grid of ImageItem thumbnails for ImagesGridFragment. Up to two leading cells, camera and
 * then private photo as flagged on the shared AndroidImagePicker singleton, come before the
 * images. getItemCount and getItemViewType derive the layout from those two flags, and
 * onBindViewHolder shifts the position back by the number of leading cells to find the list entry.
 * Selection state lives in the picker rather than the adapter: each bind reads it with isSelect,
 * and the checkbox listener writes it back with addSelectedImageItem and deleteSelectedImageItem,
 * keyed by adapter position and item.
 */
package com.renredex.imagepicker.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.landefen.utils.imagepicker.AndroidImagePicker;
import com.landefen.utils.imagepicker.bean.ImageItem;
import com.landefen.utils.imagepicker.widget.SuperCheckBox;
import com.landefen.vika.R;
import com.landefen.vika.chat.utils.ImageUtil;

import java.util.List;

class ImageRecyclerAdapter extends RecyclerView.Adapter {

    Context mContext;
    List<ImageItem> images;
    ImagesGridFragment fragment;
    AndroidImagePicker androidImagePicker;

    /**
     * Keeps the given list itself rather than a copy of it; the context is taken from the
     * fragment, which must already be attached or getContext returns null.
     */
    public ImageRecyclerAdapter(ImagesGridFragment fragment, List<ImageItem> images) {
        this.images = images;
        this.fragment = fragment;
        this.mContext = fragment.getContext();
        this.androidImagePicker = AndroidImagePicker.getInstance();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // One holder type serves every view type, so camera and private photo cells get the same
        // layout and are simply left unbound below.
        View view = LayoutInflater.from(mContext).inflate(R.layout.image_grid_item, null);
        return new ViewHolderOther(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        ViewHolderOther viewHolderOther = (ViewHolderOther) holder;
        final ImageItem imageItem;
        // Only normal cells (type 2) carry an image; camera and private photo cells return here
        // with their views as they were.
        if (getItemViewType(position) != 2) {
            return;
        }

        // With both leading cells shown, position 2 maps to images[0]; with only one shown,
        // position 1 maps to images[0]; with none, the position is the index itself.
        if (shouldShowCamera()) {
            // 有拍照图标
            if (shouldShowPrivatePhoto()) {
                imageItem = images.get(position - 2);
            } else {
                imageItem = images.get(position - 1);
            }
        } else {
            if (shouldShowPrivatePhoto()) {
                imageItem = images.get(position - 1);
            } else {
                imageItem = images.get(position);
            }
        }
        // toggle() changes the checked state, so the checked-change listener set below also runs
        // and removes the item from the picker again.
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
        viewHolderOther.ivPic.setOnClickListener(v -> fragment.getmOnItemClickListener().onItemClick(null, viewHolderOther.ivPic, position, position));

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

    }

    @Override
    public int getItemCount() {
        // Adds one slot for each leading cell shown: 10 images with both camera and private photo
        // gives 12 cells.
        if (!shouldShowCamera() && !shouldShowPrivatePhoto()) {
            return images.size();
        } else if (shouldShowCamera() && shouldShowPrivatePhoto()) {
            return images.size() + 2;
        } else {
            return images.size() + 1;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Codes are 0 for camera, 1 for private photo and 2 for an image, the same values as the
        // ITEM_TYPE_ constants in VideoGridFragment. When only one leading cell is shown it takes
        // position 0, whichever one it is; when both are shown, camera is at 0 and private photo
        // at 1.
        int itemType = 2;
        if (shouldShowCamera() || shouldShowPrivatePhoto()) {
            if (shouldShowCamera() && !shouldShowPrivatePhoto() && position == 0) {
                itemType = 0;
            }

            if (!shouldShowCamera() && shouldShowPrivatePhoto() && position == 0) {
                itemType = 1;
            }

            if (shouldShowCamera() && shouldShowPrivatePhoto()) {
                switch (position) {
                    case 0: {
                        itemType = 0;
                        break;
                    }
                    case 1: {
                        itemType = 1;
                    }
                }
            }

        }
        return itemType;
    }


    private boolean shouldSelectMulti() {
        return androidImagePicker.getSelectMode() == 1;
    }

    private boolean shouldShowCamera() {
        return androidImagePicker.isShouldShowCamera();
    }

    private boolean shouldShowPrivatePhoto() {
        return androidImagePicker.isShouldShowPrivatePhoto();
    }

    /**
     * A null or empty list keeps the current one, but the grid is redrawn either way.
     */
    public void refreshData(List<ImageItem> images) {
        if (images != null && images.size() > 0) {
            this.images = images;
        }
        notifyDataSetChanged();
    }


    class ViewHolderOther extends RecyclerView.ViewHolder {
        public ImageView ivPic;
        public SuperCheckBox cbSelected;
        public View cbPanel;

        public ViewHolderOther(View itemView) {
            super(itemView);
            ivPic = itemView.findViewById(R.id.iv_thumb);
            cbSelected = itemView.findViewById(R.id.iv_thumb_check);
            cbPanel = itemView.findViewById(R.id.thumb_check_panel);

            // Visibility is fixed when the holder is created, using the select mode read at that
            // moment (mode 1 shows the box); a later mode change reaches only newly created
            // holders.
            if (shouldSelectMulti()) {
                cbSelected.setVisibility(View.VISIBLE);
            } else {
                cbSelected.setVisibility(View.GONE);
            }
        }
    }
}
