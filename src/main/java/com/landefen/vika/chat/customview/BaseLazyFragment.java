/*
 * Abstract fragment base that hands data loading to subclasses through lazyLoad, which runs each
 * time the user-visible hint is set to true, and that manages a shared group of state views: a
 * loading panel, an error/empty ViewStub and one or two recycler lists. Subclasses call createView
 * to inflate their layout once and keep it in rootView; initView then looks up the state views,
 * any of which may be missing, so every later toggle checks for null. The loading, data and error
 * helpers switch which of these views is shown. When a subclass sets mLRecyclerView and calls
 * setScrollTop, a back-to-top popup is shown from the list's scroll-down callback and dismissed on
 * scroll-up, at the top when idle, when the fragment becomes invisible and on pause.
 */
package com.landefen.vika.chat.customview;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.landefen.utils.OtherUtils;
import com.landefen.utils.ext.ApiExtKt;
import com.landefen.vika.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

/**
 * 带懒加载功能的fragment基类  .具体数据加载，交由子类处理
 */

public abstract class BaseLazyFragment extends Fragment {
    protected View rootView;
    /**
     * Mirrors the last hint passed to setUserVisibleHint; callers read it through
     * isFragmentVisible.
     */
    protected boolean isVisible;

    protected LRecyclerView mLRecyclerView;
    protected RecyclerView mRecyclerView;
    protected ViewStub mError_empty;
    protected LinearLayout mRl_loading;
    protected SimpleDraweeView mIv_loading;
    protected SimpleItemAnimator mItemAnimator;
    /**
     * Set at construction from the runtime class, so each subclass gets its own simple name.
     */
    protected String mPageName = getClass().getSimpleName();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Read back after super has stored it, so it equals isVisibleToUser; every call with true
        // runs lazyLoad again, and nothing here checks that rootView exists yet, so subclasses
        // must guard against repeated or early loads themselves.
        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    /**
     * 懒加载  顾名思义数据等界面初始化完毕后才初始化 相关资源
     */
    protected void onVisible() {
        lazyLoad();
    }


    /**
     * Runs on every switch to visible, not only the first one.
     */
    protected abstract void lazyLoad();


    /**
     * Dismisses the back-to-top popup so it does not stay over another page.
     */
    protected void onInvisible() {
        hidePop();
    }

    public void onFragmentRefresh() {
    }


    public boolean isFragmentVisible() {
        return isVisible;
    }

    /**
     * Call from the subclass's view creation; later calls return the cached rootView without
     * inflating or running initView again.
     */
    protected View createView(int layoutId, LayoutInflater inflater, @Nullable ViewGroup parent, Bundle
            savedInstanceState) {
        //防止多次加载
        if (rootView == null) {
            // With a null root, the layout_ attributes on the layout's top element are not applied
            // against any parent.
            rootView = inflater.inflate(layoutId, null);
            //初始化ui组件
            initView();
        }

        // A cached rootView can still be attached to the container of an earlier view creation,
        // and a view can have only one parent, so it is detached here before being returned to be
        // attached again.
        ViewGroup parentView = (ViewGroup) rootView.getParent();
        if (parentView != null) {
            parentView.removeView(rootView);
        }
        return rootView;
    }

