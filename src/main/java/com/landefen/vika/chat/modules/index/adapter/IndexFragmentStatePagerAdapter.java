/*
 * Feeds a ViewPager with fragments and titles from lists set after construction. Until
 * setFragments is called, the pager reports no pages.
 */
package com.landefen.vika.chat.modules.index.adapter;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class IndexFragmentStatePagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Stored by reference; the setters do not call notifyDataSetChanged.
     */
    private List<Fragment> mFragments; //保存的数据类型
    private List<String> mTitles; //保存标题的数据类型

    public IndexFragmentStatePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setTitles(List<String> titles) {
        mTitles = titles;
    }

    public void setFragments(List<Fragment> fragments) {
        mFragments = fragments;
    }

    public List<Fragment> getmFragments() {
        return mFragments;
    }

    @Override
    public int getCount() {
        return mFragments == null ? 0 : mFragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments == null ? null : mFragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Without titles, position 0 is labelled "标题1", position 1 "标题2", and so on.
        return mTitles == null ? "标题" + (position + 1) : mTitles.get(position);
    }

    @Override
    public Parcelable saveState() {
        // Returning null saves no fragment states, so pages are not restored from a saved pager
        // state.
        return null;
    }
}
