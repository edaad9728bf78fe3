/*
 * Shows media items from LocalDataSource in a three-column grid. onCreateView sets up the
 * RecyclerView and requests the items, and the onVideoLoaded callback builds a
 * VideoRecyclerAdapter over the result. Thumbnail taps go to the listener set through
 * setOnImageItemClickListener, which the adapter reads back through getmOnItemClickListener. In
 * crop mode the fragment registers with the AndroidImagePicker singleton in onCreate, unregisters
 * in onDestroy, and closes the activity once a crop completes. onActivityResult handles a returned
 * camera photo, either sending it on to ImageCropActivity or making it the sole selection.
 */
package com.renredex.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.landefen.utils.OtherUtils;
import com.landefen.utils.imagepicker.AndroidImagePicker;
import com.landefen.utils.imagepicker.Util;
import com.landefen.utils.imagepicker.bean.ImageItem;
import com.landefen.utils.imagepicker.bean.ImageSet;
import com.landefen.utils.imagepicker.data.OnImagesLoadedListener;
import com.landefen.utils.imagepicker.data.impl.LocalDataSource;
import com.landefen.vika.R;
import com.landefen.vika.chat.customview.BaseFragment;
import com.landefen.vika.chat.utils.Log;
import com.renredex.imagepicker.ui.activity.ImageCropActivity;

import java.util.List;

/**
 * 全部视频Fragment
 */

public class VideoGridFragment extends BaseFragment implements AndroidImagePicker.OnImageCropCompleteListener, OnImagesLoadedListener {

    /**
     * Cell type codes; VideoRecyclerAdapter only ever reports 2.
     */
    public final static int ITEM_TYPE_CAMERA = 0;  //第一个位置是相机
    public final static int ITEM_TYPE_PRIVATE_PHOTO = 1; //私有的，非共享的
    public final static int ITEM_TYPE_NORMAL = 2;
    Activity mContext;
    RecyclerView mRecyclerView;
    VideoRecyclerAdapter mAdapter;
    /**
     * Stays null until onVideoLoaded runs.
     */
    List<ImageItem> mVideoSetList;

    private View mFooterView;
    private AdapterView.OnItemClickListener mOnItemClickListener;

    AndroidImagePicker androidImagePicker;
    int imageGridSize;
    private static final String TAG = "VideoGridFragment";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = getActivity();
        androidImagePicker = AndroidImagePicker.getInstance();
        // Both this registration and the removal in onDestroy check cropMode at the moment they
        // run.
        if (androidImagePicker.cropMode) {
            androidImagePicker.addOnImageCropCompleteListener(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_images_grid, null);
        mFooterView = view.findViewById(R.id.footer_panel);
        mFooterView.setVisibility(View.GONE);

        WindowManager windowManager = mContext.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        int screenWidth = display.getWidth();
        // Cell width is the screen width less two 2dp gaps, split three ways; if dp2px(2) gives 6
        // on a 1080px screen, each cell is (1080 - 12) / 3 = 356px.
        imageGridSize = (screenWidth - Util.dp2px(mContext, 2) * 2) / 3;

        mRecyclerView = view.findViewById(R.id.gridview);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        mRecyclerView.setLayoutManager(layoutManager);
        // Uses the same 2dp spacing as the gap subtracted in the width calculation.
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(OtherUtils.dpToPx(2)));

        LocalDataSource dataSource = new LocalDataSource(mContext);
        // The result arrives through onVideoLoaded, and the adapter is not set until then, so the
        // grid starts empty.
        dataSource.provideMediaItems(this, 1);
        return view;
    }

    /**
     * Must be set before a thumbnail is tapped, because the adapter calls this listener without a
     * null check.
     */
    public void setOnImageItemClickListener(AdapterView.OnItemClickListener l) {
        this.mOnItemClickListener = l;
    }

    public AdapterView.OnItemClickListener getmOnItemClickListener() {
        return mOnItemClickListener;
    }

    @Override
    public void onImageCropComplete(Bitmap bmp, float ratio) {
        // Ends the hosting activity once the picker reports a finished crop; this call only
        // arrives when the fragment registered in crop mode.
        getActivity().finish();
    }

    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.bottom = space;
            outRect.top = 0;
            outRect.right = 0;
            //每行第一个Item以外的需要设置左边偏移量
            if (parent.getChildLayoutPosition(view) % 3 == 0) {
                outRect.left = 0;
            } else {
                outRect.left = space;
            }
        }
    }

    @Override
    public void onVideoLoaded(List<ImageItem> imageSetList) {
        mVideoSetList = imageSetList;
        // A new adapter is built on each load and replaces any earlier one.
        this.mAdapter = new VideoRecyclerAdapter(this, imageSetList);

        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onImagesLoaded(List<ImageSet> imageSetList) {
    }

    /**
     * Changes the opacity of the whole activity window: 1.0 is opaque, lower values fade it, and
     * the value stays until it is set again.
     */
    public void backgroundAlpha(float bgAlpha) {
        Window window = mContext.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        window.setAttributes(lp);
    }

    @Override
    public void onDestroy() {
        if (androidImagePicker.cropMode) {
            androidImagePicker.removeOnImageCropCompleteListener(this);
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1431 is the request code used here both for the camera result and for launching the crop
        // activity.
        if (resultCode == Activity.RESULT_OK && requestCode == 1431) {
            // 通知图库新增图片
            if (!TextUtils.isEmpty(androidImagePicker.getCurrentPhotoPath())) {
                AndroidImagePicker.galleryAddPic(mContext, androidImagePicker.getCurrentPhotoPath());
                getActivity().finish();
                if (androidImagePicker.cropMode) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, ImageCropActivity.class);
                    intent.putExtra("key_pic_path", androidImagePicker.getCurrentPhotoPath());
                    startActivityForResult(intent, 1431);
                } else {
                    // Without crop mode, the photo becomes the only selection, using position -1
                    // because it has no grid cell, and the picker's pick-complete listeners are
                    // then notified.
                    ImageItem imageItem = new ImageItem(androidImagePicker.getCurrentPhotoPath(), "", -1, null);
                    androidImagePicker.clearSelectedImages();
                    androidImagePicker.addSelectedImageItem(-1, imageItem);
                    androidImagePicker.notifyOnImagePickComplete();
                }
            } else {
                Log.i(TAG, "didn't save to your path");
            }
        }
    }
}
