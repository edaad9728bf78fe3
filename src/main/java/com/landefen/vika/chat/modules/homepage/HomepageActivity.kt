/*
 * Shows one user's profile page, chosen by the "uid" extra, and lets the viewer act on it.
 * onCreate reads the extras and registers with EventBus. initView wires the views and sets
 * isPrepared, and onResume then calls initData. initData fetches the profile with Volley, parses
 * it into mHomepageData and hands it to setData, which fills the seats, pet animation, gift wall,
 * sign-in badge, audio sign and dynamic pictures. Nearly every branch compares uid with
 * MMKVUtils.uid to switch between the owner's view (edit, cover, audio sign) and a visitor's view
 * (chat, follow, options menu). All clicks go through onClick, which only shows a toast until the
 * profile has loaded.
 */
package com.landefen.vika.chat.modules.homepage

import com.alibaba.android.arouter.facade.annotation.Route
import android.annotation.SuppressLint
import android.animation.Animator
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.media.MediaPlayer
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import com.landefen.middleware.OnClickConfirmListener
import com.landefen.utils.AppUtils
import com.landefen.utils.BaiduLoc.LocateHelper
import com.landefen.utils.FileUtils
import com.landefen.utils.ImageRes
import com.landefen.utils.ImageUtils
import com.landefen.utils.MMKVUtils
import com.landefen.utils.MediaUtil
import com.landefen.utils.OtherUtils
import com.landefen.utils.PermissionUtils
import com.landefen.utils.UploadManager
import com.landefen.utils.config.AssetUrl
import com.landefen.utils.download.DownloadStatus
import com.landefen.utils.ext.getDp
import com.landefen.utils.ext.toast
import com.landefen.utils.imagepicker.AndroidImagePicker
import com.landefen.vika.R
import com.landefen.vika.chat.base.BaseActivity
import com.landefen.vika.chat.customview.PopLoading
import com.landefen.vika.chat.customview.PopMenuView
import com.landefen.vika.chat.customview.webview.MyWebView
import com.landefen.vika.chat.http.DefaultRetryPolicy
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.im.NIMManger
import com.landefen.vika.chat.init.AppHelper
import com.landefen.vika.chat.model.HomepageData
import com.landefen.vika.chat.model.RoomMusicHistoryData
import com.landefen.vika.chat.model.SignBrokerData
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper
import com.landefen.vika.chat.modules.chatroom.widget.dialog.ConfirmDialog
import com.landefen.vika.chat.modules.chatroom.widget.dialog.RenewBrokerDialog
import com.landefen.vika.chat.modules.dynamic.activity.DynamicPublishActivity
import com.landefen.vika.chat.modules.fav.FansActivity
import com.landefen.vika.chat.modules.fav.FavActivity
import com.landefen.vika.chat.modules.homepage.adapter.GiftWallAdapter
import com.landefen.vika.chat.modules.homepage.fragment.GiftWallDialogFragment
import com.landefen.vika.chat.modules.homepage.widget.RemarkDialog
import com.landefen.vika.chat.modules.invite.InviteDiscipleActivity
import com.landefen.vika.chat.modules.invite.InviteUserActivity
import com.landefen.vika.chat.modules.me.AudioSignActivity
import com.landefen.vika.chat.modules.me.ContactUsActivity
import com.landefen.vika.chat.modules.me.EditInformationActivity
import com.landefen.vika.chat.modules.me.RechargeActivity
import com.landefen.vika.chat.modules.me.widget.MyRoomSelectMusicDialog
import com.landefen.vika.chat.modules.music.adapter.RoomMusicRecordAdapter
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.chat.utils.UserUtils
import com.landefen.vika.databinding.ActivityHomepageBinding
import com.landefen.vika.databinding.ItemIntimateViewBinding
import com.alibaba.fastjson.JSON
import com.android.volley.toolbox.JsonObjectRequest
import com.blankj.utilcode.util.SnackbarUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.Serializable
import java.nio.ByteBuffer
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.libpag.PAGFile
import org.libpag.PAGImageView
import org.libpag.PAGScaleMode

/**
 * Registered with ARouter under this path so the page can be opened by route. Callers must pass a
 * nonzero Long "uid" extra, or onCreate closes the page at once.
 */
@Route(path = "/app/homePageActivity")
class HomepageActivity : BaseActivity(), View.OnClickListener {
    /**
     * Assigned in onCreate before the uid check, so it is set whenever onCreate got that far.
     * exitPag and onDestroy still test isInitialized before touching views.
     */
    private lateinit var binding: ActivityHomepageBinding
    /**
     * Status bar height in pixels, measured in initView. The top bar's height is this value plus
     * 44dp, and setScroll divides by the same sum to get the fade factor.
     */
    private var mStatusBarHeight: Int = 0
    /**
     * Stays null until the first successful initData response. setData and its helpers return
     * early while it is null, and onClick shows the no-network toast instead of acting.
     */
    private var mHomepageData: HomepageData? = null
    /**
     * Id of the profile being shown, read from the extras. Every owner/visitor branch compares it
     * with MMKVUtils.uid.
     */
    private var uid: Long = 0L
    /**
     * Becomes true at the end of initView. While it is false, initData returns without sending a
     * request. When onCreate bails out on uid 0, initView never runs, so the flag stays false.
     */
    private var isPrepared = false
    /**
     * The "created_in" extra. The API query is told about it only when it equals "room".
     */
    private var createdIn: String? = null
    /**
     * Created on first use. It plays only the audio track taken from the pet animation file; the
     * audio sign goes through MediaUtil instead.
     */
    private val mediaPlayer by lazy { MediaPlayer() }

    /** 背面封面 */
    private var changeCover = false

    companion object {
        /**
         * Request code used when opening the dynamic detail screen. onActivityResult reacts only
         * to this code.
         */
        const val REQUEST_CODE = 0x457
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The status bar text style is set before super.onCreate runs.
        setStatusTextBlack(false)
        super.onCreate(savedInstanceState)
        binding = ActivityHomepageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing extra reads as 0L and is treated as invalid. The page then finishes without
        // registering for events or wiring any views.
        uid = intent.getLongExtra("uid", 0L)
        createdIn = intent.getStringExtra("created_in")
        if (uid == 0L) {
            finishAfterTransition()
            return
        }

        // EventBus rejects registering the same subscriber twice, so the call is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        initView()
    }

    private fun initView() {
        // The top bar becomes the status bar height plus 44dp tall, with the status bar height as
        // top padding. Its content therefore sits below the status bar. With a 72px status bar and
        // a 3x density, the height is 72 + 132 = 204px.
        mStatusBarHeight = OtherUtils.getStatusBarHeight(this)
        val params = binding.homepageTopLayout.layoutParams as ConstraintLayout.LayoutParams
        params.height = mStatusBarHeight + OtherUtils.dpToPx(44)
        binding.homepageTopLayout.layoutParams = params
        binding.homepageTopLayout.setPadding(0, mStatusBarHeight, 0, 0)
        // Zoom keeps the pet animation's aspect ratio while filling the view, cropping whatever
        // overflows.
        binding.pag.setScaleMode(PAGScaleMode.Zoom)
        // The owner gets the edit icon at first. setScroll swaps this icon again as the page
        // scrolls.
        if (this.uid == MMKVUtils.uid) {
            binding.homepageEditMore.setImageResource(R.drawable.icon_wode_bianji)
        }
        // The top room button and the bottom room button both read "my room" for the owner and the
        // other wording for visitors.
        binding.homepageRoom.text = if (this.uid == MMKVUtils.uid) {
            resources.getString(R.string.my_room)
        } else {
            resources.getString(R.string.room_other)
        }
        binding.homepageBottom.homepageBottomRoom.text =
            resources.getString(if (this.uid != MMKVUtils.uid) R.string.room_other else R.string.my_room)
        // Every clickable view shares this activity as its listener. onClick tells them apart by
        // view id.
        binding.copyHomepageId.setOnClickListener(this)
        binding.homepageBottom.homepageChatLayout.setOnClickListener(this)
        binding.homepageFavListLayout.setOnClickListener(this)
        binding.homepageFansLayout.setOnClickListener(this)
        binding.homepageDynamicTitleLayout.setOnClickListener(this)
        binding.homepageBottom.homepageFavLayout.setOnClickListener(this)
        binding.homepageEditMore.setOnClickListener(this)
        binding.homepageAvatar.setOnClickListener(this)
        binding.homepageBg.setOnClickListener(this)
        binding.btnSign.setOnClickListener(this)
        binding.homepageBack.setOnClickListener(this)
        binding.homepageRoom.setOnClickListener(this)
        binding.homepageInviteLayout.setOnClickListener(this)
        binding.homepageDiscipleLayout.setOnClickListener(this)

        binding.homepageBottom.homepageBottomRoomLayout.setOnClickListener(this)
        binding.userInfoBg.setOnClickListener(this)
        binding.homepageDynamicNoData.setOnClickListener(this)
        binding.homepageMusicLayout.setOnClickListener(this)
        binding.homepageGiftLayout.setOnClickListener(this)
        binding.audioStart.setOnClickListener(this)
        binding.audioModify.setOnClickListener(this)
        binding.noAudio.setOnClickListener(this)
        binding.like.setOnClickListener(this)
        binding.itemJoinBroker.setOnClickListener(this)
        binding.itemSignBroker.setOnClickListener(this)
        binding.itemRenewBroker.setOnClickListener(this)

        // Each of the three bottom buttons gets a top-to-bottom gradient built from two hex colour
        // strings.
        binding.homepageBottom.homepageChatLayout.background =
            ImageUtil.createGradient("549CF7", "347FE9", 0f, GradientDrawable.Orientation.TOP_BOTTOM)
        binding.homepageBottom.homepageFavLayout.background =
            ImageUtil.createGradient("FA446D", "E92C58", 0f, GradientDrawable.Orientation.TOP_BOTTOM)
        binding.homepageBottom.homepageBottomRoomLayout.background =
            ImageUtil.createGradient("29E7AB", "0FBE91", 0f, GradientDrawable.Orientation.TOP_BOTTOM)

        // The scroll listener is attached before isPrepared is set, so the first initData already
        // finds it in place.
        setScroll()
        isPrepared = true
    }

