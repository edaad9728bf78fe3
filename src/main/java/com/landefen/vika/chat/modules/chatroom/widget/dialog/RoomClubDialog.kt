/*
 * Shows a club panel for the uid passed in the arguments, filling it from HTTP responses and
 * hosting a pager of club pages. onCreateView reads uid, then initData requests the club panel and
 * initViewpager builds the pages. When RoomManager.isAnchor() is false, initViewpager also calls
 * initMeData and initLine, which load the "to user" membership card, add the task page and place
 * the tab indicator. The two responses are stored in data and dataMe, and onClick reads them later
 * for the protect, rule, rename, badge and reminder actions. The join and badge requests dismiss
 * the dialog on success, while the reminder toggle only updates its icon.
 */
package com.landefen.vika.chat.modules.chatroom.widget.dialog

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.landefen.utils.BaseFragmentDialog
import com.landefen.utils.ImageRes
import com.landefen.utils.OtherUtils
import com.landefen.utils.ext.toast
import com.landefen.utils.middleware.OnYesClickListener
import com.landefen.vika.R
import com.landefen.vika.chat.customview.BaseKtFragment
import com.landefen.vika.chat.customview.dialog.RoomCustomDialog
import com.landefen.vika.chat.http.DefaultRetryPolicy
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.im.utils.PushUtils
import com.landefen.vika.chat.model.ClubPanelData
import com.landefen.vika.chat.model.ToUserClubPanelData
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper
import com.landefen.vika.chat.modules.chatroom.widget.RoomClubListFragment
import com.landefen.vika.chat.modules.chatroom.widget.RoomClubTaskFragment
import com.landefen.vika.chat.modules.homepage.HomepageActivity
import com.landefen.vika.chat.modules.index.adapter.IndexFragmentStatePagerAdapter
import com.landefen.vika.chat.modules.live.widget.RankRuleDialog
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.chat.utils.UserUtils
import com.landefen.vika.databinding.DialogRoomClubBinding
import com.alibaba.fastjson.JSON
import com.android.volley.toolbox.JsonObjectRequest

class RoomClubDialog : BaseFragmentDialog() {

    /**
     * Target user id read from the "uid" argument; it stays 0 when the argument is missing, and
     * every request below sends it as uid or to_uid.
     */
    private var uid: Long = 0

    /**
     * Parsed club_panel response; null until initData's callback succeeds, so the protect, rule
     * and rename clicks do nothing before then.
     */
    private var data: ClubPanelData? = null

    private lateinit var binding: DialogRoomClubBinding
    /**
     * Tab width in pixels, set only by initLine; it stays 0 when RoomManager.isAnchor() is true,
     * which keeps onPageScrolled from moving the indicator.
     */
    private var radioButtonWidth = 0
    /**
     * Parsed to_user_club_panel response. Only initMeData fills it, and that runs only in the
     * non-anchor branch, so for anchors the badge and reminder clicks do nothing.
     */
    private var dataMe: ToUserClubPanelData? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogRoomClubBinding.inflate(inflater, container, false)
        arguments?.run {
            uid = this.getLong("uid", 0)
        }
        // A zero uid means the arguments were missing, so the dialog is closed rather than shown
        // empty.
        if (uid == 0L) dismiss()

        // initData sends its request here and returns at once; its callback may fire after
        // initViewpager has already built the pages.
        initData()

        initViewpager()

        binding.clubListBtn.setOnClickListener(this)
        binding.clubTaskBtn.setOnClickListener(this)
        binding.rule.setOnClickListener(this)
        binding.joinClub.setOnClickListener(this)
        binding.viewRoot.setOnClickListener(this)
        binding.topAvatarBg.setOnClickListener(this)
        binding.meRenew.setOnClickListener(this)
        binding.createProtect.setOnClickListener(this)
        binding.meCancelWearBg.setOnClickListener(this)
        binding.clubFail.setOnClickListener(this)
        binding.clubChangeName.setOnClickListener(this)
        binding.remindButton.setOnClickListener(this)

