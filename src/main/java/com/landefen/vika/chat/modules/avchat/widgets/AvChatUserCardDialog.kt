/*
 * Shows another user's profile card as a dialog during a video chat and offers actions on that
 * user. onActivityCreated reads the target uid from the arguments and calls initData, which
 * requests the user page over Volley, parses the reply into UserCardData, keeps it in
 * mUserCardData and binds it to the views. Every tap goes through onClick, which does nothing
 * until that data has arrived, then opens screens, copies the id or starts the favorite,
 * unfavorite or sign-in requests. All requests put mUid into their query fragments, and the page
 * and favorite requests also add the coordinates from LocateHelper when one of them is positive.
 */
package com.landefen.vika.chat.modules.avchat.widgets

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.landefen.utils.AppUtils
import com.landefen.utils.BaiduLoc.LocateHelper
import com.landefen.utils.BaseFragmentDialog
import com.landefen.utils.ImageRes
import com.landefen.utils.MMKVUtils
import com.landefen.utils.ext.toast
import com.landefen.vika.R
import com.landefen.vika.chat.customview.PopConfirmView
import com.landefen.vika.chat.http.DefaultRetryPolicy
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.im.NIMManger
import com.landefen.vika.chat.init.AppHelper
import com.landefen.vika.chat.model.SignSuccessBean
import com.landefen.vika.chat.model.UserCardData
import com.landefen.vika.chat.modules.avchat.activity.AvChatViewActivity
import com.landefen.vika.chat.modules.avchat.fragment.AVChatGiftPickerDialogFragment
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper
import com.landefen.vika.chat.modules.chatroom.widget.dialog.RoomSignInDialog
import com.landefen.vika.chat.modules.homepage.HomepageActivity
import com.landefen.vika.chat.modules.homepage.fragment.GiftWallDialogFragment
import com.landefen.vika.chat.modules.homepage.widget.RemarkDialog
import com.landefen.vika.chat.modules.me.ContactUsActivity
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.chat.utils.UserUtils
import com.landefen.vika.databinding.DialogAvChatCardBinding
import com.alibaba.fastjson.JSON
import com.android.volley.toolbox.JsonObjectRequest
import org.json.JSONObject

/**
 * A dialog fragment that is also the click listener for each action view on the card.
 */
class AvChatUserCardDialog : BaseFragmentDialog(), View.OnClickListener {

    /**
     * Assigned in onCreateView and used by onActivityCreated and by the response callback of
     * initData.
     */
    private lateinit var binding: DialogAvChatCardBinding
    /**
     * Target user id read from the "uid" argument; it stays 0 when the fragment has no arguments.
     */
    private var mUid = 0L
    /**
     * Null until the user page reply is parsed. While it is null, onClick ignores every tap, so a
     * failed request leaves the card's buttons inert.
     */
    private var mUserCardData: UserCardData? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching to the container; the returned root becomes the dialog's
        // content.
        binding = DialogAvChatCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // mUid must be set before initData runs, because the request URL is built from it. Without
        // arguments no request is sent and the card stays empty.
        arguments?.apply {
            mUid = getLong("uid")
            initData()
            // Runs after initData has already built its URL, so that first request uses whatever
            // coordinates LocateHelper held at that moment.
            AppHelper.initLocate(this@AvChatUserCardDialog)
        }

