/*
 * Shows the favourites list held by FavViewModel inside one ComposeView. lazyLoad and
 * pull-to-refresh both call viewModel.onRefresh, and the trailing list item calls
 * viewModel.loadMore. The view model's isRequestIng, favList and page decide between the loading
 * screen, the error view, and the list with its footer spinner. Tapping a row opens
 * HomepageActivity for that uid.
 */
package com.landefen.vika.chat.modules.index

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import com.landefen.vika.chat.customview.BaseKtFragment
import com.landefen.vika.chat.model.FavData
import com.landefen.vika.chat.modules.homepage.HomepageActivity
import com.landefen.vika.chat.utils.Log
import com.landefen.vika.chat.viewmodel.FavViewModel
import com.landefen.vika.compose.custom.ListAvatar
import com.landefen.vika.compose.custom.ListAvatarBg
import com.landefen.vika.compose.custom.ListAvatarFrame
import com.landefen.vika.compose.custom.ListAvatarRoom
import com.landefen.vika.compose.custom.ListBtnContent
import com.landefen.vika.compose.custom.ListClub
import com.landefen.vika.compose.custom.ListGender
import com.landefen.vika.compose.custom.ListLine
import com.landefen.vika.compose.custom.ListNicknameContent
import com.landefen.vika.compose.custom.ListNoble
import com.landefen.vika.compose.custom.LoadErrorView
import com.landefen.vika.compose.custom.LoadingMoreView
import com.landefen.vika.compose.custom.LoadingView
import com.landefen.vika.databinding.ViewComposeBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class IndexFavComposeFragment : BaseKtFragment() {
    private lateinit var binding: ViewComposeBinding
    /**
     * Obtained through Koin's viewModel delegate for this fragment, so its list and paging state
     * outlive the fragment's view.
     */
    private val viewModel: FavViewModel by viewModel()

    /**
     * Refreshes only when the fragment is both attached and visible, so a lazy load fired while
     * hidden does not issue a request.
     */
    override fun lazyLoad() {
        if (isVisible && isAdded) {
            viewModel.onRefresh()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The binding and its compose content are built once and reused when the view is
        // recreated, so list state held by the view model is shown again without re-inflating.
        if (!this::binding.isInitialized) {
            binding = ViewComposeBinding.inflate(inflater, container, false)
            // FavList takes no parameters and reads the view model directly.
            binding.composeView.setContent {
                FavList()
            }
        }
        // The cached root may still be attached to the container from an earlier onCreateView;
        // returning a view that already has a parent would throw, so it is detached first.
        binding.root.parent.let {
            if (it is ViewGroup) {
                it.removeView(binding.root)
            }
        }
        return binding.root
    }


    @Composable
    private fun FavList() {
        // remember keeps the flag across recompositions. It is separate from the view model's
        // isRequestIng, so a refresh started by lazyLoad does not show the indicator.
        var refreshing by remember { mutableStateOf(false) }
        // The indicator is driven by the local refreshing flag, which is set here and cleared only
        // by the onRefresh callback; if that callback is never invoked the indicator stays
        // visible.
        val pullRefreshState =
            rememberPullRefreshState(refreshing, onRefresh = {
                refreshing = true
                viewModel.onRefresh { refreshing = false }
                Log.e("devlog", "--devlog---refresh")
            })
        Box(
            Modifier
                .fillMaxSize()
                .pullRefresh(pullRefreshState)
        ) {
            // With an empty list, a request in flight shows the loading screen and a finished
            // request shows the error view, so an empty result also lands on the error view.
            if (viewModel.isRequestIng && viewModel.favList.size == 0) {
                // The full-screen loader appears only while the list is empty, so a refresh of a
                // non-empty list keeps the rows on screen.
                LoadingView(modifier = Modifier.fillMaxSize())
            } else if (!viewModel.isRequestIng && viewModel.favList.size == 0) {
                LoadErrorView(false, 0, Modifier.fillMaxSize())
            } else {
                FavView(viewModel.favList)
            }
            // Drawn after the content, so it sits on top of it at the top centre.
            PullRefreshIndicator(refreshing, pullRefreshState, Modifier.align(Alignment.TopCenter))

        }

    }

    @Composable
    private fun FavView(list: List<FavData.Fav>?) {
        Log.e("devlog", "--devlog---FavView")
        // A null list renders nothing, leaving only the pull-refresh indicator in the box.
        if (list == null) return
        // Scroll position is remembered only while FavView stays in the composition; switching to
        // the loading or error view drops it.
        val lazyListState = rememberLazyListState()
        LazyColumn(
            state = lazyListState
        ) {
            // Each row has a fixed height of 67dp; its pieces are positioned relative to the
            // avatar and nickname references.
            items(list) { fav ->
                ConstraintLayout(
                    Modifier
                        .height(67.dp)
                        .fillMaxWidth()
                        .clickable {
                            // The clicked user's uid is passed under the "uid" extra to open their
                            // homepage.
                            startActivity(Intent(context, HomepageActivity::class.java).apply {
                                putExtra("uid", fav.uid)
                            })
                        }
                ) {
                    // Ten references for the row's pieces, which the helpers below take as layout
                    // anchors, mostly tied to the avatar or nickname.
                    val (avatar, avatarBg, avatarFrame, room, nickname, row, sign, lastOnline, btn, line) = createRefs()
                    // Packs the last-online text and the button together vertically so they sit as
                    // one group.
                    createVerticalChain(lastOnline, btn, chainStyle = ChainStyle.Packed)
                    ListAvatar(fav.avatar, avatar)
                    // The frame background and the frame both get avatar_frame and
                    // avatar_frame_pro and are anchored to the avatar ref.
                    ListAvatarBg(fav.avatar_frame,fav.avatar_frame_pro, avatarBg, avatar)
                    ListAvatarFrame(fav.avatar_frame, fav.avatar_frame_pro, avatarFrame, avatar)
                    ListAvatarRoom(fav.in_room, fav.is_live, fav.uid, room, avatar)
                    ListNicknameContent(fav.nickname, fav.sign, nickname, sign, avatar)
                    Row (
                        modifier = Modifier.constrainAs(row) {
                            // Linking both top and bottom to the nickname centres the badge row
                            // vertically on it, starting right after its end.
                            start.linkTo(nickname.end)
                            bottom.linkTo(nickname.bottom)
                            top.linkTo(nickname.top)
                        },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Gender, noble and club badges are laid out left to right in this order.
                        ListGender(fav.gender)
                        ListNoble(fav.noble_level)
                        ListClub(fav.in_club_ward, fav.in_club_level, fav.in_club_name)
                    }
                    // btn and lastOnline are the two refs chained above, so the button and the
                    // last-online text are placed as one packed column.
                    ListBtnContent(fav.in_room, fav.uid,fav.nickname,fav.avatar, btn, fav.last_online_at_text, lastOnline)
                    // The divider is anchored to the nickname ref.
                    ListLine(line, nickname)
                }
            }
            item {
                // The footer spinner only shows for pages after the first; the first page's
                // loading is covered by the full-screen LoadingView.
                val loadMore = viewModel.isRequestIng && viewModel.page > 1
                LoadingMore(loadMore)
                // Keyed on Unit, this runs once each time the trailing item enters composition,
                // which happens when the list is scrolled to its end; scrolling away and back
                // triggers another page request.
                LaunchedEffect(Unit){
                    viewModel.loadMore()
                }
            }
        }
    }


    /**
     * Emits nothing when loadMore is false, leaving the trailing item empty while its
     * LaunchedEffect still runs.
     */
    @Composable
    fun LoadingMore(loadMore: Boolean) {
        Log.e("devlog", "--devlog---LoadingMore")
        if (loadMore) {
            LoadingMoreView()
        }
    }


}
