// Stand-in for the recyclerviewext library module's RecyclerView extension functions (com.zl.recyclerviewext; its source is not in the project and no registry serves it): layout set-up, dividers, data refresh, an empty view, pull-to-refresh at the top and paged load-more at the end of the list.
package com.zl.recyclerviewext

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.WeakHashMap

/** What the extensions keep for one RecyclerView. */
private class ListState(val recyclerView: RecyclerView) {
    var pullToRefresh = false
    var loadMore = false
    var refreshing = false
    var loading = false
    var noMore = false
    var page = 1
    var onRefresh: (() -> Unit)? = null
    var onLoadMore: ((RecyclerView, Int, Any?) -> Unit)? = null
    var emptyView: View? = null
    private var downY = -1f
    private var downAtTop = false

    init {
        recyclerView.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                watchPull(e)
                return false
            }
        })
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                if (dx > 0 || dy > 0) checkLoadMore()
            }

            override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) checkLoadMore()
            }
        })
    }

    private fun watchPull(e: MotionEvent) {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downY = e.y
                downAtTop = !recyclerView.canScrollVertically(-1)
            }
            MotionEvent.ACTION_UP -> {
                val pulled = if (downY < 0) 0f else e.y - downY
                downY = -1f
                val threshold = PULL_REFRESH_DP * recyclerView.resources.displayMetrics.density
                if (downAtTop && pulled > threshold) refresh()
            }
            MotionEvent.ACTION_CANCEL -> downY = -1f
        }
    }

    private fun refresh() {
        val listener = onRefresh ?: return
        if (!pullToRefresh || refreshing || loading) return
        refreshing = true
        listener()
    }

    fun checkLoadMore() {
        val listener = onLoadMore ?: return
        if (!loadMore || noMore || loading || refreshing) return
        val adapter = recyclerView.adapter as? BaseRvAdapter<*> ?: return
        if (adapter.data.isEmpty()) return
        val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val atEnd = if (manager.orientation == RecyclerView.VERTICAL) !recyclerView.canScrollVertically(1)
        else !recyclerView.canScrollHorizontally(1)
        if (!atEnd || manager.findLastVisibleItemPosition() < adapter.itemCount - 1) return
        loading = true
        listener(recyclerView, page + 1, adapter.data.last())
    }

    companion object {
        /** Pull distance in dp at the top of the list that starts a refresh. */
        const val PULL_REFRESH_DP = 64
    }
}

private val states = WeakHashMap<RecyclerView, ListState>()

private val RecyclerView.state: ListState get() = states.getOrPut(this) { ListState(this) }

/** Gap of size pixels between rows, painted in color unless it is 0 (transparent). */
private class DividerDecoration(val color: Int, val size: Int) : RecyclerView.ItemDecoration() {
    private val paint = Paint().also { it.color = color }

    private fun vertical(parent: RecyclerView) =
        (parent.layoutManager as? LinearLayoutManager)?.orientation != RecyclerView.HORIZONTAL

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION || position >= state.itemCount - 1) return
        if (vertical(parent)) outRect.bottom = size else outRect.right = size
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (color == 0) return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || position >= state.itemCount - 1) continue
            if (vertical(parent)) {
                c.drawRect(child.left.toFloat(), child.bottom.toFloat(), child.right.toFloat(), (child.bottom + size).toFloat(), paint)
            } else {
                c.drawRect(child.right.toFloat(), child.top.toFloat(), (child.right + size).toFloat(), child.bottom.toFloat(), paint)
            }
        }
    }
}

/** Vertical list, or grid when spanCount > 1; needDivider adds a thin line between rows. */
fun RecyclerView.vertical(
    spanCount: Int = 1,
    reverseLayout: Boolean = false,
    nestedScrolling: Boolean = true,
    needDivider: Boolean = false,
) {
    layoutManager = if (spanCount > 1) GridLayoutManager(context, spanCount, RecyclerView.VERTICAL, reverseLayout)
    else LinearLayoutManager(context, RecyclerView.VERTICAL, reverseLayout)
    isNestedScrollingEnabled = nestedScrolling
    if (needDivider) divider(0x1A000000, 1)
}

/** Horizontal list; kept as it is when it already is one, so the scroll position survives a rebind. */
fun RecyclerView.horizontal() {
    val current = layoutManager
    if (current is LinearLayoutManager && current !is GridLayoutManager && current.orientation == RecyclerView.HORIZONTAL) return
    layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
}

