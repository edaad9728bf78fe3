/*
 * Loads a paged list of invited users into an LRecyclerView, with pull-to-refresh and load-more,
 * and gives share info to the host activity. The page field is the state shared by all entry
 * points: onRefresh resets it to 1, onLoadMore raises it, and both then call initData. initData
 * sends the request through RepositoryViewModel. Its callback clears the list (page 1) or appends
 * to it, rolls the page back when a later page brings no list, updates the error view, and ends
 * the refresh and footer indicators.
 */
package com.landefen.vika.chat.modules.invite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.landefen.vika.R
import com.landefen.vika.chat.customview.BaseKtFragment
import com.landefen.vika.chat.model.InviterUser2Data
import com.landefen.vika.chat.modules.invite.adapter.InviteDiscipleAdapter
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.chat.viewmodel.RepositoryViewModel
import com.landefen.vika.databinding.FragmentCommonKtBinding
import com.github.jdsjlzx.interfaces.OnLoadMoreListener
import com.github.jdsjlzx.interfaces.OnRefreshListener
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

class InviteDiscipleFragment : BaseKtFragment(), OnRefreshListener, OnLoadMoreListener, View.OnClickListener {

    /**
     * 1-based number of the page being requested; the value 1 means the response replaces the
     * list.
     */
    private var page = 1
    private val viewModel: RepositoryViewModel by viewModel()
    private lateinit var binding: FragmentCommonKtBinding
    /**
     * Lazy so requireContext is only called once the fragment is attached.
     */
    private val adapter by lazy { InviteDiscipleAdapter(requireContext()) }
    /**
     * Loading indicator inside the footer; hidden after every response.
     */
    private var footLoadingView: LinearLayout? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCommonKtBinding.inflate(inflater, container, false)
        addView(binding.root)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lrecyclerview.layoutManager = LinearLayoutManager(activity)
        val lRecyclerViewAdapter = LRecyclerViewAdapter(adapter)
        binding.lrecyclerview.adapter = lRecyclerViewAdapter
        binding.lrecyclerview.setHasFixedSize(true)
        binding.lrecyclerview.setOnRefreshListener(this)
        binding.lrecyclerview.setOnLoadMoreListener(this)
        val footView = View.inflate(activity, R.layout.layout_recyclerview_footer_loading, null)
        lRecyclerViewAdapter.addFooterView(footView)
        footLoadingView = footView.findViewById(R.id.loading_view)
        // The first load starts here, since lazyLoad does nothing.
        initData()
    }

    override fun lazyLoad() {

    }

    fun initData() {
        // Only the first page shows the full loading view; later pages rely on the footer.
        if (page == 1) {
            showLoadingView()
        }
        // The page number is appended to the request string, so page 3 gives one ending in
        // "&page=3".
        val url = "inviter_user2|partner_share_info&page=$page"
        val apiUserInfo = ApiUtils.getApiUserInfo(url)

        viewModel.requestRepository(apiUserInfo, InviterUser2Data::class.java) { data ->
            hideLoadingView()
            // A null response or a missing list leaves the adapter untouched, so a failed refresh
            // keeps the old items on screen.
            if (data?.inviter_user2 != null) {
                if (page == 1) {
                    adapter.clear()
                }
                adapter.addAll(data.inviter_user2)
            } else if (page != 1) {
                // For example, if loading page 4 brings no list, page goes back to 3 and the next
                // onLoadMore asks for page 4 again.
                page--
            }
            // Passes whether any items are shown; the retry lambda re-runs initData with the
            // current page.
            showErrorView(adapter.itemCount > 0) {
                initData()
            }
            binding.lrecyclerview.refreshComplete()
            footLoadingView?.visibility = View.GONE
            // Share info is only taken from page-1 responses; a null or non-InviteDiscipleActivity
            // host fails the `is` check and is skipped.
            if (page == 1 && data?.partner_share_info != null){
                activity.let {
                    if (it is InviteDiscipleActivity) {
                        it.setShareLink(data.partner_share_info)
                    }
                }
            }
        }
    }

    override fun onLoadMore() {
        // The page advances before the request and is rolled back when the response brings no
        // list.
        page++
        initData()
    }

    override fun onRefresh() {
        // Resetting to 1 makes the response clear the list before adding the new items.
        page = 1
        initData()
    }

    override fun onClick(v: View) {

    }
}
