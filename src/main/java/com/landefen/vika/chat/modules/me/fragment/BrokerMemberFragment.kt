/*
 * Shows a paged list of broker members and lets the current user act on them. onViewCreated
 * installs the list adapter and row binder, then loads page 1. initData fetches each page from
 * BrokerMemberViewModel and hands it to the RecyclerView. Each bound row sends taps to a chat, a
 * room, a homepage or the operator dialog. showOperatorDialog picks menu options from the member's
 * flags and, after showConfirmDialog, calls MyBrokerViewModel and then patches or drops that row
 * in place. Every method goes through binding, so onCreateView must have run before any of them.
 */
package com.landefen.vika.chat.modules.me.fragment

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.SimpleItemAnimator
import com.landefen.middleware.onSuccess
import com.landefen.utils.ImageRes
import com.landefen.utils.ImageUtils
import com.landefen.utils.MMKVUtils
import com.landefen.utils.OtherUtils
import com.landefen.utils.ext.hideSoftIInput
import com.landefen.vika.R
import com.landefen.vika.chat.broken.BrokerMemberOperateDialog
import com.landefen.vika.chat.broken.MyBrokerViewModel
import com.landefen.vika.chat.customview.BaseKtFragment
import com.landefen.vika.chat.customview.PopConfirmView
import com.landefen.vika.chat.im.NIMManger
import com.landefen.vika.chat.model.BrokerHostListData
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper
import com.landefen.vika.chat.modules.homepage.HomepageActivity
import com.landefen.vika.chat.modules.me.BrokerMemberActivity
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.chat.viewmodel.BrokerMemberViewModel
import com.landefen.vika.databinding.FragmentBrokerMemberBinding
import com.landefen.vika.databinding.ItemBrokerMemberBinding
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.zl.recyclerviewext.BaseRvMultipleDataBindingAdapter
import com.zl.recyclerviewext.customAdapter
import com.zl.recyclerviewext.enableLoadMore
import com.zl.recyclerviewext.enablePullToRefresh
import com.zl.recyclerviewext.finishRefreshOrLoadMore
import com.zl.recyclerviewext.listenerLoadMore
import com.zl.recyclerviewext.listenerRefresh
import com.zl.recyclerviewext.refreshData
import com.zl.recyclerviewext.refreshItem
import com.zl.recyclerviewext.registerEmptyLayout
import com.zl.recyclerviewext.removeData
import com.zl.recyclerviewext.vertical
import kotlinx.coroutines.launch

/**
 * Every load, refresh and member operation runs in lifecycleScope, and each updates the list
 * through binding.recyclerView.
 */
class BrokerMemberFragment : BaseKtFragment() {

    /**
     * Assigned only in onCreateView; coroutines and click handlers read it later, so reading it
     * before that call throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentBrokerMemberBinding

    /**
     * Scoped to this fragment through viewModels() and created on first use; it supplies each page
     * of members and the host count.
     */
    private val brokerMemberViewModel: BrokerMemberViewModel by viewModels()

    /**
     * Handles removing members, granting or revoking admin, and removing a sign; each call is
     * keyed by the member uid and broker id as strings.
     */
    private val myBrokerViewModel: MyBrokerViewModel by viewModels()


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment framework attaches the returned view
        // itself.
        binding = FragmentBrokerMemberBinding.inflate(
            inflater, container, false
        )