/** Sets the gap between rows (replacing any divider set before). */
fun RecyclerView.divider(color: Int, size: Int) {
    for (i in itemDecorationCount - 1 downTo 0) {
        if (getItemDecorationAt(i) is DividerDecoration) removeItemDecorationAt(i)
    }
    addItemDecoration(DividerDecoration(color, size))
}

fun RecyclerView.enablePullToRefresh(enable: Boolean) {
    state.pullToRefresh = enable
}

fun RecyclerView.enableLoadMore(enable: Boolean = true) {
    state.loadMore = enable
}

/** Called on a pull down at the top of the list, when pull-to-refresh is enabled. */
fun RecyclerView.listenerRefresh(onRefresh: () -> Unit) {
    state.onRefresh = onRefresh
}

/** Called at the end of the list with (this list, the page to load next, the last row). */
fun RecyclerView.listenerLoadMore(onLoadMore: (RecyclerView, Int, Any?) -> Unit) {
    state.onLoadMore = onLoadMore
}

/** Inflates layoutId into parent's layout params, hands it to init, and shows it as the list's only row while it is empty. */
fun RecyclerView.registerEmptyLayout(parent: ViewGroup, @LayoutRes layoutId: Int, init: (View) -> Unit) {
    val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
    init(view)
    state.emptyView = view
    (adapter as? BaseRvAdapter<*>)?.emptyView = view
}

/** The list's BaseRvAdapter; a BaseRvMultipleDataBindingAdapter is set when it has no adapter yet. */
@Suppress("UNCHECKED_CAST")
val RecyclerView.customAdapter: BaseRvAdapter<Any>
    get() {
        val current = adapter ?: BaseRvMultipleDataBindingAdapter().also { adapter = it }
        return current as? BaseRvAdapter<Any>
            ?: throw IllegalStateException("The adapter is not a BaseRvAdapter: ${current.javaClass.name}")
    }

/** Registers on this list's BaseRvMultipleDataBindingAdapter (set when missing) the layout of rows of class D. */
inline fun <VB : ViewDataBinding, reified D : Any> RecyclerView.registerItemLayout(
    @LayoutRes layoutId: Int,
    noinline bind: (VB, D, Int) -> Unit,
) {
    val multiple = customAdapter as? BaseRvMultipleDataBindingAdapter
        ?: throw IllegalStateException("The adapter can't register item layouts")
    multiple.registerItemLayout(context, layoutId, D::class.java, bind)
}

/**
 * Shows data: appended to the rows when isLoadMore (the next page), else in place of them; replaceAll puts it in
 * place of the rows in either case. refreshFooter clears the "no more pages" state. An empty list shows the
 * registered empty view.
 */
fun RecyclerView.refreshData(
    data: List<*>?,
    isLoadMore: Boolean = false,
    refreshFooter: Boolean = false,
    replaceAll: Boolean = false,
) {
    val adapter = customAdapter
    val rows = data.orEmpty().filterNotNull()
    val state = state
    val start = adapter.data.size
    val append = isLoadMore && !replaceAll
    if (!append) adapter.data.clear()
    adapter.data.addAll(rows)
    if (isLoadMore) {
        if (rows.isNotEmpty()) state.page++
    } else {
        state.page = 1
    }
    if (refreshFooter) state.noMore = false
    val wasEmptyShown = adapter.showEmpty
    adapter.emptyView = state.emptyView
    adapter.showEmpty = adapter.data.isEmpty()
    if (append && start > 0 && !wasEmptyShown) adapter.notifyItemRangeInserted(start, rows.size)
    else adapter.notifyDataSetChanged()
}

/** Ends a refresh or a load-more; a successful one without more data stops load-more until the next refresh. */
fun RecyclerView.finishRefreshOrLoadMore(success: Boolean = true, hasMore: Boolean = true) {
    val state = state
    state.refreshing = false
    state.loading = false
    if (success) state.noMore = !hasMore
}

/** Redraws the row at position. */
fun RecyclerView.refreshItem(position: Int) {
    customAdapter.notifyItemChanged(position)
}

/** Redraws the row that holds item. */
fun RecyclerView.refreshItem(item: Any) {
    val position = customAdapter.data.indexOf(item)
    if (position >= 0) customAdapter.notifyItemChanged(position)
}

/** Removes the row that holds item; the empty view shows when it was the last. */
fun RecyclerView.removeData(item: Any) {
    val adapter = customAdapter
    val position = adapter.data.indexOf(item)
    if (position < 0) return
    adapter.data.removeAt(position)
    if (adapter.data.isEmpty()) {
        adapter.showEmpty = true
        adapter.notifyDataSetChanged()
    } else {
        adapter.notifyItemRemoved(position)
    }
}
