/*
 * Hosts two child fragments in one container and switches between them by hiding and showing.
 * initView adds both fragments hidden in a single transaction. lazyLoad then shows the one
 * isFavType selects, once the fragment is visible and prepared. A nonzero "to_uid" argument passes
 * the target uid, "bean" and "u" to RechargeOtherFragment and shows it.
 */
package com.landefen.vika.chat.modules.me.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.landefen.vika.R;
import com.landefen.vika.chat.customview.BaseLazyFragment;

/**
 * 充值
 */

public class RechargeFragment extends  BaseLazyFragment {
    private RechargeFavFragment mRechargeFavFragment;
    private RechargeOtherFragment mRechargeOtherFragment;
    /**
     * Remembers which child was shown last; it starts true and lazyLoad re-applies it.
     */
    private boolean isFavType=true;
    private Long toUid;
    @Override
    protected void lazyLoad() {
        // isPrepared keeps this from running before initView has created the two child fragments.
        if (isVisible && isPrepared ){
            if (isFavType){
               showFavFragment();
            }else {
                showOtherFragment();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = createView(R.layout.fragment_recharge,inflater,container,savedInstanceState);
        return rootView;
    }
    private boolean isPrepared;
    @Override
    protected void initView() {
        mRechargeFavFragment = new RechargeFavFragment();
        mRechargeOtherFragment = new RechargeOtherFragment();
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.add(R.id.fragment_container, mRechargeFavFragment, "RechargeFavFragment");
        transaction.hide(mRechargeFavFragment);
        transaction.add(R.id.fragment_container, mRechargeOtherFragment, "RechargeOtherFragment");
        transaction.hide(mRechargeOtherFragment);
        // The commit goes ahead even after the state has been saved, so these hide/show changes
        // may be lost when the fragment is restored.
        transaction.commitAllowingStateLoss();
        isPrepared=true;

        if (getArguments() != null) {
            // A missing "to_uid" defaults to 0, and 0 means no target, so the preset tab is then
            // left to lazyLoad.
            toUid = getArguments().getLong("to_uid", 0L);
            String bean = getArguments().getString("bean");
            String u = getArguments().getString("u");
            if (toUid != 0L) {
                showOtherFragment(toUid, bean,u);
            }
        }

    }

    public void showFavFragment(){
        isFavType=true;
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.hide(mRechargeOtherFragment);
        transaction.show(mRechargeFavFragment);
        transaction.commitAllowingStateLoss();
    }

    public void  showOtherFragment(){
        isFavType=false;
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.hide(mRechargeFavFragment);
        transaction.show(mRechargeOtherFragment);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Sets isFavType to false so that later lazyLoad calls keep this tab. The values are handed
     * straight to the child instance before the commit.
     */
    public void showOtherFragment(long toUid,String bean ,String u){
        isFavType=false;
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.hide(mRechargeFavFragment);
        transaction.show(mRechargeOtherFragment);
        mRechargeOtherFragment.setUid(toUid,bean,u);
        transaction.commitAllowingStateLoss();
    }



}
