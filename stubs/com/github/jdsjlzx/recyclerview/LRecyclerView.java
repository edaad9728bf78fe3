// Stand-in for LRecyclerView's com.github.jdsjlzx.recyclerview.LRecyclerView (not served by any registry): a RecyclerView that calls its refresh listener on a pull down at the top, its load-more listener when scrolled to the last row, and reports scroll direction to an LScrollListener.
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

public class LRecyclerView extends RecyclerView {
    /** Scroll distance in pixels before a change of direction is reported. */
    private static final int DIRECTION_THRESHOLD = 20;
    /** Pull distance in dp at the top of the list that starts a refresh. */
    private static final int PULL_REFRESH_DP = 64;

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private LScrollListener mLScrollListener;
    private boolean pullRefreshEnabled = true;
    private boolean refreshing;
    private boolean loadingData;
    private float downY = -1;
    private boolean downAtTop;
    private boolean scrollingDown = true;
    private int scrolledYDistance;

    public LRecyclerView(Context context) {
        super(context);
    }

    public LRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public interface LScrollListener {
        /** The content moved up (towards the end of the list). */
        void onScrollUp();

        /** The content moved down (towards the start of the list). */
        void onScrollDown();

        void onScrolled(int distanceX, int distanceY);

        void onScrollStateChanged(int state);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public OnRefreshListener getmRefreshListener() {
        return mRefreshListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public void setLScrollListener(LScrollListener listener) {
        mLScrollListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    /** Ends a refresh or a load-more, so the next pull or scroll to the end can start another. */
    public void refreshComplete() {
        refreshing = false;
        loadingData = false;
    }

    public boolean isOnTop() {
        return !canScrollVertically(-1);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                downAtTop = isOnTop();
                break;
            case MotionEvent.ACTION_UP:
                float pulled = downY < 0 ? 0 : ev.getY() - downY;
                downY = -1;
                float threshold = PULL_REFRESH_DP * getResources().getDisplayMetrics().density;
                // During the pull this stub shows no refresh header and does not move the list;
                // only the release past the threshold counts. LRecyclerView shows a refresh header
                // that follows the finger during the pull.
                if (downAtTop && pulled > threshold && pullRefreshEnabled && mRefreshListener != null
                        && !refreshing && !loadingData) {
                    refreshing = true;
                    mRefreshListener.onRefresh();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                downY = -1;
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (mLScrollListener == null) return;
        mLScrollListener.onScrolled(dx, dy);
        if (scrolledYDistance > DIRECTION_THRESHOLD && scrollingDown) {
            scrollingDown = false;
            scrolledYDistance = 0;
            mLScrollListener.onScrollUp();
        } else if (scrolledYDistance < -DIRECTION_THRESHOLD && !scrollingDown) {
            scrollingDown = true;
            scrolledYDistance = 0;
            mLScrollListener.onScrollDown();
        }
        if ((scrollingDown && dy > 0) || (!scrollingDown && dy < 0)) scrolledYDistance += dy;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (mLScrollListener != null) mLScrollListener.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || mLoadMoreListener == null || refreshing || loadingData) return;
        LayoutManager manager = getLayoutManager();
        Adapter<?> adapter = getAdapter();
        if (!(manager instanceof LinearLayoutManager) || adapter == null) return;
        int last = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        int count = adapter.getItemCount();
        if (manager.getChildCount() > 0 && last >= count - 1 && count > manager.getChildCount()) {
            // This stub shows no loading footer while more rows load, unlike LRecyclerView, which
            // shows a footer row until the load completes.
            loadingData = true;
            mLoadMoreListener.onLoadMore();
        }
    }
}
