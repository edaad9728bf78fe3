/*
 * Feeds a ViewPager with one full-size image page per Image in the list, each page built by
 * VideoSetCoverBigImgFragment from a local file URI; a null list gives no pages.
 */
package com.landefen.vika.chat.modules.me.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.landefen.vika.chat.model.Image;
import com.landefen.vika.chat.modules.me.VideoSetCoverBigImgFragment;

import java.util.List;

public class BigImgVpagerAdp extends FragmentStatePagerAdapter {

    private List<Image> imgList;

    public BigImgVpagerAdp(FragmentManager fm, List<Image> imgList) {
        super(fm);
        this.imgList = imgList;
    }

    @Override
    public int getCount() {
        if (imgList == null) {
            return 0;
        }
        return imgList.size();
    }

    @Override
    public Fragment getItem(int i) {
        return VideoSetCoverBigImgFragment.newInstance("file://" + imgList.get(i).getFilename());
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes notifyDataSetChanged rebuild every page rather than keep the old
        // ones.
        return POSITION_NONE;
    }
}