        // One listener serves all ten action views; onClick tells them apart by view id.
        binding.itemAvatar.setOnClickListener(this)
        binding.itemReport.setOnClickListener(this)
        binding.itemGiftWall.setOnClickListener(this)
        binding.itemNicknameEdit.setOnClickListener(this)
        binding.itemIdCopy.setOnClickListener(this)
        binding.itemGift.setOnClickListener(this)
        binding.itemFav.setOnClickListener(this)
        binding.itemHomepage.setOnClickListener(this)
        binding.itemSignIn.setOnClickListener(this)
        binding.itemChat.setOnClickListener(this)
    }

    override fun onStart() {
        // Assigned before super.onStart() so the base class already sees 0.0 when its own start
        // logic runs.
        dimAmount = 0.0f
        super.onStart()
    }

    override fun onClick(v: View) {
        // apply exposes nickname, avatar, is_fav and check_in_tips from the loaded card
        // unqualified inside each branch.
        mUserCardData?.apply {
            when (v.id) {
                // Same action as item_homepage: opens the profile screen with "room" as the
                // created_in extra.
                R.id.item_avatar -> {
                    startActivity(
                        Intent(activity, HomepageActivity::class.java).putExtra("uid", mUid)
                            .putExtra("created_in", "room")
                    )
                    dismiss()
                }

                R.id.item_chat -> {// 发消息
                    // A user cannot message themselves; a toast is shown and the card stays open.
                    if (mUid == MMKVUtils.getUid()) {
                        activity.toast(resources.getString(R.string.do_chat_tips))
                    } else {
                        activity?.apply {
                            // Opens the chat only while the host activity is not finishing. The
                            // card is dismissed only when the chat is actually opened.
                            if (!isFinishing && mUid != MMKVUtils.getUid()) {
                                NIMManger.startActivity(requireActivity(), mUid, nickname, avatar)
                                dismiss()
                            }
                        }

                    }
                }

                R.id.item_fav -> {
                    if (MMKVUtils.getUid() == mUid) {
                        activity.toast(
                            resources.getString(R.string.do_fav_tips)
                        )
                    } else {
                        // Picks the request from is_fav as it was when the card loaded. The card
                        // is dismissed at once, so the reply's toast and status update arrive
                        // after it has closed.
                        if (is_fav) doCancelFav() else doFav()
                        dismiss()
                    }
                }

                R.id.item_gift -> {// 送礼
                    // showGiftView shows nothing unless the host is AvChatViewActivity, but the
                    // card is dismissed either way.
                    showGiftView(mUid, nickname, avatar)
                    dismiss()
                }
                R.id.item_gift_wall -> {
                    // The gift wall receives the uid and the unremarked nickname, not the remark
                    // name shown on the card.
                    val giftWallDialogFragment = GiftWallDialogFragment()
                    val bundle = Bundle()
                    bundle.putLong("uid", mUid)
                    bundle.putString("name", nickname)
                    giftWallDialogFragment.arguments = bundle
                    // With no host activity, nothing is shown, yet the card is still dismissed
                    // below.
                    activity?.supportFragmentManager?.let { manager ->
                        giftWallDialogFragment.show(manager, "GiftWallDialogFragment")
                    }
                    dismiss()
                }

                R.id.item_homepage -> {
                    startActivity(
                        Intent(activity, HomepageActivity::class.java).putExtra("uid", mUid)
                            .putExtra("created_in", "room")
                    )
                    dismiss()
                }
                R.id.item_id_copy -> {
                    // Copies the numeric id as plain text, for example "1001".
                    AppUtils.copyTextToClipboard(activity, mUid.toString())
                    dismiss()
                }
                R.id.item_nickname_edit -> {
                    // The remark dialog is opened before this card is dismissed.
                    showRemarks()
                    dismiss()
                }

                R.id.item_report -> {
                    activity?.let {
                        // Opens the report screen for target type "user" with this uid; the card
                        // closes even when there is no activity.
                        ContactUsActivity.startIntent(
                            it,
                            "user",
                            mUid,
                            true
                        )
                    }
                    dismiss()
                }
                R.id.item_sign_in -> {// 签到
                    // Asks for confirmation first, using the server-supplied check_in_tips. The
                    // card stays open here and initSign dismisses it on success.
                    PopConfirmView.getInstance().setTitle(resources.getString(R.string.room_sign))
                        .setTips(check_in_tips)
                        .setText(resources.getString(R.string.is_sign_to_their))
                        .setYesClickListener {
                            // All arguments are empty, so initSign appends none of the c_
                            // parameters.
                            initSign("", "", "", "", "")
                        }.show(activity)
                }
                else -> {
                }
            }
        }
    }


    /**
     * user page
     */
    private fun initData() {
        // Query fragment passed to ApiUtils.getApiUserPage; with mUid 1001 it is
        // "&name=card&uid=1001&from_track=user_card&created_in=video_chat&created_in_id=1001".
        var urlStr =
            ("&name=card&uid=" + mUid + "&from_track=user_card&created_in=video_chat&created_in_id=" + mUid)
        // Coordinates are added only when at least one is positive; latitude goes in x and
        // longitude in y, e.g. 31.2 and 121.5 give "&x=31.2&y=121.5".
        if (LocateHelper.LATITUDE > 0 || LocateHelper.LONGITUDE > 0) urlStr += "&x=" + LocateHelper.LATITUDE + "&y=" + LocateHelper.LONGITUDE
        val jsonObjectRequest = JsonObjectRequest(ApiUtils.getApiUserPage(urlStr), null,
            { response: JSONObject? ->
                try {
                    // A null result from decodeJson leaves the card unbound and mUserCardData
                    // null.
                    val json = MySingleton.decodeJson(activity, response)
                    if (json != null) {
                        val bean = JSON.parseObject(json.toString(), UserCardData::class.java)
                        // Stored before binding, so actions work even if a later binding step
                        // throws.
                        mUserCardData = bean
                        bean?.apply {
                            ImageUtil.loadImage(
                                binding.itemAvatar,
                                avatar,
                                false,
                                true,
                                0f
                            )
                            ImageUtil.loadImage(
                                binding.layoutBg,
                                background,
                                8f, 8f, 0f, 0f, false
                            )
                            // A non-empty remark name replaces the nickname as the title, and the
                            // real nickname moves to the secondary line; that line is never hidden
                            // again once shown.
                            if (!TextUtils.isEmpty(remark_name)) {
                                binding.itemNickname.text = remark_name
                                binding.itemNicknameRemark.text = "(昵称:$nickname)"
                                binding.itemNicknameRemark.visibility = View.VISIBLE
                            } else {
                                binding.itemNickname.text = nickname
                            }
                            binding.itemId.text = String.format(
                                resources.getString(R.string.app_id),
                                mUid
                            )
                            // Joins city and distance with a middle dot: city "Shanghai" and
                            // distance "2km" give "Shanghai·2km", and distance alone gives "·2km".
                            if (!TextUtils.isEmpty(city) || !TextUtils.isEmpty(distance_text)) {
                                binding.itemLocation.text = ((if (TextUtils.isEmpty(
                                        city
                                    )
                                ) "" else city) +
                                        (if (TextUtils.isEmpty(distance_text)) "" else "·$distance_text"))
                                binding.itemLocation.visibility = View.VISIBLE
                            } else {
                                binding.itemLocation.visibility = View.GONE
                            }
                            UserUtils.userLiveLevel(binding.itemLiveLevel, live_level)
                            UserUtils.userLevel(binding.itemLevel, wealth_level)
                            // Only gender 2 gets the female styling; any other value, including 0,
                            // gets the male styling.
                            if (gender == 2) {// 女
                                binding.itemAge.setBackgroundResource(R.drawable.nv_bg)
                                binding.itemSex.setBackgroundResource(R.drawable.icon_grzy_nv)
                                binding.itemAge.setTextColor(resources.getColor(R.color.mainColor))
                            } else {// 男
                                binding.itemAge.setBackgroundResource(R.drawable.nan_bg)
                                binding.itemSex.setBackgroundResource(R.drawable.icon_grzy_nan)
                                binding.itemAge.setTextColor(resources.getColor(R.color.boy_age_color))
                            }
                            if (noble_level > 0) {
                                // noble_level is 1-based, so level 3 shows imageNoble[2]. A level
                                // above the array size throws, and the catch below stops the rest
                                // of the binding.
                                binding.itemNoble.setImageResource(ImageRes.imageNoble[noble_level - 1])
                                binding.itemNoble.visibility = View.VISIBLE
                            } else {
                                binding.itemNoble.visibility = View.GONE
                            }
                            if (!TextUtils.isEmpty(in_club_name)) {
                                // A positive ward value shows the protect badge, taken from
                                // protectBg[ward - 1], instead of the regular club badge, with
                                // text such as "5 name".
                                if (in_club_ward > 0) {//显示特殊贵族
                                    binding.itemClubBg.visibility = View.GONE
                                    binding.itemClubLevel.visibility = View.GONE
                                    binding.itemClubName.visibility = View.GONE
                                    binding.itemProtect.visibility = View.VISIBLE
                                    binding.itemProtectText.visibility = View.VISIBLE
                                    binding.itemProtect.setImageResource(ImageRes.protectBg[in_club_ward - 1])
                                    binding.itemProtectText.text =
                                        in_club_level + " " + in_club_name
                                } else {//显示普通贵族
                                    binding.itemProtect.visibility = View.GONE
                                    binding.itemProtectText.visibility = View.GONE
                                    binding.itemClubBg.visibility = View.VISIBLE
                                    binding.itemClubLevel.visibility = View.VISIBLE
                                    binding.itemClubName.visibility = View.VISIBLE
                                    // in_club_level is a string parsed with toInt; a non-numeric
                                    // value throws, so the remaining fields stay unbound.
                                    binding.itemClubBg.setImageResource(in_club_level.toInt().let {
                                        ImageRes.getClubBg(
                                            it
                                        )
                                    })
                                    binding.itemClubLevel.text = in_club_level
                                    binding.itemClubLevel.setTextColor(in_club_level.toInt().let {
                                        ImageRes.getClubTextColor(it)
                                    })
                                    binding.itemClubName.text = in_club_name
                                }
                            } else {
                                binding.itemClubBg.visibility = View.GONE
                                binding.itemClubLevel.visibility = View.GONE
                                binding.itemClubName.visibility = View.GONE
                                binding.itemProtect.visibility = View.GONE
                                binding.itemProtectText.visibility = View.GONE
                            }

                            binding.itemAge.text = age
                            binding.itemStarSign.text = star_sign
                            binding.itemStarSign.visibility =
                                if (TextUtils.isEmpty(star_sign)) View.GONE else View.VISIBLE
                            // Optional fields get units and are hidden when empty; a height of
                            // "170" shows "170cm".
                            if (!TextUtils.isEmpty(height)) binding.itemHeight.text = "${height}cm"
                            binding.itemHeight.visibility =
                                if (TextUtils.isEmpty(height)) View.GONE else View.VISIBLE
                            if (!TextUtils.isEmpty(weight)) binding.itemWeight.text = "${weight}kg"
                            binding.itemWeight.visibility =
                                if (TextUtils.isEmpty(weight)) View.GONE else View.VISIBLE
                            binding.itemJob.text = job
                            binding.itemJob.visibility =
                                if (TextUtils.isEmpty(job)) View.GONE else View.VISIBLE
                            binding.itemSign.text = sign
                            binding.itemSign.visibility =
                                if (TextUtils.isEmpty(sign)) View.GONE else View.VISIBLE
                            // Sign-in is offered only when the server sends exactly "1".
                            if (TextUtils.equals("1", room_show_check_in)) {//是否显示签到
                                binding.itemSignIn.visibility = View.VISIBLE
                            } else {
                                binding.itemSignIn.visibility = View.GONE
                            }
                            setFavState(is_fav)
                            // The user's own card hides the report and remark actions.
                            if (mUid == MMKVUtils.getUid()) {//自己
                                binding.itemReport.visibility = View.GONE
                                binding.itemNicknameEdit.visibility = View.GONE
                            } else {
                                binding.itemReport.visibility = View.VISIBLE
                                binding.itemNicknameEdit.visibility = View.VISIBLE
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Any parse or binding failure is only printed; views bound before the failure
                    // keep their values.
                    e.printStackTrace()
                }
            }, {}
        )
        // All four requests in this dialog use the same retry policy values.
        jsonObjectRequest.retryPolicy = DefaultRetryPolicy(5000, 3, 1.0f)
        // If the shared request queue is null, the request is silently dropped.
        MySingleton.requestQueue?.add(jsonObjectRequest)
    }


    /**
     * Sends the check-in for mUid. The c_ parameters are appended only when appid is non-empty,
     * and then they all go together; from this card the URL is just "&id=1001".
     */
    private fun initSign(appid: String, ticket: String, randstr: String, route: String, key: String) {
        var urlStr = "&id=$mUid"
        if (!TextUtils.isEmpty(appid))
            urlStr = urlStr + "&c_id=" + appid +
                    "&c_route=" + route + "&c_key=" + key + "&c_ticket=" + ticket + "&c_rand=" + randstr
        val jsonObjectRequest = JsonObjectRequest(ApiUtils.getApiRoomCheckIn(urlStr), null, { response ->
            try {
                // Uses decodeRealJson and then inspects status itself. Only a reply with status, a
                // non-"ok" value and err_code counts as an error; a reply without status is
                // treated as success.
                val json = MySingleton.decodeRealJson(activity, response)
                if (json != null) {
                    if (json.has("status") && json.getString("status") != "ok" && json.has("err_code")) {
                        MySingleton.showErrorCode(context, json)
                    } else {
                        val bean = JSON.parseObject(json.toString(), SignSuccessBean::class.java)
                        // A null parse result makes the !! throw, which is caught and printed, and
                        // the card stays open.
                        val signDialog = RoomSignInDialog(activity, bean!!)
                        signDialog.show()
                        dismiss()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, {
        })
        jsonObjectRequest.retryPolicy = DefaultRetryPolicy(5000, 3, 1.0f)
        MySingleton.requestQueue?.add(jsonObjectRequest)
    }

    /**
     * 取消收藏
     */
    private fun doCancelFav() {
        // Unlike doFav, this also sends room_id set to the target uid.
        var urlStr = ("&to_uid=" + mUid + "&room_id=" + mUid
                + "&created_in=video_chat&created_in_id=" + mUid)
        if (LocateHelper.LATITUDE > 0 || LocateHelper.LONGITUDE > 0) urlStr += "&x=" + LocateHelper.LATITUDE + "&y=" + LocateHelper.LONGITUDE

        val jsonObjectRequest = JsonObjectRequest(ApiUtils.getApiUserFavDelete(urlStr), null, { response ->
            try {
                // Decodes with AppHelper.mContext rather than the fragment's activity.
                val json = MySingleton.decodeJson(AppHelper.mContext, response)
                if (json != null) {
                    // Runs on any non-null decoded reply; it marks the uid as unfavorited in
                    // RoomHelper and shows a toast.
                    RoomHelper.updateFavAnchorStatus(false, mUid)
                    activity.toast(resources.getString(R.string.do_fav_tips_cancel))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, {
        })
        jsonObjectRequest.retryPolicy = DefaultRetryPolicy(5000, 3, 1.0f)
        MySingleton.requestQueue?.add(jsonObjectRequest)
    }

    /**
     * 收藏/喜欢
     */
    private fun doFav() {
        // Same query as the unfavorite request without room_id, e.g.
        // "&to_uid=1001&created_in=video_chat&created_in_id=1001".
        var urlStr = ("&to_uid=" + mUid
                + "&created_in=video_chat&created_in_id=" + mUid)
        if (LocateHelper.LATITUDE > 0 || LocateHelper.LONGITUDE > 0) urlStr += "&x=" + LocateHelper.LATITUDE + "&y=" + LocateHelper.LONGITUDE

        val jsonObjectRequest = JsonObjectRequest(ApiUtils.getApiUserFavCreate(urlStr), null, { response ->
            try {
                val json = MySingleton.decodeJson(AppHelper.mContext, response)
                if (json != null) {
                    // Marks the uid as favorited in RoomHelper once the reply decodes to non-null.
                    RoomHelper.updateFavAnchorStatus(true, mUid)
                    activity.toast(resources.getString(R.string.do_fav_tips_ok))
                }
            } catch (e: Exception) {
                e.printStackTrace()

            }
        }, {
        })
        jsonObjectRequest.retryPolicy = DefaultRetryPolicy(5000, 3, 1.0f)
        MySingleton.requestQueue?.add(jsonObjectRequest)
    }

    /**
     * Sets the favorite button's label and background from the loaded flag. It runs only while
     * binding, so the button does not change after a tap.
     */
    private fun setFavState(favState: Boolean) {
        if (favState) {
            binding.itemFav.text = resources.getString(R.string.rank_item_faved)
            binding.itemFav.background =
                resources.getDrawable(R.drawable.btn_gradient_00cfd5_1dedf2_50, null)
        } else {
            binding.itemFav.text = resources.getString(R.string.index_label_first)
            binding.itemFav.background =
                resources.getDrawable(R.drawable.btn_gradient_00cfd5_1dedf2, null)
        }
    }

    private fun showGiftView(uid: Long, nick_name: String, avator: String) {
        // The gift picker is shown only inside AvChatViewActivity; any other host gets nothing.
        if (activity is AvChatViewActivity) {
            activity?.let {
                // Passes an empty tag together with the target's uid, nickname and avatar.
                AVChatGiftPickerDialogFragment().show(
                    it,
                    it.supportFragmentManager, "", uid, nick_name, avator
                )
            }
        }
    }

    private fun showRemarks() {
        val remarkDialog = RemarkDialog()
        val bundle = Bundle()
        // The current remark is passed so the edit dialog can start from it, or from "" when no
        // card data has loaded.
        bundle.putString("remark_name", mUserCardData?.remark_name ?: "")
        bundle.putLong("uid", mUid)
        remarkDialog.arguments = bundle
        activity?.supportFragmentManager?.let { it ->
            remarkDialog.show(it, "RemarkDialog")
        }
        // Registered after show; on success it reloads the user page through initData, even though
        // this card is dismissed right after showRemarks returns.
        remarkDialog.setOnRemarksSuccessListener {
            initData()
        }
    }
}