    /**
     * 初始化ui 组件
     */
    protected void initView() {
        // A layout may lack any of these ids; the fields then stay null and every helper below
        // skips them.
        mRl_loading = rootView.findViewById(R.id.vs_one_to_one_loading);
        mIv_loading = (SimpleDraweeView) rootView.findViewById(R.id.iv_loading);
        if (mIv_loading != null) {
            OtherUtils.setLoactionAssetWeb(mIv_loading, "loading_animation.webp");
        }
        mError_empty = rootView.findViewById(R.id.error_empty);
        if (mError_empty != null) {
            // The stub is inflated once, here, because rootView is only built once; afterwards
            // setVisibility on mError_empty is passed on to the inflated layout, which is how the
            // helpers show and hide it.
            mError_empty.inflate();
            mError_empty.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing unless the subclass has set mLRecyclerView first; each call builds a new popup
     * and replaces the list's scroll listener.
     */
    protected void setScrollTop() {
        // 回到顶部功能
        if (mLRecyclerView != null) {
            initScrollTop();
            mLRecyclerView.setLScrollListener(new LRecyclerView.LScrollListener() {
                @Override
                public void onScrolled(int distanceX, int distanceY) {
                }

                @Override
                public void onScrollUp() {
                    hidePop();
                }

                @Override
                public void onScrollDown() {
                    showPop();
                }

                @Override
                public void onScrollStateChanged(int state) {
                    // Hides the popup only when scrolling has stopped with the list at its top.
                    if (mLRecyclerView.isOnTop() && state == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                        hidePop();
                    }
                }
            });
        }
    }


    private PopupWindow mPopupWindow;
    private View mPopView;

    /**
     * Until this runs, mPopupWindow is null and showPop and hidePop do nothing.
     */
    protected void initScrollTop() {
        mPopView = getLayoutInflater().inflate(R.layout.layout_back_top, null);
        mPopupWindow = new PopupWindow(mPopView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams
                .WRAP_CONTENT);
        mPopupWindow.setOutsideTouchable(false);
        mPopView.findViewById(R.id.live_back_top).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLRecyclerView != null) {
                    // Refresh and scroll to the first item only when a refresh listener is set;
                    // the popup is dismissed in either case.
                    if (mLRecyclerView.getmRefreshListener() != null) {
                        mLRecyclerView.getmRefreshListener().onRefresh();
                        mLRecyclerView.scrollToPosition(0);
                    }
                }

                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                }
            }
        });
    }


    //显示弹窗
    public void showPop() {
        if (mPopupWindow != null && !mPopupWindow.isShowing()) {
            // The isShowing check prevents a new showAtLocation on every scroll-down callback; the
            // popup sits at the bottom of the list's window, 105 dp up.
            mPopupWindow.showAtLocation(mLRecyclerView, Gravity.BOTTOM, 0, OtherUtils.dpToPx(105));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismissed so the popup window is not left showing after the fragment pauses.
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Default has no action; subclasses override it to supply one.
     */
    public String getUrlAction() {
        return null;
    }

    //隐藏弹窗
    public void hidePop() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }


    /**
     * 显示数据加载中
     */
    protected void showLoadingView() {

        // Loading state: both lists and the error panel are hidden, and the loading panel and its
        // image are shown.
        if (mLRecyclerView != null) {
            mLRecyclerView.setVisibility(View.GONE);
        }

        if (mRecyclerView != null) {
            mRecyclerView.setVisibility(View.GONE);
        }

        if (mError_empty != null) {
            mError_empty.setVisibility(View.GONE);
        }

        if (mRl_loading != null) {
            mRl_loading.setVisibility(View.VISIBLE);
        }

        if (mIv_loading != null) {
            mIv_loading.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 隐藏数据加载中，显示数据界面
     */
    protected void hideLoadingView() {
        // Data state: lists visible, error and loading views hidden.
        if (mLRecyclerView != null) {
            mLRecyclerView.setVisibility(View.VISIBLE);
        }

        if (mRecyclerView != null) {
            mRecyclerView.setVisibility(View.VISIBLE);
        }

        if (mError_empty != null) {
            mError_empty.setVisibility(View.GONE);
        }

        if (mRl_loading != null) {
            mRl_loading.setVisibility(View.GONE);
        }

        if (mIv_loading != null) {
            mIv_loading.setVisibility(View.GONE);
        }

    }

    protected void showErrorView(boolean hasData, View.OnClickListener clickEvent) {
        // A null title and image 0 make the full overload fall back to its default text and image.
        showErrorView(hasData, null, 0, clickEvent);
    }

    /**
     * 显示错误界面
     *
     * @param hasData              true 显示数据列表，false 显示错误界面
     * @param clickEvent           条目中心按钮点击事件
     * @param noDtaImageResource   图片文件
     * @param title                显示文字
     */
    protected void showErrorView(boolean hasData, String title, int noDtaImageResource, View.OnClickListener clickEvent) {
       // -1 for both colours keeps the layout's own colours; since opaque white is also -1, it
       // cannot be passed as an override.
       showErrorView(hasData,title,noDtaImageResource,-1,-1,clickEvent);
    }

    /**
     * Everything is hidden first, then either the lists (hasData) or the error panel is shown, so
     * no earlier state is left visible.
     */
    protected void showErrorView(boolean hasData, String title, int noDtaImageResource,int bgColor,int textColor, View.OnClickListener clickEvent) {
        if (mRl_loading != null) {
            mRl_loading.setVisibility(View.GONE);
        }

        if (mIv_loading != null) {
            mIv_loading.setVisibility(View.GONE);
        }

        if (mError_empty != null) {
            mError_empty.setVisibility(View.GONE);
        }

        if (mLRecyclerView != null) {
            mLRecyclerView.setVisibility(View.GONE);
        }

        if (mRecyclerView != null) {
            mRecyclerView.setVisibility(View.GONE);
        }

        try {
            if (hasData) {
                if (mLRecyclerView != null) {
                    mLRecyclerView.setVisibility(View.VISIBLE);
                }

                if (mRecyclerView != null) {
                    mRecyclerView.setVisibility(View.VISIBLE);
                }

            } else {
                if (mError_empty != null) {
                    mError_empty.setVisibility(View.VISIBLE);
                    // Looked up on each call; these ids belong to the layout inflated from the
                    // error stub.
                    final View error_rl = rootView.findViewById(R.id.new_error_rl);
                    final TextView errorView = (TextView) rootView.findViewById(R.id.new_error_tv);
                    if(bgColor!=-1){
                        error_rl.setBackgroundColor(bgColor);
                    }
                    if(textColor!=-1){
                        errorView.setTextColor(textColor);
                    }
                    error_rl.setOnClickListener(clickEvent);
                    // With a connected network the title is shown, or the default no-data text
                    // when it is null; otherwise the server-error text is shown and the title is
                    // ignored. In both cases image 0 means the default drawable; for example
                    // showErrorView(false, l) while online shows the default image and the no-data
                    // text.
                    if (getActivity() != null &&ApiExtKt.isConnectedNetwork(getActivity()) ) {
                        ((ImageView) (rootView.findViewById(R.id.new_error_image))).setImageResource(noDtaImageResource == 0 ? R.drawable.kongbai_wushuju : noDtaImageResource);
                        errorView.setText(title == null ? getActivity().getResources().getString(R.string.no_data_click) : title);
                    } else {
                        ((ImageView) (rootView.findViewById(R.id.new_error_image))).setImageResource(noDtaImageResource == 0 ? R.drawable.kongbai_wushuju : noDtaImageResource);
                        errorView.setText(getResources().getString(R.string.server_error_click));
                    }
                }
            }


        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    /**
     * Same as the error helper except that list visibility is never changed, so with hasData true
     * only the loading and error views are hidden and the lists keep their current state.
     */
    protected void showSpecialView(boolean hasData, String title, int noDtaImageResource,int bgColor,int textColor, View.OnClickListener clickEvent) {
        if (mRl_loading != null) {
            mRl_loading.setVisibility(View.GONE);
        }

        if (mIv_loading != null) {
            mIv_loading.setVisibility(View.GONE);
        }

        if (mError_empty != null) {
            mError_empty.setVisibility(View.GONE);
        }



        try {
            if (!hasData) {
                if (mError_empty != null) {
                    mError_empty.setVisibility(View.VISIBLE);
                    final View error_rl = rootView.findViewById(R.id.new_error_rl);
                    final TextView errorView = (TextView) rootView.findViewById(R.id.new_error_tv);
                    if(bgColor!=-1){
                        error_rl.setBackgroundColor(bgColor);
                    }
                    if(textColor!=-1){
                        errorView.setTextColor(textColor);
                    }
                    error_rl.setOnClickListener(clickEvent);
                    if (getActivity() != null &&ApiExtKt.isConnectedNetwork(getActivity()) ) {
                        ((ImageView) (rootView.findViewById(R.id.new_error_image))).setImageResource(noDtaImageResource == 0 ? R.drawable.kongbai_wushuju : noDtaImageResource);
                        errorView.setText(title == null ? getActivity().getResources().getString(R.string.no_data_click) : title);
                    } else {
                        ((ImageView) (rootView.findViewById(R.id.new_error_image))).setImageResource(noDtaImageResource == 0 ? R.drawable.kongbai_wushuju : noDtaImageResource);
                        errorView.setText(getResources().getString(R.string.server_error_click));
                    }
                }
            }


        } catch (Exception e) {
            e.getStackTrace();
        }
    }




    public void setEmpty(String msg) {
        // Nothing to update before createView has built the view.
        if (rootView == null) {
            return;
        }

        if (mError_empty != null) {
            mError_empty.setVisibility(View.VISIBLE);
            TextView tv = (TextView) rootView.findViewById(R.id.new_error_nodata);
            tv.setText(msg);
            tv.setVisibility(View.VISIBLE);
            // Shows only the plain message line and hides the error stub's regular block.
            rootView.findViewById(R.id.new_error_ll).setVisibility(View.GONE);
        }
    }


}
