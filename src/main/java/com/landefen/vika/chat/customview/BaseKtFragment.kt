/*
 * Base fragment that reacts to visibility hints and switches between a loading view, list views
 * and an error or empty view. It also shows a back-to-top popup over a pull-to-refresh list.
 * Subclasses must call addView with their inflated root first: every view field is found there and
 * stays null otherwise, which turns the other helpers into no-ops. setUserVisibleHint drives
 * onVisible and onInvisible, and setScrollTop wires scroll events to showPop and hidePop.
 */
package com.landefen.vika.chat.customview

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.landefen.utils.OtherUtils
import com.landefen.utils.ext.isConnectedNetwork
import com.landefen.vika.R
import com.facebook.drawee.view.SimpleDraweeView
import com.github.jdsjlzx.recyclerview.LRecyclerView

abstract class BaseKtFragment : Fragment() {
    private var rootView: View? = null
    private var lRecyclerView: LRecyclerView? = null
    private var recyclerView: RecyclerView? = null
    /**
     * The JVM names keep the property's accessors from clashing with the isFragmentVisible()
     * function below, which would share the default getter's JVM signature.
     */
    @get:JvmName("isFragmentVisibleValue")
    @set:JvmName("setFragmentVisibleValue")
    protected var isFragmentVisible: Boolean = false

    fun isFragmentVisible(): Boolean = isFragmentVisible
    private var errorEmptyLyout: ViewStub? = null
    private var loadingWebp: SimpleDraweeView? = null
    private var loadingLayout: LinearLayout? = null

    /**
     * Reads userVisibleHint after the super call. Every call with true runs onVisible and
     * therefore lazyLoad again, so a subclass's lazyLoad must tolerate repeated calls.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (userVisibleHint) {
            isFragmentVisible = true
            onVisible()
        } else {
            isFragmentVisible = false
            onInvisible()
        }
    }

    open fun onVisible() {
        lazyLoad()
    }

    open fun onInvisible() {
        hidePop()
    }

    //数据懒加载
    protected abstract fun lazyLoad()

    /**
     * Empty hook for subclasses; nothing in this class calls it.
     */
    open fun onFragmentRefresh() {

    }

    //设置返回顶部

    private var popUpWindow: PopupWindow? = null
    private var popUpView: View? = null

    /**
     * Needs lRecyclerView from addView, or nothing happens. Scrolling down shows the popup,
     * scrolling up hides it, and coming to rest at the top also hides it.
     */
    protected fun setScrollTop() {
        lRecyclerView?.apply {
            initScrollTop()
            setLScrollListener(object : LRecyclerView.LScrollListener {
                override fun onScrollUp() {
                    hidePop()
                }

                override fun onScrollDown() {
                    showPop()
                }

                override fun onScrolled(distanceX: Int, distanceY: Int) {

                }

                override fun onScrollStateChanged(state: Int) {
                    if (this@apply.isOnTop) {
                        if (state == RecyclerView.SCROLL_STATE_IDLE) {
                            hidePop()
                        }
                    }
                }
            })
        }
    }