        return binding.root
    }

    /**
     * Shows the tab indicator and sets its starting left margin and the tab width that
     * onPageScrolled uses for its translation.
     */
    private fun initLine() {
        binding.buttonLine.visibility = View.VISIBLE


        radioButtonWidth = OtherUtils.dpToPx(68)

        val layoutParams = binding.buttonLine.layoutParams as ConstraintLayout.LayoutParams
        // The left margin is half of (tab width minus 19dp) plus 14dp, and the bottom margin is
        // 5dp. At a density of 2, 68dp is 136px, 19dp is 38px and 14dp is 28px, so the margin is
        // (136 - 38) / 2 + 28 = 77px, using integer division.
        layoutParams.setMargins(
            (radioButtonWidth - OtherUtils.dpToPx(19)) / 2 + OtherUtils.dpToPx(14),
            0,
            0,
            OtherUtils.dpToPx(5)
        )
        binding.buttonLine.layoutParams = layoutParams
    }

    /**
     * Builds the pager pages. The club list page is always present. The task page, the "to user"
     * card and the indicator are added only when RoomManager.isAnchor() is false, so an anchor's
     * pager has one page and a viewer's has two.
     */
    private fun initViewpager() {
        val fragments = mutableListOf<Fragment>()

        val clubListFragment = RoomClubListFragment()
        val bundle = Bundle()
        bundle.putLong("uid", uid)
        clubListFragment.arguments = bundle
        fragments.add(clubListFragment)

        // An anchor gets the rename button instead of the task tab, card and indicator.
        if (RoomManager.isAnchor()) {
            binding.clubChangeName.visibility = View.VISIBLE
        } else {

            binding.clubTaskBtn.visibility = View.VISIBLE
            initMeData()
            initLine()


            val roomClubTaskFragment = RoomClubTaskFragment()
            val taskBundle = Bundle()
            taskBundle.putLong("uid", uid)
            roomClubTaskFragment.arguments = taskBundle
            fragments.add(roomClubTaskFragment)
        }


        val adapter = IndexFragmentStatePagerAdapter(childFragmentManager)
        adapter.setFragments(fragments)

        binding.viewpager.adapter = adapter
        // With at most two pages, a limit of 1 keeps both pages alive while either one is shown.
        binding.viewpager.offscreenPageLimit = 1

        binding.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                if (radioButtonWidth != 0) {
                    // The indicator moves one tab width per page, plus the fraction dragged so
                    // far. With a width of 136px, position 0 and offset 0.5, translationX is 68px;
                    // at position 1 and offset 0 it is 136px.
                    binding.buttonLine.translationX =
                        radioButtonWidth * position + radioButtonWidth * positionOffset
                }
            }

            override fun onPageSelected(position: Int) {
                setTabSize(position)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
        // The start page matches the page list: index 0 for an anchor, whose list has one page,
        // and index 1, the task page, otherwise. The refresh is called directly on the shown
        // fragment, and the cast requires both page classes to extend BaseKtFragment.
        if (RoomManager.isAnchor()) {
            binding.viewpager.currentItem = 0
            val baseKtFragment = fragments[0] as BaseKtFragment
            baseKtFragment.onFragmentRefresh()
        } else {
            binding.viewpager.currentItem = 1
            val baseKtFragment = fragments[1] as BaseKtFragment
            baseKtFragment.onFragmentRefresh()
        }
    }

    /**
     * Position 0 checks the list tab and any other position checks the task tab; the checked tab
     * gets 16dip text and the other gets 14dip.
     */
    private fun setTabSize(position: Int) {
        if (position == 0) {
            binding.clubListBtn.isChecked = true
            binding.clubListBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
            binding.clubTaskBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
        } else {
            binding.clubTaskBtn.isChecked = true
            binding.clubListBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
            binding.clubTaskBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
        }
    }

    override fun onStart() {
        // Set before super.onStart() so the value is already assigned when the base class's
        // onStart runs.
        dimAmount = 0.3f
        super.onStart()
    }

    override fun onClick(view: View) {
        // Several branches need an Activity, to start screens or show dialogs, so all clicks are
        // ignored once the dialog is detached.
        if(activity == null) return
        when (view.id) {
            R.id.join_club -> {
                //加入公会
                joinClub(false)
            }
            // Calls the same join endpoint as join_club; the flag only selects the renewal toast.
            R.id.me_renew -> {
                //自己续费公会会员
                joinClub(true)
            }
            R.id.create_protect -> {
                //开通或续费守护
                if (this.data != null) {
                    // Waits for initData's response, since the current ward value comes from
                    // club_panel.
                    if (this.data?.club_panel != null) {
                        RoomHelper.clickProtect(activity, uid, this.data?.club_panel!!.in_club_ward)
                        dismiss()
                    }
                }
            }
            R.id.me_cancel_wear_bg -> {
                //佩戴到主页展示位
                if (dataMe != null && dataMe!!.to_user_club_panel != null) {
                    // When the badge is already worn (to_user_club_badge == 1), badgeClub is sent
                    // only after the confirm dialog's yes button; otherwise it is sent at once.
                    // Both cases call the same endpoint.
                    if(dataMe!!.to_user_club_panel.to_user_club_badge == 1){
                        val roomCustomDialog = RoomCustomDialog()
                        val bundle = Bundle()
                        bundle.putString("title",resources.getString(R.string.cancel_wearing))
                        bundle.putString("content",resources.getString(R.string.confirm_cancel_wearing))
                        roomCustomDialog.arguments = bundle
                        roomCustomDialog.show(childFragmentManager, "RoomCustomDialog")
                        roomCustomDialog.setOnYesClickListener(object : OnYesClickListener {
                            override fun onYesClick() {
                                badgeClub()
                            }

                        })
                    }else {
                        badgeClub()
                    }
                }
            }
            R.id.view_root -> {
                //关闭
                dismiss()
            }
            R.id.rule -> {
                //公会规则
                if (this.data != null) {
                    // The rule text is the club_intro field of club_panel, so nothing opens before
                    // initData succeeds.
                    if (this.data?.club_panel != null) {
                        RankRuleDialog(activity, this.data?.club_panel!!.club_intro).show()
                    }
                }
            }
            R.id.top_avatar_bg -> {
                //用户头像点击
                val intent = Intent(activity, HomepageActivity::class.java)
                intent.putExtra("uid", uid)
                startActivity(intent)
                dismiss()
            }
            R.id.club_fail -> {
                // The create dialog goes on the activity's fragment manager instead of
                // childFragmentManager, so it stays open after dismiss() below removes this
                // dialog.
                activity?.let {
                    val supportFragmentManager =
                        activity?.supportFragmentManager
                    if (supportFragmentManager != null) {
                        val roomClubCreateDialog = RoomClubCreateDialog()
                        roomClubCreateDialog.show(
                            supportFragmentManager,
                            "RoomClubCreateDialog"
                        )
                    }
                }
                dismiss()
            }
            // Tab taps set the page and also call setTabSize directly, so the text sizes update
            // even when the tapped page is already shown.
            R.id.club_list_btn -> {
                binding.viewpager.currentItem = 0
                setTabSize(0)
            }
            R.id.club_task_btn -> {
                binding.viewpager.currentItem = 1
                setTabSize(1)
            }
            R.id.club_change_name -> {
                // The rename dialog gets the club_rename_bean_txt from club_panel as its "tips"
                // argument; the tap is ignored until initData's response has been parsed.
                if (this.data?.club_panel != null) {
                    val roomClubRenameDialog = RoomClubRenameDialog()
                    val bundle = Bundle()
                    bundle.putString(
                        "tips",
                        this.data?.club_panel!!.club_rename_bean_txt
                    )
                    roomClubRenameDialog.arguments = bundle
                    roomClubRenameDialog.show(childFragmentManager, "RoomClubRenameDialog")
                }
            }
            R.id.remind_button -> {
                //公会提醒开关
                if (dataMe != null && dataMe!!.to_user_club_panel != null) {
                    clubNotify()
                }
            }
        }
    }

    /**
     * 公会信息
     */
    fun initData() {
        // With no room state there is no room_id to send, so the panel is never requested and the
        // header keeps its layout defaults.
        val roomStateInfo = RoomManager.getRoomStateInfo() ?: return
        val strRequest =
            "club_panel&uid=${uid}&room_id=${roomStateInfo.id}"
        val apiUserInfo = ApiUtils.getApiUserInfo(strRequest)
        val request = JsonObjectRequest(
            apiUserInfo, null,
            { response ->
                try {
                    // A null result from decodeJson skips every update. Any exception in the parse
                    // or binding steps is caught below, and views already set before it keep their
                    // new values.
                    val json = MySingleton.decodeJson(activity, response)
                    if (json != null) {
                        this.data = JSON.parseObject(json.toString(), ClubPanelData::class.java)

                        if (this.data != null && this.data?.club_panel != null) {
                            // A non-member (is_join_club == 0) gets text on the join button:
                            // first_club_bean_txt when is_new_join_club == 1, otherwise
                            // club_bean_txt. A member gets club_bean_txt on the renew button
                            // instead.
                            if (this.data!!.club_panel.is_join_club == 0) {
                                //未加入公会 显示加入公会
                                if (this.data!!.club_panel.is_new_join_club == 1) {
                                    binding.joinClub.text = this.data!!.club_panel.first_club_bean_txt
                                } else {
                                    binding.joinClub.text = this.data!!.club_panel.club_bean_txt
                                }

                            } else {
                                binding.meRenew.text = this.data!!.club_panel.club_bean_txt
                            }

                            ImageUtil.loadImage(
                                binding.topAvatar,
                                this.data!!.club_panel.avatar,
                                false,
                                true,
                                0f
                            )
                            binding.nickname.text = this.data!!.club_panel.nickname

                            // gender 2 selects the nv background, icon and mainColor text; any
                            // other value, including 0, selects the nan set.
                            if (this.data!!.club_panel.gender == 2) {
                                binding.age.setBackgroundResource(R.drawable.nv_bg)
                                binding.sex.setBackgroundResource(R.drawable.icon_grzy_nv)
                                binding.age.setTextColor(resources.getColor(R.color.mainColor))
                            } else {
                                binding.age.setBackgroundResource(R.drawable.nan_bg)
                                binding.sex.setBackgroundResource(R.drawable.icon_grzy_nan)
                                binding.age.setTextColor(resources.getColor(R.color.boy_age_color))
                            }

                            if (RoomManager.isAnchor()) {
                                // club_state -1 shows the clubFail button to anchors, which opens
                                // RoomClubCreateDialog; for non-anchors this visibility is never
                                // changed here.
                                if (this.data!!.club_panel.club_state == -1) {
                                    binding.clubFail.visibility = View.VISIBLE
                                } else {
                                    binding.clubFail.visibility = View.GONE
                                }
                            }

                            binding.age.text = this.data!!.club_panel.age
                            binding.sign.text = this.data!!.club_panel.sign

                            val live_level = this.data!!.club_panel.live_level
                            val wealth_level = this.data!!.club_panel.wealth_level

                            UserUtils.userLiveLevel(binding.liveLevel, live_level)
                            UserUtils.userLevel(binding.level, wealth_level)

                            // A level of 0 hides its badge after UserUtils has drawn it.
                            binding.liveLevel.visibility = if (live_level == 0) View.GONE else View.VISIBLE
                            binding.level.visibility = if (wealth_level == 0) View.GONE else View.VISIBLE

                            binding.clubNumber.text =
                                "(成员${this.data!!.club_panel.club_member_count}人)"
                            // club_level arrives as a string; toInt() throws on non-numeric text,
                            // which ends the binding at this step through the catch below.
                            binding.clubBg.setImageResource(
                                ImageRes.getHostClubBg(
                                    this.data!!.club_panel.club_level.toInt()
                                )
                            )
                            binding.clubLevel.text = this.data!!.club_panel.club_level
                            binding.clubName.text = this.data!!.club_panel.club_name
                            binding.progressBarText.text =
                                "${this.data!!.club_panel.next_club_level_percent}%"
                            // The percent string is parsed as a double and truncated, so "42.7"
                            // shows as 42.7% in the text and 42 on the bar.
                            binding.progressBar.progress = this.data!!.club_panel.next_club_level_percent.toDouble().toInt()


                        }

                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }) { _ ->
        }
        request.retryPolicy =
            DefaultRetryPolicy(5000, 3, 1f)
        val requestQueue = MySingleton.requestQueue
        // A null queue drops the request without any error.
        requestQueue?.add(request)
    }

    /**
     * Loads the membership card for uid in this room. On every parsed response it sets the protect
     * button. For members it also grows the pager to 205dp, shows meLayout and fills the card.
     */
    private fun initMeData() {
        val roomStateInfo = RoomManager.getRoomStateInfo() ?: return
        val strRequest =
            "is_join_club|to_user_club_panel&uid=${uid}&room_id=${roomStateInfo.id}"
        val apiUserInfo = ApiUtils.getApiUserInfo(strRequest)
        val request = JsonObjectRequest(
            apiUserInfo, null,
            { response ->
                try {
                    val json = MySingleton.decodeJson(activity, response)
                    if (json != null) {
                        dataMe = JSON.parseObject(json.toString(), ToUserClubPanelData::class.java)

                        // A missing panel or ward counts as 0, so the protect button reads "open"
                        // unless the ward is above 0.
                        val to_user_club_ward = if(dataMe?.to_user_club_panel?.to_user_club_ward != null) dataMe?.to_user_club_panel?.to_user_club_ward else 0
                        binding.createProtect.text = resources.getString(
                            if (to_user_club_ward!! > 0) {
                                R.string.shouhu_renew
                            } else {
                                R.string.shouhu_open
                            }
                        )
                        binding.createProtect.visibility = View.VISIBLE

                        // A non-member only gets the join button. The early return leaves meLayout
                        // hidden and the pager height unchanged.
                        if (dataMe != null && dataMe!!.is_join_club == 0) {
                            //未加入公会 显示加入公会
                            binding.joinClub.visibility = View.VISIBLE
                            return@JsonObjectRequest
                        }


                        var layoutParams = binding.viewpager.layoutParams
                        layoutParams.height = OtherUtils.dpToPx(205)
                        binding.viewpager.layoutParams = layoutParams

                        binding.meLayout.visibility = View.VISIBLE
                        //to_user_club_panel
                        if (dataMe != null && dataMe!!.to_user_club_panel != null) {

                            ImageUtil.loadImage(
                                binding.meAvatar,
                                dataMe!!.to_user_club_panel.avatar,
                                false,
                                true,
                                0f
                            )
                            binding.meNickname.text = dataMe!!.to_user_club_panel.nickname

                            if (dataMe!!.to_user_club_panel.gender == 2) {
                                binding.meAge.setBackgroundResource(R.drawable.nv_bg)
                                binding.meSex.setBackgroundResource(R.drawable.icon_grzy_nv)
                                binding.meAge.setTextColor(resources.getColor(R.color.mainColor))
                            } else {
                                binding.meAge.setBackgroundResource(R.drawable.nan_bg)
                                binding.meSex.setBackgroundResource(R.drawable.icon_grzy_nan)
                                binding.meAge.setTextColor(resources.getColor(R.color.boy_age_color))
                            }

                            // to_user_club_notify 1 shows the on icon; 0 or any other value shows
                            // the off icon. clubNotify redraws this icon after each toggle.
                            binding.remindButton.setImageResource(
                                if (dataMe!!.to_user_club_panel.to_user_club_notify == 1) {
                                    R.drawable.xdxh_on
                                } else {
                                    R.drawable.xdxh_off
                                }
                            )

                            binding.meAge.text = dataMe!!.to_user_club_panel.age

                            // An empty club name hides both the club badge and the protect badge.
                            // Otherwise a ward above 0 shows the protect badge in place of the
                            // club badge.
                            if (!TextUtils.isEmpty(dataMe!!.to_user_club_panel.to_user_club_name)) {
                                if(to_user_club_ward!! > 0){
                                    binding.meClubBg.visibility = View.GONE
                                    binding.meClubLevel.visibility = View.GONE
                                    binding.meClubName.visibility = View.GONE
                                    binding.meProtect.visibility = View.VISIBLE
                                    binding.meProtectText.visibility = View.VISIBLE
                                    // The ward is used as a 1-based index: ward 1 takes
                                    // protectBg[0] and ward 2 takes protectBg[1].
                                    binding.meProtect.setImageResource(ImageRes.protectBg[to_user_club_ward - 1])
                                    binding.meProtectText.text = "${dataMe!!.to_user_club_panel.to_user_club_level} ${dataMe!!.to_user_club_panel.to_user_club_name}"
                                }else {
                                    binding.meClubBg.visibility = View.VISIBLE
                                    binding.meClubLevel.visibility = View.VISIBLE
                                    binding.meClubName.visibility = View.VISIBLE
                                    binding.meProtect.visibility = View.GONE
                                    binding.meProtectText.visibility = View.GONE
                                    // to_user_club_level is a numeric string; the same int value
                                    // selects the badge image and the level text colour.
                                    binding.meClubBg.setImageResource(
                                        ImageRes.getClubBg(dataMe!!.to_user_club_panel.to_user_club_level.toInt())
                                    )
                                    binding.meClubLevel.text =
                                        dataMe!!.to_user_club_panel.to_user_club_level
                                    binding.meClubLevel.setTextColor(
                                        ImageRes.getClubTextColor(
                                            dataMe!!.to_user_club_panel.to_user_club_level.toInt()
                                        )
                                    )
                                    binding.meClubName.text =
                                        dataMe!!.to_user_club_panel.to_user_club_name
                                }
                            } else {
                                binding.meClubBg.visibility = View.GONE
                                binding.meClubLevel.visibility = View.GONE
                                binding.meClubName.visibility = View.GONE
                                binding.meProtect.visibility = View.GONE
                                binding.meProtectText.visibility = View.GONE
                            }

                            binding.meEndAt.text =
                                dataMe!!.to_user_club_panel.to_user_club_end_at_text
                            binding.meExpText.text =
                                dataMe!!.to_user_club_panel.to_user_club_exp_text
                            // Badge value 1 means the badge is worn, so the button offers "cancel
                            // wearing"; any other value offers "wear badge". The click handler in
                            // onClick branches on the same field.
                            binding.meCancelWearBg.background =
                                if (dataMe!!.to_user_club_panel.to_user_club_badge == 1) {
                                    resources.getDrawable(R.drawable.btn_gradient_2fe7b0_22dea5)
                                } else {
                                    resources.getDrawable(R.drawable.btn_gradient_ff725b)
                                }
                            binding.meCancelWear.text =
                                if (dataMe!!.to_user_club_panel.to_user_club_badge == 1) {
                                    resources.getString(R.string.cancel_wearing)
                                } else {
                                    resources.getString(R.string.wearing_badges)
                                }

                            binding.meProgressBarText.text =
                                "${dataMe!!.to_user_club_panel.to_user_club_next_level_percent}%"
                            // Same truncation as the header bar: "42.7" gives a progress of 42.
                            binding.meProgressBar.progress = dataMe!!.to_user_club_panel.to_user_club_next_level_percent.toDouble().toInt()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }) { _ ->
        }
        request.retryPolicy =
            DefaultRetryPolicy(5000, 3, 1f)
        val requestQueue = MySingleton.requestQueue
        requestQueue?.add(request)
    }

    /**
     * 加入或续费公会
     */
    private fun joinClub(isRenew: Boolean) {
        // The target goes only in to_uid; unlike the panel requests, no room id or room state is
        // needed.
        val strRequest =
            "&to_uid=${uid}"
        val apiUserInfo = ApiUtils.getApiClubJoin(strRequest)
        val request = JsonObjectRequest(
            apiUserInfo, null,
            { response ->
                runCatching {
                    val `object` = MySingleton.decodeJson(activity, response)
                    `object`?.run {
                        // A decoded response counts as success. The toast text depends on isRenew,
                        // then the dialog closes and PushUtils.settingPermission is called with
                        // the activity.
                        activity.toast(resources.getString(if (isRenew) R.string.noble_renew_tips else R.string.toast_join_success))
                        dismiss()
                        PushUtils.settingPermission(activity)
                    }
                }
            }) { _ ->
        }
        request.retryPolicy =
            DefaultRetryPolicy(5000, 3, 1f)
        val requestQueue = MySingleton.requestQueue
        requestQueue?.add(request)
    }

    /**
     * 公会提醒开关
     */
    private fun clubNotify() {
        val strRequest =
            "&to_uid=${uid}"
        // The value is captured when the tap happens. A value of 1 calls the close endpoint, while
        // 0 or null calls the open endpoint.
        val integer = dataMe?.to_user_club_panel?.to_user_club_notify
        val apiUserInfo = if(integer != null && integer == 1) {
            ApiUtils.getApiClubCloseNotify(strRequest)
        }else {
            ApiUtils.getApiClubOpenNotify(strRequest)
        }
        val request = JsonObjectRequest(
            apiUserInfo, null,
            { response ->
                try {
                    val `object` = MySingleton.decodeJson(activity, response)
                    `object`?.run {
                        if(dataMe?.to_user_club_panel != null) {
                            // On success the local flag becomes the opposite of the captured
                            // value: 1 becomes 0 and anything else becomes 1. The icon below is
                            // then redrawn from the updated field.
                            dataMe?.to_user_club_panel?.to_user_club_notify = if(integer != null && integer == 1) {
                                0
                            }else {
                                1
                            }
                        }
                        binding.remindButton.setImageResource(
                            if (dataMe != null && dataMe!!.to_user_club_panel != null && dataMe!!.to_user_club_panel.to_user_club_notify == 1) {
                                R.drawable.xdxh_on
                            } else {
                                R.drawable.xdxh_off
                            }
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }) { _ ->
        }
        request.retryPolicy =
            DefaultRetryPolicy(5000, 3, 1f)
        val requestQueue = MySingleton.requestQueue
        requestQueue?.add(request)
    }

    /**
     * 佩戴到主页公会徽章位
     */
    private fun badgeClub() {
        // The same endpoint is called both to wear and to cancel wearing; onClick only adds a
        // confirmation for the cancel case.
        val strRequest =
            "&to_uid=${uid}"
        val apiUserInfo = ApiUtils.getApiClubSetBadge(strRequest)
        val request = JsonObjectRequest(
            apiUserInfo, null,
            { response ->
                runCatching {
                    val `object` = MySingleton.decodeJson(activity, response)
                    `object`?.run {
                        // requireContext() throws if the fragment has detached by the time the
                        // response arrives; runCatching absorbs that, so no toast is shown and
                        // dismiss() is skipped.
                        toast(requireContext().resources.getString(R.string.toast_control_success))
                        dismiss()
                    }
                }
            }) { _ ->
        }
        request.retryPolicy =
            DefaultRetryPolicy(5000, 3, 1f)
        val requestQueue = MySingleton.requestQueue
        requestQueue?.add(request)
    }
}