    /**
     * Called from onResume, after a cover upload, after a remark is saved and on an
     * "update_intimate" event. Each call re-requests the whole profile and redraws the page.
     */
    fun initData() {
        if (!isPrepared) {
            return
        }
        // Builds the query fragment passed to ApiUtils. For uid 123 at latitude 31.2 and longitude
        // 121.5, opened from a room, the result is
        // "&name=homepage&uid=123&x=31.2&y=121.5&created_in=room&view_in=homepage&from_track=user_home".
        // Location is added when either coordinate is above zero, with latitude as x and longitude
        // as y.
        var path = "&name=homepage&uid=$uid"
        if (LocateHelper.LATITUDE > 0.0 || LocateHelper.LONGITUDE > 0.0) {
            path += "&x=${LocateHelper.LATITUDE}&y=${LocateHelper.LONGITUDE}"
        }
        if (createdIn != null && createdIn == "room") {
            path += "&created_in=room"
        }
        path += "&view_in=homepage"
        path += "&from_track=user_home"
        val url = ApiUtils.getApiUserPage(path)
        // The error listener is empty, so a failed request leaves the page as it was.
        val request = JsonObjectRequest(url, null, {
            try {
                // decodeJson returns null for a response it does not accept, and then nothing on
                // the page changes. Otherwise the whole response is parsed with fastjson into
                // HomepageData and drawn before the music list is read.
                val json = MySingleton.decodeJson(this, it)
                json?.let { json ->
                    mHomepageData = JSON.parseObject(json.toString(), HomepageData::class.java)
                    setData()
                    // The music history comes from the separate "music_pay_log" string and is
                    // parsed with Gson. If reading it throws, the catch below swallows the error
                    // after setData has already run. The music list and the agent and broker flags
                    // then keep their previous state.
                    val type = object : TypeToken<List<RoomMusicHistoryData.MusicHistoryData>>() {}.type
                    val list = Gson().fromJson<List<RoomMusicHistoryData.MusicHistoryData>>(
                        json.getString("music_pay_log"), type
                    )
                    // Each of these four flags shows its view only when the value is exactly 1.
                    // Any other value hides it.
                    binding.homepageAgent.visibility = if (mHomepageData?.is_agent == 1) View.VISIBLE else View.GONE
                    setMusicData(list)
                    binding.itemJoinBroker.visibility = if (mHomepageData?.can_join_broker == 1) View.VISIBLE else View.GONE
                    binding.itemRenewBroker.visibility = if (mHomepageData?.can_renew_broker == 1) View.VISIBLE else View.GONE
                    binding.itemSignBroker.visibility = if (mHomepageData?.can_sign_broker == 1) View.VISIBLE else View.GONE
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, {
        })
        // Every request in this class uses the same 5000, 3, 1f settings for the project's
        // DefaultRetryPolicy.
        request.retryPolicy = DefaultRetryPolicy(5000, 3, 1f)
        // When the shared queue is null, the request is never sent and no callback runs.
        MySingleton.requestQueue?.add(request)
    }


    /**
     * Draws every profile field from mHomepageData. Runs again on each reload, so every view it
     * touches is set from the new data. Views it only ever makes visible keep that state from
     * earlier loads.
     */
    @SuppressLint("SetTextI18n")
    private fun setData() {
        val homepageData = mHomepageData ?: return
        // initPet and initIntimate read mHomepageData themselves, so they must run after it has
        // been assigned.
        initPet()
        initIntimate()
        // An empty background leaves the view's current image in place rather than clearing it.
        if (!TextUtils.isEmpty(homepageData.background)) {
            ImageUtil.loadImage(binding.homepageBg, homepageData.background)
        }
        ImageUtil.loadImage(binding.homepageAvatar, homepageData.avatar, false, true, 0f)
        ImageUtils.setAvatarFrame(homepageData.avatar_frame, homepageData.avatar_frame_pro, binding.itemAvatarFrame, null)
        // Only visitors get the animated like button image.
        if (uid != MMKVUtils.uid) {
            ImageUtil.setWebp(binding.like, AssetUrl.nearLike2())
        }
        // noble_level is 1-based: level 3 uses imageNoble[2]. Level 0 or below hides the badge.
        if (homepageData.noble_level > 0) {
            binding.homepageNoble.setImageResource(ImageRes.imageNoble[homepageData.noble_level - 1])
            binding.homepageNoble.visibility = View.VISIBLE
        } else {
            binding.homepageNoble.visibility = View.GONE
        }
        val live_level = homepageData.live_level
        val wealth_level = homepageData.wealth_level
        UserUtils.userLiveLevel(binding.homepageLiveLevel, live_level)
        UserUtils.userLevel(binding.homepageWealthLevel, wealth_level)
        // When a remark exists, it replaces the nickname as the main name, and the real nickname
        // moves to the second line through the homepage_nick format.
        if (TextUtils.isEmpty(homepageData.remark_name)) {
            binding.homepageNickname.text = homepageData.nickname
            binding.homepageRemark.visibility = View.GONE
        } else {
            binding.homepageNickname.text = homepageData.remark_name
            binding.homepageRemark.text =
                String.format(resources.getString(R.string.homepage_nick), homepageData.nickname)
            binding.homepageRemark.visibility = View.VISIBLE
        }
        binding.homepageId.text =
            String.format(resources.getString(R.string.app_id), homepageData.uid)
        // A state of -1 disables the avatar, so tapping it no longer previews it, and shows the
        // block overlay.
        if (homepageData.state == -1) {
            binding.homepageAvatar.isEnabled = false
            binding.homepageAvatarBlock.visibility = View.VISIBLE
            binding.homepageAvatarBlockBg.visibility = View.VISIBLE
        } else {
            binding.homepageAvatar.isEnabled = true
            binding.homepageAvatarBlock.visibility = View.GONE
            binding.homepageAvatarBlockBg.visibility = View.GONE
        }
        // Each non-empty part is followed by a "·". City "Paris" with distance "1.2km" gives
        // "Paris·1.2km·", and city alone gives "Paris·". The line is hidden only when both parts
        // are empty.
        if (TextUtils.isEmpty(homepageData.city) && TextUtils.isEmpty(homepageData.distance_text)) {
            binding.homepageLocation.visibility = View.GONE
        } else {
            binding.homepageLocation.text = (if (TextUtils.isEmpty(homepageData.city)) ""
            else "${homepageData.city}·") + (if (!TextUtils.isEmpty(homepageData.distance_text)) "${homepageData.distance_text}·" else "")
            binding.homepageLocation.visibility = View.VISIBLE
        }
        binding.homepageLastOnline.text = homepageData.last_online_at_text
        // The four info tags share one background built from the same colour string and a radius
        // of 9.
        binding.homepageStarSign.background = ImageUtil.createBackground("19FF3758", null, 0f, 9f)
        binding.homepageHeight.background = ImageUtil.createBackground("19FF3758", null, 0f, 9f)
        binding.homepageWeight.background = ImageUtil.createBackground("19FF3758", null, 0f, 9f)
        binding.homepageJob.background = ImageUtil.createBackground("19FF3758", null, 0f, 9f)
        // Only gender 2 selects grzy_xingbie_nv. Every other value, including missing ones, falls
        // back to grzy_xingbie_nan.
        if (homepageData.gender == 2) {
            binding.homepageAge.setBackgroundResource(R.drawable.grzy_xingbie_nv)
        } else {
            binding.homepageAge.setBackgroundResource(R.drawable.grzy_xingbie_nan)
        }
        // With a club name, a positive in_club_ward shows the protect badge instead of the plain
        // club tag. Ward 2 with level "5" and name "Stars" uses protectBg[1] and the text "5
        // Stars".
        if (!TextUtils.isEmpty(homepageData.in_club_name)) {
            if (homepageData.in_club_ward > 0) {
                binding.itemProtect.visibility = View.VISIBLE
                binding.itemProtectText.visibility = View.VISIBLE
                binding.homepageClubBg.visibility = View.GONE
                binding.homepageClubLevel.visibility = View.GONE
                binding.homepageClubName.visibility = View.GONE
                binding.itemProtect.setImageResource(ImageRes.protectBg[homepageData.in_club_ward - 1])
                binding.itemProtectText.text = "${homepageData.in_club_level} ${homepageData.in_club_name}"
            } else {
                binding.itemProtect.visibility = View.GONE
                binding.itemProtectText.visibility = View.GONE
                binding.homepageClubBg.visibility = View.VISIBLE
                binding.homepageClubLevel.visibility = View.VISIBLE
                binding.homepageClubName.visibility = View.VISIBLE
                // In this branch in_club_level must be a numeric string. A non-numeric or null
                // value throws, and initData's catch stops the rest of setData.
                binding.homepageClubBg.setImageResource(ImageRes.getClubBg(homepageData.in_club_level!!.toInt()))
                binding.homepageClubLevel.text = homepageData.in_club_level
                binding.homepageClubLevel.setTextColor(ImageRes.getClubTextColor(homepageData.in_club_level!!.toInt()))
                binding.homepageClubName.text = homepageData.in_club_name
            }
        } else {
            binding.homepageClubBg.visibility = View.GONE
            binding.homepageClubLevel.visibility = View.GONE
            binding.homepageClubName.visibility = View.GONE
            binding.itemProtect.visibility = View.GONE
            binding.itemProtectText.visibility = View.GONE
        }
        binding.homepageAge.text = homepageData.age
        binding.homepageStarSign.text = homepageData.star_sign
        binding.homepageStarSign.visibility =
            if (TextUtils.isEmpty(homepageData.star_sign)) View.GONE else View.VISIBLE
        // A height of "175" is shown as "175cm". An empty height sets null text and hides the tag;
        // weight follows the same rule with "kg".
        binding.homepageHeight.text =
            if (!TextUtils.isEmpty(homepageData.height)) "${homepageData.height}cm" else null
        binding.homepageHeight.visibility =
            if (TextUtils.isEmpty(homepageData.height)) View.GONE else View.VISIBLE
        binding.homepageWeight.text =
            if (!TextUtils.isEmpty(homepageData.weight)) "${homepageData.weight}kg" else null
        binding.homepageWeight.visibility =
            if (TextUtils.isEmpty(homepageData.weight)) View.GONE else View.VISIBLE
        binding.homepageJob.text = homepageData.job
        binding.homepageJob.visibility =
            if (TextUtils.isEmpty(homepageData.job)) View.GONE else View.VISIBLE
        binding.homepageSign.text = homepageData.sign
        binding.homepageFavCount.text = homepageData.fav_count
        binding.homepageFansCount.text = homepageData.follow_count
        // The invite and disciple counters each appear only when their own show flag equals 1.
        if (homepageData.show_downline_count == 1) {
            binding.homepageInviteLayout.visibility = View.VISIBLE
            binding.homepageInviteCount.text = homepageData.downline_count
        } else {
            binding.homepageInviteLayout.visibility = View.GONE
        }
        if (homepageData.show_downline_count2 == 1) {
            binding.homepageDiscipleLayout.visibility = View.VISIBLE
            binding.homepageDiscipleCount.text = homepageData.downline_count2
        } else {
            binding.homepageDiscipleLayout.visibility = View.GONE
        }
        // A visitor sees the chat button. The "currently in room" card appears only when in_room
        // is non-empty and not "0".
        if (uid != MMKVUtils.uid) {
            binding.homepageBottom.homepageChatLayout.visibility = View.VISIBLE
            binding.homepageBottom.homepageChat.visibility = View.VISIBLE

            if (!TextUtils.isEmpty(homepageData.in_room) && !TextUtils.equals(homepageData.in_room, "0")) {
                ImageUtil.loadImage(binding.homepageInRoomAvatar, homepageData.in_room_avatar, false, true, 0f)
                binding.homepageInRoomNickname.text = homepageData.in_room_title
                binding.homepageToRoomText.text = homepageData.in_room_guide
                binding.homepageInRoomText.text = homepageData.in_room_intro
                OtherUtils.setLoactionAssetWeb(binding.homepageInRoomAni, "online.gif")
                binding.userInfoBg.visibility = View.VISIBLE
                binding.homepageInRoomAvatar.visibility = View.VISIBLE
                binding.homepageInRoomAvatarBg.visibility = View.VISIBLE
                binding.homepageInRoomNickname.visibility = View.VISIBLE
                binding.homepageInRoomAni.visibility = View.VISIBLE
                binding.homepageInRoomText.visibility = View.VISIBLE
                binding.homepageToRoomText.visibility = View.VISIBLE
            }
            val detailData = homepageData.detailData
            // A visitor's audio sign starts playing as soon as data arrives. playAudio toggles, so
            // a reload while the sign is already playing stops it instead.
            if (detailData != null && !TextUtils.isEmpty(detailData.sign_audio)) {
                binding.audioLayout.visibility = View.VISIBLE
                binding.audioAni.setImageDrawable(resources.getDrawable(R.drawable.audio_white_image))
                binding.audioTime.text = "${detailData.audio_duration}s"
                playAudio(detailData.sign_audio)
            } else {
                binding.audioLayout.visibility = View.GONE
            }
        } else {
            // The owner gets no chat button. They see either the empty-audio prompt or their own
            // sign with a modify link.
            binding.homepageBottom.homepageChatLayout.visibility = View.GONE
            binding.homepageBottom.homepageChat.visibility = View.GONE

            val detailData = homepageData.detailData
            if (detailData != null && !TextUtils.isEmpty(detailData.sign_audio)) {
                binding.noAudio.visibility = View.GONE
                binding.audioLayout.visibility = View.VISIBLE
                binding.audioAni.setImageDrawable(resources.getDrawable(R.drawable.audio_white_image))
                binding.audioTime.text = "${detailData.audio_duration}s"
                binding.audioLine.visibility = View.VISIBLE
                binding.audioModify.visibility = View.VISIBLE
            } else {
                binding.noAudio.visibility = View.VISIBLE
                binding.audioLayout.visibility = View.GONE
            }
        }
        initSignIn()

        // The label view is hidden on every load.
        binding.homepageLabel.visibility = View.GONE
        binding.homepageNicknameTop.text = homepageData.nickname
        setFavState(homepageData.is_fav == 1)
        setGiftWallData(homepageData.gift_wall)
        setDynamicData()

        // 设置经纪人名称
        if (!homepageData.broker_name.isNullOrEmpty()) {
            binding.brokerNameTv.isVisible = true
            binding.brokerNameTv.text = homepageData.broker_name
        }
    }


    private fun scrollLabel(isFirst: Boolean = true, measuredWidth: Int) {
        binding.homepageLabel.animate().translationX(6f.getDp()).setDuration(0).start()
        binding.homepageLabel.animate().translationX(-measuredWidth.toFloat())
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    binding.homepageLabel.animate().setListener(null)
                    scrollLabel(false, measuredWidth)
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            }).setInterpolator(LinearInterpolator()).setDuration((if (isFirst) 20000 else 20000).toLong()).start()
    }

    /**
     * A fresh 4-column adapter is built on every load. A null or empty list hides the whole gift
     * section.
     */
    private fun setGiftWallData(list: List<HomepageData.GiftWallBean>?) {
        if (list != null && list.isNotEmpty()) {
            binding.homepageGiftLayout.visibility = View.VISIBLE
            binding.recyclerViewGiftWall.setHasFixedSize(true)
            val adapter = GiftWallAdapter()
            binding.recyclerViewGiftWall.layoutManager = GridLayoutManager(this, 4)
            binding.recyclerViewGiftWall.adapter = adapter
            adapter.setData(list)
        } else {
            binding.homepageGiftLayout.visibility = View.GONE
        }
    }

    /**
     * Fills the four intimate seats. For the owner, all four are first reset to the empty-seat
     * look. Then every entry with a nonzero uid fills the seat matching its list position plus
     * one, with its avatar, comment and the tip background at the same index.
     */
    @SuppressLint("SetTextI18n")
    private fun initIntimate() {
        val homepageData = mHomepageData ?: return
        // All four seat roots share onClick, which maps seat_1 to seat_4 onto clickSeat(1..4).
        for (intimate in 1..4) getSeatView(intimate).root.setOnClickListener(this)
        if (uid == MMKVUtils.uid) {
            for (intimate in 1..4) {
                getSeatView(intimate).let { binding ->
                    //座位背面
                    binding.root.visibility = View.VISIBLE
                    binding.itemSeatBg.visibility = View.VISIBLE
                    //头像背面
                    binding.itemAvatar.visibility = View.GONE
                    binding.itemAvatarBg.visibility = View.GONE
                    binding.itemTip.visibility = View.GONE
                }
            }
        }
        val list = homepageData.user_intimate_list
        if (list != null) for ((id, seat) in list.withIndex()) {
            // A uid of 0 marks an empty entry. Skipping it keeps the owner's placeholder in that
            // seat.
            if (seat.uid == 0L) continue
            getSeatView(id + 1).let { binding ->
                //座位背面
                binding.root.visibility = View.VISIBLE
                binding.itemSeatBg.visibility = View.GONE
                //头像
                binding.itemAvatar.visibility = View.VISIBLE
                binding.itemAvatarBg.visibility = View.VISIBLE
                binding.itemTip.visibility = View.VISIBLE
                ImageUtil.loadImage(binding.itemAvatar, seat.avatar, false, true, 0f)
                binding.itemTip.setBackgroundResource(ImageRes.intimateBg[id])
                binding.itemTip.text = seat.comment
            }
        }
    }

    /**
     * Passes the seat number, whether the viewer owns the page, and the occupant's uid to
     * RoomHelper. The uid is read only when the list has at least four entries, so tapping seat 2
     * reads list[1].uid; otherwise 0L is passed.
     */
    private fun clickSeat(intimate: Int) {
        val homepageData = mHomepageData ?: return
        val list = homepageData.user_intimate_list
        val target = if (!list.isNullOrEmpty() && list.size >= 4) list[intimate - 1].uid else 0L
        RoomHelper.clickIntimateSeat(this, intimate, homepageData.uid == MMKVUtils.uid, target)
    }

    /**
     * Seat numbers 1 to 4 map to their views. Any other number falls back to seat1.
     */
    private fun getSeatView(intimate: Int): ItemIntimateViewBinding {
        return when (intimate) {
            1 -> binding.seat1
            2 -> binding.seat2
            3 -> binding.seat3
            4 -> binding.seat4
            else -> binding.seat1
        }
    }

    /**
     * A null or empty history hides the music section. Otherwise a new adapter is filled with the
     * whole list.
     */
    private fun setMusicData(list: List<RoomMusicHistoryData.MusicHistoryData>?) {
        if (list != null && list.isNotEmpty()) {
            binding.homepageMusicLayout.visibility = View.VISIBLE
            binding.recyclerViewMusic.setHasFixedSize(true)
            val adapter = RoomMusicRecordAdapter(this, true)
            binding.recyclerViewMusic.adapter = adapter
            adapter.addAll(list)
        } else {
            binding.homepageMusicLayout.visibility = View.GONE
        }
    }

    /**
     * True until the first onResume has requested data. After that, a visitor's page is not
     * reloaded on resume, while the owner's page is reloaded every time.
     */
    private var needRefresh = true
    private fun setScroll() {
        // Fades the top bar in as the page scrolls. The alpha is scrollY divided by the bar
        // height, clamped to 1. With a 204px bar, scrollY 102 gives alpha 0.5, and 300 gives 1.
        binding.homepageScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            val factor =
                scrollY.toFloat() * 1f / (mStatusBarHeight + OtherUtils.dpToPx(44)).toFloat()
            if (0f <= factor && factor <= 1f) {
                binding.homepageTopLayout.alpha = factor
            } else {
                binding.homepageTopLayout.alpha = 1f
            }
            // At the very top, alpha is forced back to 1 but the background turns transparent with
            // light icons. Any other offset switches to a white background, dark icons and the
            // nickname title.
            if (scrollY == 0) {
                binding.homepageTopLayout.setBackgroundColor(resources.getColor(R.color.transparent))
                binding.homepageTopLayout.alpha = 1f
                binding.homepageBack.setImageResource(R.drawable.icon_back_bai)
                binding.homepageNicknameTop.visibility = View.GONE
                binding.homepageRoom.visibility = View.VISIBLE
                binding.homepageEditMore.setImageResource(if (uid != MMKVUtils.uid) R.drawable.icon_diandiandian_bai else R.drawable.wd_bianji)
            } else {
                binding.homepageNicknameTop.visibility = View.VISIBLE
                binding.homepageRoom.visibility = View.GONE
                binding.homepageBack.setImageResource(R.drawable.icon_back_red)
                binding.homepageEditMore.setImageResource(if (uid != MMKVUtils.uid) R.drawable.icon_diandiandian else R.drawable.wd_bianji)
                binding.homepageTopLayout.setBackgroundColor(resources.getColor(R.color.white))
            }
        })
    }

    /**
     * The follow button is hidden when the viewer already follows this user or is looking at their
     * own page. Text, colour and alpha are still set in both branches.
     */
    private fun setFavState(isFav: Boolean) {
        if (isFav || uid == MMKVUtils.uid) {
            binding.homepageBottom.homepageFavLayout.visibility = View.GONE
            binding.homepageBottom.homepageFav.visibility = View.GONE
            binding.homepageBottom.homepageFav.text = resources.getString(R.string.rank_item_faved)
            binding.homepageBottom.homepageFav.setTextColor(resources.getColor(R.color.white80))
            binding.homepageBottom.homepageFavLayout.alpha = 0.4f
        } else {
            binding.homepageBottom.homepageFavLayout.visibility = View.VISIBLE
            binding.homepageBottom.homepageFav.visibility = View.VISIBLE
            binding.homepageBottom.homepageFav.text = resources.getString(R.string.index_label_first)
            binding.homepageBottom.homepageFav.setTextColor(resources.getColor(R.color.white))
            binding.homepageBottom.homepageFavLayout.alpha = 1f
        }
    }

    /**
     * Only the exact string "1" shows the animated check-in button; any other value hides it.
     * Nothing here makes the button visible again.
     */
    private fun initSignIn() {
        val homepageData = mHomepageData ?: return
        val isSignIn = "1" == homepageData.room_show_check_in
        if (isSignIn) {
            ImageUtil.setWebp(binding.btnSign, AssetUrl.checkIn())
        } else {
            binding.btnSign.visibility = View.GONE
        }
    }

    /**
     * The composition loaded by initPet. The listener reads its audio when playback starts, and
     * exitPag clears it.
     */
    private var pageFile: PAGFile? = null

    /**
     * Downloads and plays the pet animation once. Nothing happens when pet_anime is empty or the
     * view's animation property is already set, so a reload does not restart an animation that is
     * running.
     */
    private fun initPet() {
        val homepageData = mHomepageData ?: return
        if (!TextUtils.isEmpty(homepageData.pet_anime)) {
            if (binding.pag.animation != null) return
            val url = OtherUtils.getFileDomainUrl(homepageData.pet_anime)
            // The full URL serves as both the download address and the cache key inside
            // pagCacheDir. Only the Done status is handled; every other status is ignored.
            getDownLoadFileViewModel().downLoadFile(url, url, FileUtils.pagCacheDir, false) { status ->
                when (status) {
                    is DownloadStatus.Done -> {
                        // The download finishes asynchronously, so a page that is already
                        // finishing must not touch its views.
                        if (isFinishing) return@downLoadFile
                        binding.pag.visibility = View.VISIBLE
                        pageFile = PAGFile.Load(status.file.absolutePath)
                        binding.pag.setComposition(pageFile)
                        // With a repeat count of 1, onAnimationEnd fires after a single pass and
                        // exitPag hides the view.
                        binding.pag.setRepeatCount(1)
                        // Removing the listener before adding it keeps a single registration if a
                        // composition is set more than once.
                        binding.pag.removeListener(pageListener)
                        binding.pag.addListener(pageListener)
                        binding.pag.play()
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Bridges the PAG view's playback to mediaPlayer so the animation's embedded sound plays
     * alongside it.
     */
    private val pageListener = object : PAGImageView.PAGImageViewListener {
        override fun onAnimationStart(view: PAGImageView?) {
            // Any failure, such as a file without audio or an I/O error, is swallowed, and the
            // animation plays silently.
            runCatching {
                // Inside the inline runCatching, this return leaves onAnimationStart when the file
                // has no audio.
                val bytes: ByteBuffer = pageFile?.audioBytes() ?: return
                val filePath = FileUtils.audioCacheDir
                // createTempFile creates the file. It is deleted here and then written fresh by
                // the stream below.
                val tmpFile = File.createTempFile("audio", ".mp4", File(filePath))
                if (tmpFile.exists()) tmpFile.delete()
                // A channel write may write only part of the buffer, so the loop continues until
                // no bytes remain.
                FileOutputStream(tmpFile).use { fos ->
                    while (bytes.hasRemaining()) {
                        fos.channel.write(bytes)
                    }
                }
                val fileInputStream = FileInputStream(tmpFile.absolutePath)
                // reset returns the shared player to its idle state so a new data source can be
                // set on each run.
                mediaPlayer.reset()
                mediaPlayer.setDataSource(fileInputStream.fd)
                // 在播放器缓冲完成，准备播放时回调 OnPreparedListener 的 onPrepared 方法
                mediaPlayer.isLooping = false
                // Preparation is asynchronous. Playback starts from the prepared callback, not
                // here.
                mediaPlayer.prepareAsync()
                mediaPlayer.setOnPreparedListener { // 准备完成，开始播放
                    mediaPlayer.start()
                }
            }
        }

        // The animation end hides the view and stops its sound.
        override fun onAnimationEnd(view: PAGImageView?) {
            exitPag()
        }

        override fun onAnimationCancel(view: PAGImageView?) {
        }

        override fun onAnimationRepeat(view: PAGImageView?) {
        }

        override fun onAnimationUpdate(view: PAGImageView?) {
        }
    }

    /**
     * Drops the composition, flushes the view and hides it, then stops the player. The binding
     * check lets this run even before the views exist.
     */
    private fun exitPag() {
        pageFile = null
        if (::binding.isInitialized) {
            binding.pag.setComposition(null)
            binding.pag.flush()
            binding.pag.visibility = View.GONE
        }
        mediaPlayer.stop()
    }

    // 背景
    private fun setBackgroundBg() {
        // Only the owner can change the cover. The menu offers the recommended-cover screen or an
        // album pick. The album pick sets changeCover so the next onResume does not reload.
        if (uid != MMKVUtils.uid) return
        PopMenuView.getInstance().addMenu(resources.getString(R.string.select_recommended_cover)) {
            startActivityForResult(Intent(this, HomepageCoverActivity::class.java), 0)
        }.addMenu(resources.getString(R.string.choose_from_photo_album)) {
            changeCover = true
            pickAndCrop()
        }.show(this)
    }

    //上传背景
    private val onImageCropCompleteListener: AndroidImagePicker.OnImageCropCompleteListener =
        AndroidImagePicker.OnImageCropCompleteListener { bitmap, _ ->
            PopLoading.getInstance().setText(resources.getString(R.string.saving)).show(this)
            // Uploads the cropped bitmap under the "background" key. When the upload manager calls
            // back, the spinner hides and the page reloads to show the new cover.
            UploadManager.startUploadBitmap("background", bitmap) {
                PopLoading.getInstance().hide(this)
                initData()
            }
        }

    private fun pickAndCrop() {
        AndroidImagePicker.getInstance().pickAndCrop(this, true, 1024, onImageCropCompleteListener)
    }

    /**
     * A visitor's page loads on the first resume only. The owner's page reloads on every resume so
     * edits made elsewhere show up. The single resume after an album pick is skipped, because the
     * upload callback reloads instead.
     */
    override fun onResume() {
        super.onResume()
        if (!needRefresh && uid != MMKVUtils.uid) {
            return
        }
        if (changeCover) {
            changeCover = false
            return
        }
        initData()
        needRefresh = false
    }

    /**
     * The caller receives the current follow state as "is_fav" only once the profile has loaded.
     * Otherwise the page closes without result data.
     */
    override fun onBackPressed() {
        try {
            val homepageData = mHomepageData
            if (homepageData != null) {
                val intent = Intent()
                intent.putExtra("is_fav", homepageData.is_fav)
                setResult(RESULT_OK, intent)
            }
            finishAfterTransition()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onClick(v: View) {
        // No click does anything until the profile has loaded. Until then, the no-network toast is
        // shown.
        var homepageData = mHomepageData ?: let {
            getString(R.string.no_network_tips).toast()
            return
        }
        when (v.id) {
            R.id.copy_homepage_id -> {
                // Copies the uid from the extras, not the uid field in the response.
                AppUtils.copyTextToClipboard(this, uid.toString())
            }
            R.id.homepage_chat_layout -> {
                NIMManger.startActivity(
                    this,
                    uid,
                    homepageData.nickname,
                    homepageData.avatar
                )
            }
            // The follow, fans, invite and disciple lists open only on the viewer's own page. On
            // other pages these taps do nothing.
            R.id.homepage_fav_list_layout -> {
                if (MMKVUtils.uid == uid) {
                    startActivity(Intent(this, FavActivity::class.java))
                }
            }
            R.id.homepage_fans_layout -> {
                if (MMKVUtils.uid == uid) {
                    startActivity(Intent(this, FansActivity::class.java))
                }
            }
            // Opened for a result. onActivityResult reads the returned follow state and updates
            // the button.
            R.id.homepage_dynamic_title_layout -> {
                val intent = Intent(this, HomePageDynamicDetailActivity::class.java)
                intent.putExtra("uid", uid)
                startActivityForResult(intent, REQUEST_CODE)
            }
            R.id.homepage_fav_layout -> {
                fav()
            }
            R.id.homepage_edit_more -> {
                // Posted to the view, then requestMenu fetches the blacklist flag before the
                // owner's edit screen or the visitor menu appears.
                v.post {
                    requestMenu()
                }
            }
            R.id.homepage_avatar -> {
                // The avatar is previewed through its full file-domain URL, as a single-image
                // list.
                if (homepageData.avatar != null && homepageData.avatar!!.isNotEmpty()) {
                    val imgs: ArrayList<String> = ArrayList()
                    imgs.add(OtherUtils.getFileDomainUrl(homepageData.avatar))
                    ImageUtils.previewPhoto(this, imgs, 0)
                }
            }
            R.id.homepage_bg -> {
                v.post {
                    setBackgroundBg()
                }
            }
            R.id.btn_sign -> {
                // RoomHelper gets the ownership flag, the check-in tips and the uid. Its callback
                // hides the sign button.
                RoomHelper.clickSign(
                    this,
                    uid == MMKVUtils.uid,
                    homepageData.check_in_tips,
                    uid.toString()
                ) {
                    binding.btnSign.visibility = View.GONE
                }
            }
            R.id.homepage_back -> {
                // Returns the same "is_fav" result as onBackPressed, but closes with finish
                // instead of the transition.
                val intent = Intent()
                intent.putExtra("is_fav", homepageData.is_fav)
                setResult(RESULT_OK, intent)
                finish()
            }
            R.id.homepage_room, R.id.homepage_bottom_room_layout -> {
                // The owner needs the anchor permission and isFaceUnityInstall to succeed before
                // entering their own room. A visitor goes straight into this user's room.
                if (uid == MMKVUtils.uid) {
                    PermissionUtils.requestPermissionAnchor {
                        if (AppHelper.isFaceUnityInstall(this)) {
                            RoomHelper.enterRoom(this, MMKVUtils.uid.toString())
                        }
                    }
                } else {
                    RoomHelper.enterRoom(this, uid.toString())
                }
                // When the page was opened with "close" set, the MyWebView singleton is hidden
                // after entering the room.
                if (intent.getBooleanExtra("close", false)) {
                    MyWebView.getInstance().hide(this)
                }
            }
            R.id.homepage_invite_layout -> {
                if (MMKVUtils.uid == uid) {
                    startActivity(Intent(this, InviteUserActivity::class.java))
                }
            }
            R.id.homepage_disciple_layout -> {
                if (MMKVUtils.uid == uid) {
                    startActivity(Intent(this, InviteDiscipleActivity::class.java))
                }
            }
            R.id.like -> {
                initLike(homepageData)
            }
            R.id.user_info_bg -> {
                // The room card takes a visitor into the room given by in_room, passing this uid
                // as well. The owner enters their own room after the anchor permission.
                if (uid == MMKVUtils.uid) {
                    PermissionUtils.requestPermissionAnchor {
                        RoomHelper.enterRoom(this, MMKVUtils.uid.toString())
                    }
                } else {
                    RoomHelper.enterRoom(this, homepageData.in_room, uid)
                }
                if (intent.getBooleanExtra("close", false)) {
                    MyWebView.getInstance().hide(this)
                }
            }
            R.id.homepage_dynamic_no_data -> {
                // The empty-dynamic placeholder opens the publish screen only for the owner, and
                // only after the storage permission is granted.
                if (MMKVUtils.uid == uid) {
                    PermissionUtils.requestPermissionPhoneExternalStorage {
                        val intent = Intent(this, DynamicPublishActivity::class.java)
                        startActivity(intent)
                    }
                }
            }
            R.id.homepage_music_layout -> {
                val dialog = MyRoomSelectMusicDialog()
                val bundle = Bundle()
                // The music dialog receives this user's uid as its room id.
                bundle.putString("room_id", uid.toString())
                dialog.arguments = bundle
                dialog.show(supportFragmentManager, "MyRoomSelectMusicDialog")
            }
            R.id.audio_start -> {
                // Acts as a play/stop toggle: playAudio stops playback when MediaUtil is already
                // playing.
                playAudio(homepageData.detailData?.sign_audio)
            }
            R.id.audio_modify -> {
                val intent = Intent(this, AudioSignActivity::class.java)
                val detailData = homepageData.detailData
                // The existing sign's path and duration are passed on only when a sign exists.
                // Otherwise the recorder opens empty.
                if (detailData != null && !TextUtils.isEmpty(detailData.sign_audio)) {
                    intent.putExtra("audio_path", detailData.sign_audio)
                    intent.putExtra("audio_duration", detailData.audio_duration)
                }
                AudioSignActivity.startActivity(this, intent)
            }
            R.id.no_audio -> {
                AudioSignActivity.startActivity(this, Intent(this, AudioSignActivity::class.java))
            }
            R.id.homepage_gift_layout -> {
                val dialog = GiftWallDialogFragment()
                val bundle = Bundle()
                bundle.putLong("uid", uid)
                bundle.putString("name", homepageData.nickname)
                dialog.arguments = bundle
                dialog.show(supportFragmentManager, "GiftWallDialogFragment")
            }
            // The seat roots' ids map to seat numbers 1 to 4 for clickSeat.
            R.id.seat_1 -> clickSeat(1)
            R.id.seat_2 -> clickSeat(2)
            R.id.seat_3 -> clickSeat(3)
            R.id.seat_4 -> clickSeat(4)
            // 申请加入经纪人
            R.id.item_join_broker -> {
                requestJoinBrokerRule()
            }
            // 申请签约经纪人 、续签经纪人
            R.id.item_sign_broker, R.id.item_renew_broker -> {
                requestSignBrokerRule()
            }
        }
    }

    /**
     * The owner goes straight to the edit screen. A visitor gets a menu of remark, blacklist,
     * follow, recharge and report. Each entry's wording is fixed when the menu is built, from the
     * is_black just fetched and from the current mHomepageData.
     */
    private fun setTopRightButton(is_black: Int) {
        if (uid == MMKVUtils.uid) {
            val intent = Intent(this, EditInformationActivity::class.java)
            intent.putExtra("uid", uid)
            startActivity(intent)
        } else {
            // A remark counts as present only when it is non-blank after trimming. In that case,
            // the entry reads "modify" and the dialog starts with it.
            PopMenuView.getInstance().addMenu(resources.getString(
                if (mHomepageData!!.remark_name != null && mHomepageData!!.remark_name!!.trim().isNotEmpty()) R.string.remarks_modify else R.string.remarks_add
            )) {
                val dialog = RemarkDialog()
                val bundle = Bundle()
                val remarkName =
                    if (mHomepageData!!.remark_name != null && mHomepageData!!.remark_name!!.trim().isNotEmpty()) mHomepageData!!.remark_name else ""
                bundle.putString("remark_name", remarkName)
                bundle.putLong("uid", mHomepageData!!.uid)
                dialog.arguments = bundle
                dialog.show(supportFragmentManager, "RemarkDialog")
                dialog.setOnRemarksSuccessListener {
                    // A saved remark reloads the whole page so the new name is shown.
                    initData()
                }
            }.addMenu(resources.getString(if (is_black == 0) R.string.blacklist_add else R.string.blacklist_delete)) {
                // is_black 0 adds the user to the blacklist; any other value removes them.
                addBlack(is_black)
            }.addMenu(resources.getString(if (mHomepageData!!.is_fav == 0) R.string.fav_add else R.string.fav_delete)) {
                fav()
            }.addMenu(resources.getString(R.string.recharge_other)) {
                rechargeOther()
            }.addMenu(resources.getString(R.string.report)) {
                ContactUsActivity.startIntent(this, "homepage", uid, true)
            }.show(this)
        }
    }

    /**
     * Queries the current blacklist state each time the menu button is tapped. The menu opens only
     * if the response contains "is_black".
     */
    private fun requestMenu() {
        val path = "is_black&uid=$uid"
        val url = ApiUtils.getApiUserInfo(path)
        val request = JsonObjectRequest(url, null, {
            try {
                MySingleton.decodeJson(this, it)?.let { json ->
                    if (json.has("is_black")) {
                        // The blacklist flag is passed to setTopRightButton as an Int.
                        setTopRightButton(json.getInt("is_black"))
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, {

        })
        request.retryPolicy = DefaultRetryPolicy(5 * 1000, 3, 1f)
        MySingleton.requestQueue?.add(request)
    }

    private fun rechargeOther() {
        val intent = Intent(this, RechargeActivity::class.java)
        // The recharge screen receives this user as "to_uid", along with a "page" value of 1.
        intent.putExtra("to_uid", uid)
        intent.putExtra("page", 1)
        startActivity(intent)
    }

    /**
     * Fetches "msg_gift_text" for the target user and shows it as the tips of a confirm dialog.
     * The dialog is given the target uid as a string; the listener set here is empty.
     */
    private fun initLike(data: HomepageData) {
        val params = "msg_gift_text&to_uid=${data.uid}"
        val url = ApiUtils.getApiUserInfo(params)
        val request = JsonObjectRequest(url, null, {
            runCatching {
                MySingleton.decodeJson(this, it)?.let { json ->
                    val msgGiftText = json.getString("msg_gift_text")
                    val dialogFragment = ConfirmDialog()
                    val bundle = Bundle()
                    bundle.putString("uid", data.uid.toString())
                    bundle.putString("title", resources.getString(R.string.do_u_like_them))
                    bundle.putString("tips", msgGiftText)
                    dialogFragment.arguments = bundle
                    dialogFragment.show(supportFragmentManager, "ConfirmDialog")
                    dialogFragment.setOnClickConfirmListener(object : OnClickConfirmListener {
                        override fun onclick() {}
                    })
                }
            }
        }, {})
        request.retryPolicy = DefaultRetryPolicy(5 * 1000, 3, 1f)
        MySingleton.requestQueue?.add(request)
    }

    fun fav() {
        val path = "&to_uid=${uid}"
        // The current is_fav picks the call: 0 follows the user, and any other value unfollows
        // them.
        val url = if (mHomepageData!!.is_fav == 0) {
            ApiUtils.getApiUserFavCreate(path)
        } else {
            ApiUtils.getApiUserFavDelete(path)
        }
        val request = JsonObjectRequest(url, null, {
            try {
                MySingleton.decodeJson(this, it)?.let { json ->
                    mHomepageData!!.is_fav = 1 - mHomepageData!!.is_fav
                    // On success the flag is flipped with 1 - value, so 0 becomes 1 and 1 becomes
                    // 0. The button, a toast and the room-side follow state are all updated from
                    // the new value.
                    setFavState(mHomepageData!!.is_fav == 1)
                    toast(resources.getString(
                        if (mHomepageData!!.is_fav > 0) R.string.toast_fav_success else R.string.toast_cancel_fav_success
                    ))
                    // 刷新专属房间已收藏
                    RoomHelper.updateFavAnchorStatus(mHomepageData!!.is_fav == 1, uid)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, {
            // On error only the shared loading popup is hidden; is_fav and the button keep their
            // state.
            PopLoading.getInstance().hide(this)
        })
        request.retryPolicy = DefaultRetryPolicy(5 * 1000, 3, 1f)
        MySingleton.requestQueue?.add(request)
    }

    private fun addBlack(isBlack: Int) {
        // Shows a loading popup that both the success and error listeners hide.
        PopLoading.getInstance().setText("处理中").show(this)
        val path = "&uid=$uid"
        val url =
            if (isBlack == 0) ApiUtils.getApiUserBlacklistCreate(path) else ApiUtils.getApiUserBlacklistDelete(path)
        val request = JsonObjectRequest(url, null, {
            runCatching {
                // The toast text depends only on isBlack. The decoded response is not inspected.
                PopLoading.getInstance().hide(this)
                MySingleton.decodeJson(this, it)
                toast(
                    if (isBlack == 0) resources.getString(R.string.toast_blacklist_add_success) else {
                        resources.getString(
                            R.string.toast_blacklist_remove_success
                        )
                    }
                )
            }
        }, {
            PopLoading.getInstance().hide(this)
        })
        request.retryPolicy = DefaultRetryPolicy(5 * 1000, 3, 1f)
        MySingleton.requestQueue?.add(request)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reacts only to REQUEST_CODE with RESULT_OK, and expects result data in that case. Only
        // the button changes; mHomepageData.is_fav keeps its old value.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
            setFavState(data!!.getBooleanExtra("is_fav", false))
        }
    }

    //音频播放
    private fun playAudio(audioPath: String?) {
        // Acts as a toggle. When MediaUtil is already playing, this call stops it and returns
        // without downloading anything.
        if (MediaUtil.getInstance().isPlaying) {
            stopAudio()
            return
        }
        if (audioPath == null) return
        val array = audioPath.split("/".toRegex()).toTypedArray<String>()
        if (array.size < 4) return
        val key = array[array.size - 1]
        // The URL is rebuilt from the part after the host name, so the download goes through the
        // app's file domain.
        val oldUrl = OtherUtils.getUrlAfterHostName(audioPath)
        val url = OtherUtils.getFullImgFileNameUrl(oldUrl)
        getDownLoadFileViewModel().downLoadFile(url, key, FileUtils.audioCacheDir, false) { status ->
            when (status) {
                is DownloadStatus.Done -> {
                    val filePath = status.file.absolutePath
                    // Only a finished download plays. Other download states are ignored.
                    playLocalVoice(filePath)
                }
                else -> {}
            }
        }
    }

    private fun playLocalVoice(filePath: String) {
        // Failures while starting playback are swallowed, and the icons stay as they were.
        runCatching {
            MediaUtil.getInstance().play(filePath)
            binding.audioStart.setImageResource(R.drawable.yyqm_tingzhi_grzy)
            binding.audioAni.setImageDrawable(null)
            OtherUtils.setLoactionAssetWeb(binding.audioAni, "audio_white_ani.webp")
            // When MediaUtil fires its event listener, the play icon and the static drawable are
            // restored.
            MediaUtil.getInstance().setEventListener {
                binding.audioStart.setImageResource(R.drawable.yyqm_bofang_grzy1)
                binding.audioAni.setImageDrawable(null)
                binding.audioAni.setImageDrawable(resources.getDrawable(R.drawable.audio_white_image))
            }
        }
    }

    private fun stopAudio() {
        // Does nothing unless MediaUtil reports it is playing. Otherwise it stops playback and
        // restores the play icon and the static waveform.
        if (MediaUtil.getInstance().isPlaying) {
            MediaUtil.getInstance().stop()
            binding.audioStart.setImageResource(R.drawable.yyqm_bofang_grzy1)
            binding.audioAni.setImageDrawable(null)
            binding.audioAni.setImageDrawable(resources.getDrawable(R.drawable.audio_white_image))
        }
    }

    /**
     * Lays out up to four dynamic pictures by count, with integer pixel sizes from the screen
     * width. On a 1080px screen at 3x: one picture is 960 wide and 480 tall. Two are 474px
     * squares. Three are a 474x672 tall tile beside two 474x330 tiles. Four or more use four
     * 474x330 tiles.
     */
    private fun setDynamicData() {
        val screenWidth = OtherUtils.getScreenWidth(this)
        var mHomepageData = mHomepageData!!
        // Zero pictures fall through to the else branch. Any count of four or more shows only the
        // first four.
        when (mHomepageData.dynamic_pics.size) {
            1 -> {
                binding.homepageDynamicTitleLayout.visibility = View.VISIBLE
                binding.homepageDynamicNoDataLayout.visibility = View.GONE
                binding.homepageDynamicArrow.visibility = View.VISIBLE
                var w = screenWidth - OtherUtils.dpToPx(40)
                // The single picture spans the width minus 40dp, with a 320:160 ratio, so its
                // height is half its width.
                var h = w * 160 / 320
                binding.homepageDynamicImage1.visibility = View.VISIBLE
                val layoutParams1 = binding.homepageDynamicImage1.layoutParams
                layoutParams1.width = w
                layoutParams1.height = h
                binding.homepageDynamicImage2.visibility = View.GONE
                binding.homepageDynamicImage3.visibility = View.GONE
                binding.homepageDynamicImage4.visibility = View.GONE
                ImageUtil.loadImage(
                    binding.homepageDynamicImage1, mHomepageData.dynamic_pics[0].photo, false, false, 6f
                )
            }
            2 -> {
                binding.homepageDynamicTitleLayout.visibility = View.VISIBLE
                binding.homepageDynamicNoDataLayout.visibility = View.GONE
                var w = (screenWidth - OtherUtils.dpToPx(44)) / 2
                binding.homepageDynamicImage1.visibility = View.VISIBLE
                binding.homepageDynamicImage2.visibility = View.VISIBLE
                binding.homepageDynamicArrow.visibility = View.VISIBLE
                var layoutParams1 = binding.homepageDynamicImage1.layoutParams
                layoutParams1.width = w
                layoutParams1.height = w
                var layoutParams2 = binding.homepageDynamicImage2.layoutParams
                layoutParams2.width = w
                layoutParams2.height = w
                binding.homepageDynamicImage3.visibility = View.GONE
                binding.homepageDynamicImage4.visibility = View.GONE
                ImageUtil.loadImage(
                    binding.homepageDynamicImage1, mHomepageData.dynamic_pics[0].photo, false, false, 6f
                )
                ImageUtil.loadImage(
                    binding.homepageDynamicImage2, mHomepageData.dynamic_pics[1].photo, false, false, 6f
                )
            }
            3 -> {
                binding.homepageDynamicTitleLayout.visibility = View.VISIBLE
                binding.homepageDynamicNoDataLayout.visibility = View.GONE
                var w = (screenWidth - OtherUtils.dpToPx(44)) / 2
                // The tall first tile uses a 158:224 ratio. h2 splits that height, minus a 4dp
                // gap, between the two stacked tiles.
                var h1 = w * 224 / 158
                var h2 = (h1 - OtherUtils.dpToPx(4)) / 2
                binding.homepageDynamicImage1.visibility = View.VISIBLE
                binding.homepageDynamicImage2.visibility = View.VISIBLE
                binding.homepageDynamicImage3.visibility = View.VISIBLE
                binding.homepageDynamicArrow.visibility = View.VISIBLE
                var layoutParams1 = binding.homepageDynamicImage1.layoutParams
                layoutParams1.width = w
                layoutParams1.height = h1
                var layoutParams2 = binding.homepageDynamicImage2.layoutParams
                layoutParams2.width = w
                layoutParams2.height = h2
                var layoutParams3 = binding.homepageDynamicImage3.layoutParams
                layoutParams3.width = w
                layoutParams3.height = h2
                binding.homepageDynamicImage4.visibility = View.GONE
                ImageUtil.loadImage(
                    binding.homepageDynamicImage1, mHomepageData.dynamic_pics[0].photo, false, false, 6f
                )
                ImageUtil.loadImage(
                    binding.homepageDynamicImage2, mHomepageData.dynamic_pics[1].photo, false, false, 6f
                )
                ImageUtil.loadImage(
                    binding.homepageDynamicImage3, mHomepageData.dynamic_pics[2].photo, false, false, 6f
                )
            }
            in 4..Int.MAX_VALUE -> {
                binding.homepageDynamicTitleLayout.visibility = View.VISIBLE
                binding.homepageDynamicNoDataLayout.visibility = View.GONE
                var w = (screenWidth - OtherUtils.dpToPx(44)) / 2
                var h1 = w * 224 / 158
                var h2 = (h1 - OtherUtils.dpToPx(4)) / 2
                binding.homepageDynamicImage1.visibility = View.VISIBLE
                binding.homepageDynamicImage2.visibility = View.VISIBLE
                binding.homepageDynamicImage3.visibility = View.VISIBLE
                binding.homepageDynamicImage4.visibility = View.VISIBLE
                binding.homepageDynamicArrow.visibility = View.VISIBLE
                var layoutParams1 = binding.homepageDynamicImage1.layoutParams
                layoutParams1.width = w
                layoutParams1.height = h2
                var layoutParams2 = binding.homepageDynamicImage2.layoutParams
                layoutParams2.width = w
                layoutParams2.height = h2
                var layoutParams3 = binding.homepageDynamicImage3.layoutParams
                layoutParams3.width = w
                layoutParams3.height = h2
                var layoutParams4 = binding.homepageDynamicImage4.layoutParams
                layoutParams4.width = w
                layoutParams4.height = h2
                ImageUtil.loadImage(
                    binding.homepageDynamicImage1, mHomepageData.dynamic_pics[0].photo, false, false, 6f
                )
                ImageUtil.loadImage(
                    binding.homepageDynamicImage2, mHomepageData.dynamic_pics[1].photo, false, false, 6f
                )
                ImageUtil.loadImage(
                    binding.homepageDynamicImage3, mHomepageData.dynamic_pics[2].photo, false, false, 6f
                )
                ImageUtil.loadImage(
                    binding.homepageDynamicImage4, mHomepageData.dynamic_pics[3].photo, false, false, 6f
                )
            }
            else -> {
                // With no pictures, the title row is swapped for the placeholder, whose wording
                // differs for the owner and for visitors.
                binding.homepageDynamicTitleLayout.visibility = View.GONE
                binding.homepageDynamicNoDataLayout.visibility = View.VISIBLE

                if (uid == MMKVUtils.uid) {
                    binding.homepageDynamicNoData.text = resources.getString(R.string.no_dynamic)
                } else {
                    binding.homepageDynamicNoData.text = resources.getString(R.string.homepages_no_dynamic)
                }
            }
        }
    }

    /**
     * Receives every event object posted on the default bus, on the main thread. Only a HashMap
     * whose "type" is "update_intimate" triggers a reload; failures are swallowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(any: Any?) {
        any ?: return
        runCatching {
            if (any is HashMap<*, *>) {
                if (any["type"] == "update_intimate") {
                    initData()
                }
            }
        }
    }

    override fun onDestroy() {
        // Unregistering comes first, so no event can reach the page after it is destroyed. The
        // audio sign is stopped only if the views were created.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        super.onDestroy()
        if (::binding.isInitialized) stopAudio()
    }

    private fun requestJoinBrokerRule() {
        // The uid is copied into a local so the callback and listener capture this exact value.
        val uid = uid
        val path = "broker_join_intro&id=${uid}"
        val url = ApiUtils.getApiUserInfo(path)
        val request = JsonObjectRequest(url, null, {
            runCatching {
                // Decoding uses the application context, not the activity. A null decode shows
                // nothing.
                MySingleton.decodeJson(AppHelper.mContext, it)?.let { jsonObject ->
                    val dialogFragment = ConfirmDialog()
                    val bundle = Bundle()
                    bundle.putString("uid", uid.toString())
                    bundle.putString("title", resources.getString(R.string.apply_join_broker))
                    bundle.putString("tips", jsonObject.getString("broker_join_intro"))
                    // The dialog gets the intro text from the response and an "apply" confirm
                    // label. The listener receives the activity and uid.
                    bundle.putString("confirm", resources.getString(R.string.apply))
                    dialogFragment.arguments = bundle
                    dialogFragment.show(supportFragmentManager, "ConfirmDialog")
                    dialogFragment.setOnClickConfirmListener(JoinBrokerClickListener(this@HomepageActivity, uid))
                }
            }
        }, {

        })
        request.retryPolicy = DefaultRetryPolicy(5 * 1000, 3, 1f)
        MySingleton.requestQueue?.add(request)
    }

    /**
     * Internal, so other code in the module can trigger the join request. Any open snackbar is
     * dismissed first, and the success toast goes through the application context.
     */
    internal fun joinBroker(uid: Long) {
        SnackbarUtils.dismiss()
        val queryStr = "&id=$uid"
        val url = ApiUtils.getApiBrokerApplyJoin(queryStr)
        val request = JsonObjectRequest(url, null, {
            runCatching {
                // Without a decoded response, the lambda ends without a toast.
                MySingleton.decodeJson(AppHelper.mContext, it) ?: return@runCatching
                AppHelper.mContext.resources.getString(R.string.toast_send_success).toast()
            }
        }, {
        })
        request.retryPolicy = DefaultRetryPolicy(5 * 1000, 3, 1f)
        MySingleton.requestQueue?.add(request)
    }

    private fun requestSignBrokerRule() {
        val uid = uid
        // Two fields are requested in one call, joined with "|". The response is parsed into
        // SignBrokerData.
        val path = "broker_sign_intro|broker_sign_time&id=${uid}"
        val url = ApiUtils.getApiUserInfo(path)
        val request = JsonObjectRequest(url, null, {
            runCatching {
                MySingleton.decodeJson(AppHelper.mContext, it)?.let { jsonObject ->
                    val signBrokerData = JSON.parseObject(jsonObject.toString(), SignBrokerData::class.java)
                    val dialogFragment = RenewBrokerDialog()
                    val bundle = Bundle()
                    bundle.putString("uid", uid.toString())
                    bundle.putString("tips", signBrokerData.broker_sign_intro)
                    // The term list must be Serializable to go into the bundle. A failing cast is
                    // caught by runCatching, and no dialog is shown.
                    bundle.putSerializable("list", signBrokerData.broker_sign_time as Serializable)
                    dialogFragment.arguments = bundle
                    dialogFragment.show(supportFragmentManager, "ConfirmDialog")
                    // The dialog listener receives the activity and uid. The same tag as the join
                    // dialog is used.
                    dialogFragment.setOnRenewBrokerListener(SignBrokerDialogListener(this@HomepageActivity, uid))
                }
            }
        }, {

        })
        request.retryPolicy = DefaultRetryPolicy(5 * 1000, 3, 1f)
        MySingleton.requestQueue?.add(request)
    }

    internal fun signBroker(uid: Long, day: String) {
        SnackbarUtils.dismiss()
        // uid 123 with day "30" builds "&id=123&day=30".
        val queryStr = "&id=$uid&day=$day"
        val url = ApiUtils.getApiBrokerApplySign(queryStr)
        val request = JsonObjectRequest(url, null, {
            runCatching {
                // Only a decoded response produces the success toast.
                MySingleton.decodeJson(AppHelper.mContext, it) ?: return@runCatching
                AppHelper.mContext.resources.getString(R.string.toast_send_success).toast()
            }
        }, {
        })
        request.retryPolicy = DefaultRetryPolicy(5 * 1000, 3, 1f)
        MySingleton.requestQueue?.add(request)
    }
}
