/*
 * Shows the device's images in a three-column grid, one album at a time. onCreateView builds the
 * grid and asks LocalDataSource for images. The result comes back through onImagesLoaded, which
 * shows set 0. The folder button then steps through the sets in turn. showSet keeps a single
 * adapter and refreshes its data instead of making a new one.
 */
package com.renredex.imagepicker.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.landefen.utils.imagepicker.bean.ImageItem;
import com.landefen.utils.imagepicker.bean.ImageSet;
import com.landefen.utils.imagepicker.data.OnImagesLoadedListener;
import com.landefen.utils.imagepicker.data.impl.LocalDataSource;
import com.landefen.vika.R;
import com.landefen.vika.chat.customview.BaseFragment;

import java.util.List;

/**
 * 全部图片Fragment：三列网格显示本地全部图片，文件夹按钮切换到其他相册
 */
public class ImagesGridFragment extends BaseFragment implements OnImagesLoadedListener {

    Activity mContext;
    RecyclerView mRecyclerView;
    ImageRecyclerAdapter mAdapter;
    List<ImageSet> mImageSetList;
    private int mCurrentSet;

    private AdapterView.OnItemClickListener mOnItemClickListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        // Inflated without a parent, so the root takes no layout parameters from the container.
        View view = inflater.inflate(R.layout.fragment_images_grid, null);
        view.findViewById(R.id.footer_panel).setVisibility(View.GONE);
        // Each tap on the folder button shows the next album; the first set holds all images.
        view.findViewById(R.id.btn_dir).setOnClickListener(v -> {
            if (mImageSetList != null && !mImageSetList.isEmpty()) {
                // Wraps around: with 3 sets and set 2 shown, (2 + 1) % 3 = 0 returns to the first
                // set. Does nothing until the sets have loaded.
                showSet((mCurrentSet + 1) % mImageSetList.size());
            }
        });

        mRecyclerView = view.findViewById(R.id.gridview);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));

        // Passes this fragment as the listener; until onImagesLoaded runs, the grid has no
        // adapter.
        new LocalDataSource(mContext).provideMediaItems(this, LocalDataSource.FROM_IMAGE);
        return view;
    }

    public void setOnImageItemClickListener(AdapterView.OnItemClickListener l) {
        this.mOnItemClickListener = l;
    }

    /**
     * The fragment itself never calls this listener; it only stores and returns it.
     */
    public AdapterView.OnItemClickListener getmOnItemClickListener() {
        return mOnItemClickListener;
    }

    @Override
    public void onImagesLoaded(List<ImageSet> imageSetList) {
        mImageSetList = imageSetList;
        // A null or empty result leaves the grid without images, and the folder button then does
        // nothing.
        if (imageSetList != null && !imageSetList.isEmpty()) {
            showSet(0);
        }
    }

    private void showSet(int index) {
        mCurrentSet = index;
        // Expects mImageSetList to be loaded and index to be within it; both callers check this
        // first.
        List<ImageItem> images = mImageSetList.get(index).imageItems;
        if (mAdapter == null) {
            mAdapter = new ImageRecyclerAdapter(this, images);
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.refreshData(images);
            // Reattaches the adapter only when another adapter has been put on the RecyclerView.
            if (mRecyclerView.getAdapter() != mAdapter) {
                mRecyclerView.setAdapter(mAdapter);
            }
        }
    }

    /**
     * Videos are not shown in this fragment.
     */
    @Override
    public void onVideoLoaded(List<ImageItem> videoList) {
    }
}