        addView(binding.root)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter and row layout must be registered before the first load, because initData
        // pushes its result through the adapter.
        setupRecyclerView()
        // Page 1 replaces the list. The first load comes from here, because lazyLoad is empty.
        initData(1)
    }

    /**
     * The expression body returns the RecyclerView from apply; the only caller ignores that value.
     */
    private fun setupRecyclerView() =
        binding.recyclerView.apply {
            vertical()
            enablePullToRefresh(true)
            enableLoadMore()

            // Pull-to-refresh always reloads page 1, so refreshData replaces the rows instead of
            // appending.
            listenerRefresh { initData(1) }

            // The callback's second parameter is used as the page number; any page above 1 is
            // appended by initData.
            listenerLoadMore { _, i, _ -> initData(i) }

            // When the list is empty, a tap anywhere on the error layout reloads page 1.
            registerEmptyLayout(
                binding.recyclerView,
                R.layout.layout_error
            ) {
                it.findViewById<TextView>(R.id.error_text).setText(R.string.no_data_click)
                it.setOnClickListener {
                    initData(1)
                }
            }

            (itemAnimator as? SimpleItemAnimator)?.apply {
                // Change animations are off so refreshItem, called after admin or sign changes,
                // redraws the row at once without a cross-fade.
                supportsChangeAnimations = false
                changeDuration = 0
            }

            // Install a multi-layout adapter when none is set yet
            (adapter ?: BaseRvMultipleDataBindingAdapter().also { adapter = it })
                .apply {
                    ((this as? BaseRvMultipleDataBindingAdapter)
                        ?: throw RuntimeException("使用的适配器不支持多样式布局"))
                        .registerItemLayout<ItemBrokerMemberBinding, BrokerHostListData.BrokerHostListBean>(
                            context,
                            R.layout.item_broker_member,
                            BrokerHostListData.BrokerHostListBean::class.java
                        ) { binding, data, i ->

                            if (data.gender == 2) {
                                // A gender of 2 picks icon_grzy_nv; every other value, 0 included,
                                // picks icon_grzy_nan.
                                binding.itemSex.setBackgroundResource(R.drawable.icon_grzy_nv)
                            } else {
                                binding.itemSex.setBackgroundResource(R.drawable.icon_grzy_nan)
                            }

                            binding.itemNickname.text = data.nickname
                            binding.itemSign.text = data.sign

                            ImageUtils.setAvatarFrame(
                                data.avatar_frame, data.avatar_frame_pro,
                                binding.itemAvatarFrame, binding.itemAvatarBg
                            )
                            ImageUtil.loadImage(binding.itemAvatar, data.avatar, isCircle = true)

                            // in_room is a nullable string, and the button and avatar handlers
                            // below repeat the same room test.
                            val inRoom = data.in_room
                            val isLive = data.is_live
                            // An empty in_room or a value of 0 means the member is not in any
                            // room; otherwise in_room holds a numeric room id, and toLong throws on
                            // non-numeric text.
                            if (TextUtils.isEmpty(inRoom) || inRoom!!.toLong() == 0L) {
                                // Out of a room, all four living views are hidden and the button
                                // is drawn in outline style with the chat label.
                                binding.itemLivingText.visibility = View.GONE
                                binding.itemLivingBg.visibility = View.GONE
                                binding.itemLivingImage.visibility = View.GONE
                                binding.itemLivingAni.visibility = View.GONE
                                binding.itemBtn.setBackgroundResource(R.drawable.shape_radius_100_stroke_1_miancolor)
                                binding.itemBtn.setTextColor(context.resources.getColor(R.color.mainColor))
                                binding.itemBtn.text =
                                    context.resources.getString(R.string.room_msg_chat_list)
                            } else {

                                // In a room, is_live picks between a static image and an
                                // animation. For example, in_room "12345" with is_live "0" shows
                                // the rooming text and the static image.
                                binding.itemLivingText.visibility = View.VISIBLE
                                binding.itemLivingBg.visibility = View.VISIBLE
                                // A null, empty or "0" is_live counts as not live. Any other value
                                // must parse as an Int, or toInt throws.
                                if (isLive == null || TextUtils.isEmpty(isLive) || isLive.toInt() == 0) {
                                    binding.itemLivingImage.visibility = View.VISIBLE
                                    binding.itemLivingAni.visibility = View.GONE
                                    binding.itemLivingText.text = context.resources.getString(R.string.rank_item_rooming)
                                    // A room id equal to the member's own uid picks fangjian, and
                                    // any other room id picks gensui.
                                    binding.itemLivingImage.setImageResource(
                                        if (inRoom.toLong() == data.uid) R.drawable.fangjian else R.drawable.gensui
                                    )
                                } else {
                                    binding.itemLivingImage.visibility = View.GONE
                                    binding.itemLivingAni.visibility = View.VISIBLE
                                    // Loads the animated webp by its asset file name into the
                                    // animation view.
                                    OtherUtils.setLoactionAssetWeb(binding.itemLivingAni, "living_white_ani.webp")
                                    binding.itemLivingText.text = context.resources.getString(R.string.rank_item_living)
                                }
                                binding.itemBtn.setBackgroundResource(R.drawable.shape_radius_100_solid_maincolor)
                                binding.itemBtn.setTextColor(context.resources.getColor(R.color.white))
                                binding.itemBtn.text = context.resources.getString(R.string.room_enter_in)
                            }
                            // The club block shows only when in_club_name is non-empty.
                            // in_club_level is then parsed with toInt for both background and text
                            // colour, so it must be numeric whenever a name is present.
                            if (!TextUtils.isEmpty(data.in_club_name)) {
                                binding.itemClubBg.visibility = View.VISIBLE
                                binding.itemClubLevel.visibility = View.VISIBLE
                                binding.itemClubName.visibility = View.VISIBLE
                                binding.itemClubBg.setImageResource(
                                    ImageRes.getClubBg(data.in_club_level.toInt())
                                )
                                binding.itemClubLevel.text = data.in_club_level
                                binding.itemClubLevel.setTextColor(
                                    ImageRes.getClubTextColor(data.in_club_level.toInt())
                                )
                                binding.itemClubName.text = data.in_club_name
                            } else {
                                binding.itemClubBg.visibility = View.GONE
                                binding.itemClubLevel.visibility = View.GONE
                                binding.itemClubName.visibility = View.GONE
                            }

                            // Levels start at 1 and map to imageNoble[level-1], so level 1 uses
                            // the first entry; level 0 or below hides the badge.
                            if (data.noble_level > 0) {
                                binding.itemNoble.setImageResource(ImageRes.imageNoble[data.noble_level-1])
                                binding.itemNoble.visibility = View.VISIBLE
                            } else {
                                binding.itemNoble.visibility = View.GONE
                            }
                            // Tapping the row anywhere outside the button and avatar opens the
                            // member's homepage, with the uid passed as the "uid" extra.
                            binding.root.setOnClickListener {
                                val intent = Intent(context, HomepageActivity::class.java)
                                intent.putExtra("uid", data.uid)
                                context.startActivity(intent)
                            }
                            // The test matches the one used for rendering, so the label and the
                            // action agree. A "chat" button hides the keyboard and opens a direct
                            // chat, and an "enter" button joins the room whose id is in_room.
                            binding.itemBtn.setOnClickListener {
                                if (inRoom.isNullOrEmpty() || inRoom.toLong() == 0L) {
                                    binding.itemBtn.hideSoftIInput()
                                    NIMManger.startActivity(
                                        context, data.uid, data.nickname, data.avatar
                                    )
                                } else {
                                    RoomHelper.enterRoom(context, inRoom, data.uid)
                                }
                            }
                            // The avatar opens the homepage when the member is not in a room;
                            // otherwise it enters the same room as the button.
                            binding.itemAvatar.setOnClickListener {
                                if (inRoom.isNullOrEmpty() || inRoom.toLong() == 0L) {
                                    val intent = Intent(context, HomepageActivity::class.java)
                                    intent.putExtra("uid", data.uid)
                                    context.startActivity(intent)
                                } else {
                                    RoomHelper.enterRoom(context, inRoom, data.uid)
                                }
                            }
                            // A null or empty last-online text hides the view entirely instead of
                            // showing a blank line.
                            if(data.last_online_at_text.isNullOrEmpty()){
                                binding.itemDistance.visibility = View.GONE
                            }else{
                                binding.itemDistance.text = data.last_online_at_text
                                binding.itemDistance.visibility = View.VISIBLE
                            }

                            // The owner flag is checked first, so a member with both
                            // is_broker_boss and is_broker_admin set to 1 gets only the owner tag.
                            if (data.is_broker_boss == 1) {
                                binding.identityTv.visibility = View.VISIBLE
                                binding.identityTv.backgroundTintList = ColorStateList.valueOf(ColorUtils.getColor(R.color.colorFF3758))
                                binding.identityTv.setText(R.string.broker_owner)
                            } else if (data.is_broker_admin == 1) {
                                binding.identityTv.visibility = View.VISIBLE
                                // The admin tag colour is parsed from a hex literal each time a
                                // row binds, while the owner colour comes from a resource.
                                binding.identityTv.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#FF8441"))
                                binding.identityTv.setText(R.string.administrator)
                            } else {
                                binding.identityTv.visibility = View.GONE
                            }

                            // No operations on the current user's own entry
                            binding.opeartorTv.visibility = if (data.uid != MMKVUtils.getUid()) View.VISIBLE else View.INVISIBLE
                            // Each listener is set again on every bind, so a recycled view never
                            // keeps a handler for the member it showed before.
                            binding.opeartorTv.setOnClickListener {
                                showOperatorDialog(data)
                            }
                        }
                }
        }

    /**
     * Page 1 replaces the rows and any higher page appends. The loading view appears only for page
     * 1 while the adapter is missing or empty, so a pull-to-refresh over rows already shown skips
     * it.
     */
    private fun initData(page: Int) {
        lifecycleScope.launch {
            // isEmpty() != false is true both when the data is empty and when the adapter or its
            // data is null.
            if (page == 1 && (binding.recyclerView.customAdapter?.data?.isEmpty() != false)) {
                showLoadingView()
            }
            // A null result is treated as an empty page, so the list still finishes its refresh or
            // load-more state.
            val bean = brokerMemberViewModel.getBrokerMember(page)
            val members = bean?.broker_all_host_list ?: emptyList()
            // The second argument is true for page 2 and above, which makes refreshData append
            // rather than replace.
            binding.recyclerView.refreshData(members, page > 1)
            // The second argument is false exactly when this page came back with no members.
            binding.recyclerView.finishRefreshOrLoadMore(
                true,
                members.isNotEmpty(),
            )
            // Called after every load, whether or not the loading view was shown at the start.
            hideLoadingView()
            (activity as? BrokerMemberActivity)?.updateItemRight(bean?.broker_host_count)
        }
    }

    /**
     * For the current user's own entry all three flags stay false. For anyone else, set-admin and
     * remove-admin are mutually exclusive. For example, is_broker_admin 1 with is_broker_sign 0
     * gives only remove-admin.
     */
    private fun showOperatorDialog(data: BrokerHostListData.BrokerHostListBean) {
        var showSetAdmin = false
        var showRemoveAdmin = false
        var showRemoveSign = false
        if (data.uid != MMKVUtils.getUid()) {
            showSetAdmin = data.is_broker_admin != 1
            showRemoveAdmin = data.is_broker_admin == 1
            showRemoveSign = data.is_broker_sign == 1
        }
        // The arguments bundle is filled before showNow, so the dialog has its option flags when
        // it is created.
        BrokerMemberOperateDialog().apply {
            arguments = Bundle().apply {
                putBoolean("showSetAdmin", showSetAdmin)
                putBoolean("showRemoveAdmin", showRemoveAdmin)
                putBoolean("showRemoveSign", showRemoveSign)
            }

            // The dialog reports the chosen action as a type string. A string that matches none of
            // the branches does nothing.
            setClickHandle { type ->
                val uid = data.uid.toString()
                when (type) {
                    "TYPE_REMOVE_MEMBER" -> {
                        // After confirmation, the row is removed locally once removeMember
                        // returns; the list is not reloaded.
                        showConfirmDialog(R.string.confirm_remove_member) {
                            lifecycleScope.launch {
                                myBrokerViewModel.removeMember(
                                    uid, data.broker_id.toString()
                                )
                                binding.recyclerView.removeData(data)
                            }
                        }
                    }

                    "TYPE_SET_ADMIN" -> {
                        showConfirmDialog(R.string.confirm_set_admin) {
                            lifecycleScope.launch {
                                myBrokerViewModel.setAdmin(
                                    uid, data.broker_id.toString()
                                )
                                // The bean is changed in place and the row rebound, which updates
                                // the identity tag and the next dialog's options.
                                data.is_broker_admin = 1
                                binding.recyclerView.refreshItem(data)
                            }
                        }
                    }

                    "TYPE_REMOVE_ADMIN" -> {
                        showConfirmDialog(R.string.confirm_remove_admin) {
                            lifecycleScope.launch {
                                myBrokerViewModel.removeAdmin(
                                    uid, data.broker_id.toString()
                                )
                                // Clearing the flag in place makes the rebound row drop the admin
                                // tag and offer set-admin again.
                                data.is_broker_admin = 0
                                binding.recyclerView.refreshItem(data)
                            }
                        }
                    }

                    "TYPE_REMOVE_SIGN" -> {
                        showConfirmDialog(R.string.confirm_remove_sign) {
                            // Unlike the other actions, this one changes the flag, rebinds the row
                            // and shows a toast only inside onSuccess.
                            lifecycleScope.launch { myBrokerViewModel.removeSign(uid, data.broker_id.toString()).onSuccess {
                                data.is_broker_sign = 0
                                binding.recyclerView.refreshItem(data)
                                ToastUtils.showShort(R.string.success)
                            } }
                        }
                    }
                }
            }
        }.showNow(childFragmentManager, "BrokerMemberOperateDialog")
    }

    /**
     * tips is a string resource id shown as the body under a fixed title.
     */
    private fun showConfirmDialog(tips: Int, confirmHandle: () -> Unit) {
        // confirmHandle runs only from the yes button's listener; dismissing the popup any other
        // way runs nothing.
        PopConfirmView.getInstance()
            .setTitle(StringUtils.getString(R.string.tips))
            .setText(StringUtils.getString(tips))
            .setYesClickListener { view ->
                confirmHandle.invoke()
            }.show(context)
    }

    /**
     * Left empty because the first load comes from onViewCreated; later ones from pull-to-refresh
     * or the empty layout's tap.
     */
    override fun lazyLoad() {

    }
}
