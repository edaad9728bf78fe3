/*
 * Shows one picture, scaled to fit whole inside the page, from a url passed in through the
 * fragment's arguments.
 */
package com.landefen.vika.chat.modules.me;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.landefen.vika.chat.utils.ImageUtil;

/**
 * One page of the cover picker's pager: the picture at the given url, whole.
 */
public class VideoSetCoverBigImgFragment extends Fragment {

    /**
     * Keeps the url in the arguments under "url" rather than in a field, so a fragment the system
     * re-creates still finds it; onCreateView reads the same key.
     */
    public static VideoSetCoverBigImgFragment newInstance(String url) {
        VideoSetCoverBigImgFragment fragment = new VideoSetCoverBigImgFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ImageView image = new ImageView(inflater.getContext());
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Without arguments the url passed on is null.
        ImageUtil.INSTANCE.loadImage(image, getArguments() == null ? null : getArguments().getString("url"), false);
        return image;
    }
}