    /**
     * Builds the popup only once. Its button runs the list's refresh listener and then scrolls to
     * position 0, but only when a refresh listener is set; the popup closes in either case.
     */
    protected fun initScrollTop() {
        if (popUpWindow == null || popUpView == null) {
            popUpView = layoutInflater.inflate(R.layout.layout_back_top, null)
            popUpWindow = PopupWindow(popUpView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            popUpWindow?.isOutsideTouchable = false
            popUpView?.findViewById<View>(R.id.live_back_top)?.setOnClickListener {
                if (lRecyclerView != null) {
                    if (lRecyclerView!!.getmRefreshListener() != null) {
                        lRecyclerView!!.getmRefreshListener().onRefresh()
                        lRecyclerView!!.scrollToPosition(0)
                    }
                }
                popUpWindow?.dismiss()
            }
        }
    }

    fun showPop() {
        if (popUpWindow != null) {
            if (!(popUpWindow?.isShowing!!)) {
                // The elvis return leaves showPop without showing anything when lRecyclerView is
                // null. Otherwise the popup sits at the bottom, raised by 105 dp.
                popUpWindow?.showAtLocation(lRecyclerView ?: return, Gravity.BOTTOM, 0, OtherUtils.dpToPx(105))
            }
        }
    }

    fun hidePop() {
        if (popUpWindow != null) {
            popUpWindow?.dismiss()
        }
    }

    /**
     * Collects the optional views by id from the given root; any id absent from the layout leaves
     * its field null.
     */
    protected open fun addView(rootView: View?) {
        this.rootView = rootView
        if (rootView != null) {
            //加载动画view
            loadingLayout = rootView.findViewById(R.id.loading)
            loadingWebp = rootView.findViewById(R.id.iv_loading)
            if (loadingWebp != null) {
                OtherUtils.setLoactionAssetWeb(loadingWebp!!, "loading_animation.webp")
            }
            errorEmptyLyout = rootView.findViewById(R.id.error_empty)
            // The stub is inflated at once and then hidden. Later visibility changes on the stub
            // reach the inflated layout, and its error_text, error_click and error_image are then
            // found through rootView.
            errorEmptyLyout?.inflate()
            errorEmptyLyout?.visibility = View.GONE
            lRecyclerView = rootView.findViewById(R.id.lrecyclerview)
            recyclerView = rootView.findViewById(R.id.recyclerview)
        }
    }

    fun showLoadingView() {
        lRecyclerView?.visibility = View.GONE
        recyclerView?.visibility = View.GONE
        errorEmptyLyout?.visibility = View.GONE
        loadingLayout?.visibility = View.VISIBLE
        loadingWebp?.visibility = View.VISIBLE
    }

    /**
     * Shows both lists whether or not they hold data; showErrorView is the path that chooses based
     * on a hasData flag.
     */
    fun hideLoadingView() {
        lRecyclerView?.visibility = View.VISIBLE
        recyclerView?.visibility = View.VISIBLE
        errorEmptyLyout?.visibility = View.GONE
        loadingLayout?.visibility = View.GONE
        loadingWebp?.visibility = View.GONE
    }


    @JvmOverloads
    fun showErrorView(
        hasData: Boolean,
        title: String? = null,
        noDtaImageResource: Int = 0,
        textColor: Int = Color.WHITE,
        clickEvent: (view: View) -> Unit
    ) {
        showDarkErrorView(hasData, title, noDtaImageResource, textColor, false, clickEvent)
    }

    protected fun showDarkErrorView(
        hasData: Boolean,
        title: String? = null,
        noDtaImageResource: Int = 0,
        textColor: Int = Color.WHITE,
        isDark: Boolean = true,
        clickEvent: (view: View) -> Unit
    ) {
        // Everything is hidden first, so only one state is shown afterwards: the lists when
        // hasData is true, otherwise the error layout.
        lRecyclerView?.visibility = View.GONE
        recyclerView?.visibility = View.GONE
        errorEmptyLyout?.visibility = View.GONE
        loadingLayout?.visibility = View.GONE
        loadingWebp?.visibility = View.GONE
        // Any exception in the steps below, such as requireContext on a detached fragment, ends
        // the method with the views left as already set.
        try {
            if (hasData) {
                lRecyclerView?.visibility = View.VISIBLE
                recyclerView?.visibility = View.VISIBLE
            } else {
                errorEmptyLyout?.visibility = View.VISIBLE
                errorEmptyLyout?.let {
                    rootView?.let { view ->
                        val errorText = view.findViewById<TextView>(R.id.error_text)
                        // A non-white textColor always wins. With the white default, the dark
                        // style switches to color586181 and the light style keeps the layout's
                        // color.
                        if (textColor != Color.WHITE) {
                            errorText.setTextColor(textColor)
                        } else if (isDark) {
                            errorText.setTextColor(ContextCompat.getColor(requireContext(), R.color.color586181))
                        }
                        view.findViewById<View>(R.id.error_click).setOnClickListener { v ->
                            clickEvent.invoke(v)
                        }
                        // A missing activity counts as offline. Offline always shows the style's
                        // default image and server_error_click, ignoring title and
                        // noDtaImageResource; online, showErrorView(false) shows the light default
                        // image and no_data_click.
                        val isNetWork = activity?.isConnectedNetwork() ?: false
                        if (isNetWork) {
                            if (noDtaImageResource == 0) {
                                view.findViewById<ImageView>(R.id.error_image).setImageResource(if (!isDark) R.drawable.kongbai_wushuju else R.drawable.kongbai_wushuju_hei)
                            } else {
                                view.findViewById<ImageView>(R.id.error_image).setImageResource(noDtaImageResource)
                            }
                            if (title == null) {
                                errorText.text = requireActivity().resources.getString(R.string.no_data_click)
                            } else {
                                errorText.text = title
                            }
                        } else {
                            view.findViewById<ImageView>(R.id.error_image).setImageResource(if (!isDark) R.drawable.kongbai_wushuju else R.drawable.kongbai_wushuju_hei)
                            errorText.text = resources.getString(R.string.server_error_click)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.stackTrace
        }
    }

    /**
     * Closes the popup so it is not left on screen while the fragment is paused.
     */
    override fun onPause() {
        super.onPause()
        popUpWindow?.dismiss()
    }
}
