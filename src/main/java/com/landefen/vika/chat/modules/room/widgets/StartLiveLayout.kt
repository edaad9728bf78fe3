/*
 * Shows the screen an anchor sees before going live. It inflates its layout, wires its buttons to
 * one click dispatcher, and reacts to EventBus HashMap messages that show or hide it. Showing it
 * fetches the start-live page data from the server, which fills startLiveData, the cover, the
 * announcement and the scheduled time, and it starts the preview through RoomManager. Starting a
 * broadcast needs the agreement accepted and a cover from either the room state or roomCover, and
 * then hands off to BaseRoomHelper. Picking a cover crops an image, uploads it, saves its name on
 * the server and then updates both roomCover and the room state.
 */
package com.landefen.vika.chat.modules.room.widgets

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.landefen.utils.FileUtils
import com.landefen.utils.MMKVUtils
import com.landefen.utils.OtherUtils
import com.landefen.utils.UploadManager
import com.landefen.utils.download.DownloadStatus
import com.landefen.utils.ext.toast
import com.landefen.utils.imagepicker.AndroidImagePicker
import com.landefen.vika.R
import com.landefen.vika.chat.base.BaseActivity
import com.landefen.vika.chat.customview.NoDoubleClickListener
import com.landefen.vika.chat.customview.PopLoading
import com.landefen.vika.chat.customview.webview.MyWebView
import com.landefen.vika.chat.http.DefaultRetryPolicy
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.http.NormalPostRequest
import com.landefen.vika.chat.init.AppHelper
import com.landefen.vika.chat.init.MyApplication
import com.landefen.vika.chat.model.ShareInfo
import com.landefen.vika.chat.model.StartLiveData
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper
import com.landefen.vika.chat.modules.chatroom.widget.RoomCleanPopupWindow
import com.landefen.vika.chat.modules.chatroom.widget.dialog.RoomShareDialog
import com.landefen.vika.chat.modules.chatroom.widget.dialog.RoomStartLiveTimeDialog
import com.landefen.vika.chat.modules.chatroom.widget.dialog.RoomTaskFragmentDialog
import com.landefen.vika.chat.modules.me.EditInformationActivity
import com.landefen.vika.chat.modules.me.widget.AppNoticeDialog
import com.landefen.vika.chat.modules.room.Helper.BaseRoomHelper
import com.landefen.vika.chat.modules.room.Helper.RoomRankPkHelper
import com.landefen.vika.chat.modules.room.activities.BaseRoomActivity
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.databinding.StartLiveLayoutBinding
import com.alibaba.fastjson.JSON
import com.android.volley.toolbox.JsonObjectRequest
import com.faceunity.nama.FURenderHelp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.Serializable

class StartLiveLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned only by initLayout during construction, so every other member can use it once the
     * init block has run.
     */
    lateinit internal var binding: StartLiveLayoutBinding
    /**
     * Cover file name known locally. initData fills it from the server, and a finished upload
     * overwrites it. onStartLive accepts it as a cover when the room state has none. initData
     * never clears it when the server sends an empty cover.
     */
    internal var roomCover: String? = null
    private var shareInfo: ShareInfo? = null

    /**
     * Null until the first initData response arrives. Until then the start-time dialog,
     * requestTime's update and the agreement notice dialog all do nothing.
     */
    internal var startLiveData: StartLiveData? = null
    /**
     * Set by each "show_start_live_view" event. When true, the close button quits the room. When
     * false, it stops the voice preview instead, and a successful start also ends the rank PK.
     */
    internal var isFromLive: Boolean = true

    /**
     * Registers with EventBus before inflating, so a show or hide message can arrive as soon as
     * the view exists. The isRegistered check keeps a repeated call from registering twice.
     */
    private fun initLayout(context: Context) {
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this)
        }
        binding = StartLiveLayoutBinding.inflate(LayoutInflater.from(context), this, true)

        // When the black layout is not needed, the status spacer is sized to the status bar
        // height. It is then hidden again for an Activity without a notch, so only notched screens
        // or non-Activity contexts keep it visible.
        val needBlackLayout: Boolean = OtherUtils.needBlackLayout(context)
        if (!needBlackLayout) {
            val params = binding.statusView.layoutParams
            params.height = OtherUtils.getStatusBarHeight(context)
            binding.statusView.visibility = View.VISIBLE
            binding.statusView.layoutParams = params
            if (context is Activity) {
                if (!OtherUtils.hasNotchScreen(context)) {
                    binding.statusView.visibility = View.GONE
                }
            }
        }

        // The anchor-style bottom bar and its rounded corners are shown, and its four buttons
        // wired, only in black-layout mode. Their ids share branches with the regular item buttons
        // in noDoubleClickListener.
        if(OtherUtils.needBlackLayout(context)){
            binding.anchorStyleBottom.visibility = VISIBLE

            binding.anchorStyleBeauty.setOnClickListener(noDoubleClickListener)
            binding.anchorStyleShare.setOnClickListener(noDoubleClickListener)
            binding.anchorStyleCover.setOnClickListener(noDoubleClickListener)
            binding.anchorStyleInfo.setOnClickListener(noDoubleClickListener)

            binding.anchorStyleTopRound.visibility = VISIBLE
            binding.anchorStyleBottomRound.visibility = VISIBLE

        }

        binding.agreementContent.setText(
            String.format(
                resources.getString(R.string.start_live_agreement_line),
                ""
            )
        )

        binding.startTime.setOnClickListener(noDoubleClickListener)
        binding.itemStartLive.setOnClickListener(noDoubleClickListener)
        binding.itemCoverLayout.setOnClickListener(noDoubleClickListener)
        binding.agreementContent.setOnClickListener(noDoubleClickListener)
        binding.itemBeauty.setOnClickListener(noDoubleClickListener)
        binding.itemEdit.setOnClickListener(noDoubleClickListener)
        binding.itemAnchorSplit.setOnClickListener(noDoubleClickListener)
        binding.itemAnchorTask.setOnClickListener(noDoubleClickListener)
        binding.itemClose.setOnClickListener(noDoubleClickListener)
        binding.itemClean.setOnClickListener(noDoubleClickListener)

        // The checkbox starts from the stored choice, and every change is written back. Ticking it
        // from the notice dialog in checkAgreement therefore also persists the consent.
        binding.agreementCheckbox.isChecked = MMKVUtils.getCheckRoomStartLive()
        binding.agreementCheckbox.setOnCheckedChangeListener { _, isCheck ->
            run {
                MMKVUtils.saveCheckRoomStartLive(isCheck)
            }
        }

    }

    /**
     * One listener serves all the wired buttons and dispatches on view id. The 500 passed to the
     * base class is shared by all of them.
     */
    private val noDoubleClickListener = object : NoDoubleClickListener(500) {
        override fun onNoDoubleClick(v: View) {
            when (v.id) {
                // Opens the time picker only after startLiveData has loaded. It passes the current
                // time value and tips, and the dialog's callback re-reads the schedule through
                // requestTime.
                R.id.start_time -> if (context is AppCompatActivity) {
                    startLiveData?.let {
                        val dialog =
                            RoomStartLiveTimeDialog {
                                requestTime()
                            }
                        val bundle = Bundle()
                        bundle.putInt("time", it.day_live_start_at_str)
                        bundle.putString("tips", it.day_live_start_at_tips)
                        dialog.arguments = bundle
                        dialog.show(
                            (context as AppCompatActivity).supportFragmentManager,
                            "RoomStartLiveTimeDialog"
                        )
                    }
                }
                R.id.item_anchor_task -> {
                    if (context is AppCompatActivity) {
                        val taskDialog = RoomTaskFragmentDialog()
                        taskDialog.show((context as AppCompatActivity).supportFragmentManager, "")
                    }
                }
                // Uses the same task dialog as item_anchor_task but with "index" set to 1. The
                // task button passes no arguments.
                R.id.item_anchor_split -> {
                    if (context is AppCompatActivity) {
                        val taskDialog = RoomTaskFragmentDialog()
                        val bundle = Bundle()
                        bundle.putInt("index", 1)
                        taskDialog.arguments = bundle
                        taskDialog.show((context as AppCompatActivity).supportFragmentManager, "")
                    }
                }
                R.id.item_edit, R.id.anchor_style_info -> {
                    context.startActivity(Intent(context, EditInformationActivity::class.java))
                }
                R.id.agreement_content -> openAgreement()
                R.id.item_clean -> {
                    val roomPopupWindow = RoomCleanPopupWindow()
                    roomPopupWindow.showPopUp(context, binding.itemClean)
                }
                R.id.anchor_style_beauty,R.id.item_beauty -> RoomHelper.showBeautyPanel(
                    true, context
                )
                // Does not start directly: checkAgreement decides between starting and asking for
                // consent first.
                R.id.item_start_live -> checkAgreement()
                R.id.item_close -> if (isFromLive) {
                    RoomHelper.quiteRoom()
                } else {
                    RoomManager.stopVoicePreview()
                }
                R.id.anchor_style_cover, R.id.item_cover_layout -> pickAndCrop()
                // The share dialog's "roomid" argument is the current user's uid, converted with
                // Long.valueOf.
                R.id.anchor_style_share -> {
                    if (context is AppCompatActivity) {
                        val dialog = RoomShareDialog()
                        val bundle = Bundle()
                        bundle.putLong("roomid",java.lang.Long.valueOf(MMKVUtils.getUid()))
                        dialog.arguments = bundle
                        dialog.show(
                            (context as AppCompatActivity).supportFragmentManager,
                            "RoomShareDialog"
                        )
                    }
                }
            }
        }
    }

    /**
     * Returns with no message when RoomManager has no room state yet. Otherwise it needs a cover
     * from either source. For example, an empty room_cover with roomCover set from an upload still
     * passes. The success callback runs only after BaseRoomHelper's request completes.
     */
    private fun onStartLive() {
        val roomStateInfo = RoomManager.getRoomStateInfo() ?: return
        AppHelper.initLocate()
        if (TextUtils.isEmpty(roomStateInfo.room_cover) && roomCover.isNullOrEmpty()) {
            toast(resources.getString(R.string.room_no_cover_warning))
            return
        }

        BaseRoomHelper.requestStartLive(context) {
            if (!isFromLive) {
                RoomRankPkHelper.pkEnd()
            }
            shareRoom()
        }
    }

    private fun shareRoom() {}

    /**
     * Opens the agreement page in the shared web view. The title is the same agreement line used
     * on the checkbox label, filled with the app name.
     */
    internal fun openAgreement() {
        MyWebView.getInstance().setTitle(
            String.format(
                resources.getString(R.string.start_live_agreement_line),
                resources.getString(R.string.app_name)
            )
        ).setNoReplaceUrl(ApiUtils.apiUserHostAgreement).show(
            context
        )
    }

    /**
     * With the box ticked, this starts the broadcast. Otherwise it shows a consent dialog, but
     * only from an AppCompatActivity and only when startLiveData carries a live_notice; in any
     * other case the tap does nothing.
     */
    internal fun checkAgreement() {
        if (binding.agreementCheckbox.isChecked) {
            onStartLive()
        } else {
            if (context is AppCompatActivity) {
                startLiveData?.live_notice?.let {
                    val dialog = AppNoticeDialog()
                    val bundle = Bundle()
                    bundle.putSerializable("notice", it as Serializable)
                    bundle.putString("title", "星聊主播协议")
                    bundle.putString(
                        "content", "请您务必审慎阅读、充分理解“星聊主播协议”各条款，包括但不限于：\n" +
                                "\n" +
                                "星聊有权根据法律法规或者相关部门的要求，对您的视频/语音直播内容的合法性进行审查。\n" +
                                "如果视频/语音直播内容存在违法、违规、侵害星聊或第三方合法权益的情形，星聊有权采取\n" +
                                "停播、删除内容、封停账号、注销账号、配合主管部门调查等措施。\n" +
                                "\n" +
                                "您有权拒绝同意本协议，拒绝后将无法正常使用此功能，但不影响您使用我们提供的其他服务。\n" +
                                "您可通过阅读《星聊主播协议》了解更多详细信息。如您同意，请点击“已阅读并同意”即可开启直播。"
                    )

                    bundle.putString("cancel_text", "重新阅读")
                    bundle.putString("confirm_text", "已阅读并同意")
                    dialog.setArguments(bundle)
                    dialog.show(
                        (context as AppCompatActivity).supportFragmentManager,
                        "AppNoticeDialog"
                    )
                    // "Agree" ticks the box and calls checkAgreement again, which now takes the
                    // ticked branch and starts the broadcast. The other button reopens the
                    // agreement page.
                    dialog.setOnClickConfirmListener(object : AppNoticeDialog.OnOkClickListener {
                        override fun onCancelclick() {
                            openAgreement()
                        }

                        override fun onYesclick() {
                            binding.agreementCheckbox.isChecked = true
                            checkAgreement()
                        }
                    })
                }
            }
        }
    }

    private fun hideStartLiveView() {
        visibility = View.GONE
    }

    /**
     * Each show refetches the page data and refreshes the clean-mode label from storage before
     * starting the live preview.
     */
    private fun showStartLiveView() {
        visibility = View.VISIBLE
        initData()
        binding.itemClean.text = if (MMKVUtils.getRoomCleanMode()) {
            resources.getString(R.string.clean_simple)
        } else {
            resources.getString(R.string.clean_classic)
        }
        RoomManager.startLivePreview()

    }

    /**
     * Receives every posted object on the main thread but acts only on HashMaps with a String
     * "type". Anything else, or an unknown type, is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(ob:Any?) {
        if (ob== null) return
        try {
            if (ob is HashMap<*, *>) {
                val type:String? = ob.get("type") as String?;
                if (type == null) return
                when (type) {
                    "auth_name_success" -> RoomManager.resumeCamera()
                    "hide_start_live_view" -> hideStartLiveView()
                    "show_start_live_view" -> {
                        // The cast throws when "isFromLive" is missing or not a Boolean. The catch
                        // below then swallows it, so the view is not shown and isFromLive keeps
                        // its old value.
                        isFromLive = ob["isFromLive"] as Boolean
                        showStartLiveView()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }

    /**
     * Casts context to Activity, so this layout must be hosted in an Activity for cover picking to
     * work.
     */
    internal fun pickAndCrop() {
        val picker = AndroidImagePicker.getInstance()
        picker.pickAndCrop(
            context as Activity, false, 1024, onImageCropCompleteListener
        )
    }

    /**
     * Runs after cropping. Large enough bitmaps are uploaded under the "room_cover" key while a
     * loading popup shows, and every exit path below hides that popup again.
     */
    private val onImageCropCompleteListener =
        AndroidImagePicker.OnImageCropCompleteListener { bitmap, _ ->
            // Covers of 30 KB or less are rejected
            if (OtherUtils.getBitmapSize(bitmap) / 1024 > 30) {
                PopLoading.getInstance().setText(resources.getString(R.string.saving)).show(context)
                UploadManager.startUploadBitmap("room_cover", bitmap) { pic ->
                    if (pic != null && pic.isNotEmpty() && !TextUtils.isEmpty(pic[0].name)) {
                        val pictureUploaded = pic[0]
                        val params = HashMap<String, String>()
                        params["key"] = "room_cover"
                        params["value"] = pictureUploaded.name ?: ""

                        // The key and value are sent both in the URL query and in the POST params.
                        val url =
                            ApiUtils.getApiUserSet("&key=room_cover&value=" + pictureUploaded.name)

                        val request: NormalPostRequest = NormalPostRequest(url, { response ->
                            try {
                                PopLoading.getInstance().hide(context)
                                // decodeJson returning null means the server rejected the change.
                                // The loading popup is already hidden, but no toast is shown and
                                // nothing local changes.
                                val status = MySingleton.decodeJson(context, response)
                                if (status != null) {
                                    context.toast(
                                        resources.getString(R.string.toast_set_success)
                                    )

                                    // Updates the shared room state as well as roomCover, so
                                    // onStartLive sees the new cover from either source.
                                    with(RoomManager.getRoomStateInfo()) {
                                        this?.room_cover = pictureUploaded.name
                                    }
                                    roomCover = pictureUploaded.name;
                                    binding.itemCover.setImageURI(
                                        OtherUtils.getFileDomainUrl(
                                            pictureUploaded.name
                                        )
                                    )

                                    binding.itemCoverChange.visibility = View.VISIBLE
                                    binding.itemCoverAdd.visibility = View.GONE
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }, { error ->
                            PopLoading.getInstance().hide(context)
                            MySingleton.showVolleyError(context, error)
                        }, params)


                        // All three requests here use this same policy. A request is silently not
                        // sent when the request queue is null.
                        request.retryPolicy = DefaultRetryPolicy(5 * 1000, 3, 1f)
                        MySingleton.requestQueue?.add(request)
                    } else {
                        PopLoading.getInstance().hide(context)
                        // The failure toast is posted to the main dispatcher through the
                        // activity's lifecycle scope. It is shown only when the host is a
                        // BaseRoomActivity; other hosts just lose the loading popup.
                        if (context is BaseRoomActivity) {
                            (context as BaseRoomActivity).lifecycleScope.launch(Dispatchers.Main) {
                                context.toast(
                                    resources.getString(R.string.toast_upload_fail)
                                )
                            }
                        }
                    }
                }
            } else {
                context.toast(resources.getString(R.string.room_change_cover_tost))
            }
        }

    /**
     * This block runs after the property initializers declared above it. noDoubleClickListener and
     * onImageCropCompleteListener are therefore already set when initLayout attaches them; moving
     * this block above them would register null listeners.
     */
    init {
        initLayout(context)
    }

    /**
     * Refreshes only the two start-time fields. The response is applied only when startLiveData
     * already exists, and a missing field throws inside the try, leaving the label unchanged.
     */
    internal fun requestTime() {
        val url = ApiUtils.getApiUserInfo("day_live_start_at_str|day_live_start_at_text")
        val request = JsonObjectRequest(url, null, { response ->
            try {
                val data = MySingleton.decodeJson(context, response)
                if (data != null) {
                    startLiveData?.let {
                        it.day_live_start_at_text = data.getString("day_live_start_at_text")
                        it.day_live_start_at_str = data.getInt("day_live_start_at_str")

                        // The label is shown with the new text or hidden when the server returns
                        // empty text, matching the same rule in initData.
                        val isEmpty = TextUtils.isEmpty(it.day_live_start_at_text)
                        if (!isEmpty) {
                            binding.startTime.visibility = View.VISIBLE
                            binding.startTime.text = it.day_live_start_at_text
                        } else {
                            binding.startTime.visibility = View.GONE
                        }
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

    /**
     * Fetches the start_live page. The same JSON object is parsed twice, once into StartLiveData
     * and once into ShareInfo, so both models read their fields from one response.
     */
    private fun initData() {
        val url = ApiUtils.getApiUserPage("&name=start_live")
        val request = JsonObjectRequest(url, null, { response ->
            try {
                val data = MySingleton.decodeJson(context, response)
                if (data != null) {
                    startLiveData = JSON.parseObject(data.toString(), StartLiveData::class.java)
                    startLiveData?.let {
                        // The split-rate button appears only when show_rate_panel equals exactly
                        // 1.
                        binding.itemAnchorSplit.visibility =
                            if (it.show_rate_panel == 1) View.VISIBLE else View.GONE
                        if (!TextUtils.isEmpty(it.room_cover)) {
                            roomCover = it.room_cover
                            binding.itemCover.setImageURI(OtherUtils.getFileDomainUrl(it.room_cover))
                            binding.itemCoverChange.visibility = View.VISIBLE
                            binding.itemCoverAdd.visibility = View.GONE
                        } else {
                            binding.itemCoverChange.visibility = GONE
                            binding.itemCoverAdd.visibility = VISIBLE
                        }

                        if (!TextUtils.isEmpty(it.start_live_ann)) {
                            binding.startLiveAnn.visibility = View.VISIBLE
                            binding.startLiveAnn.text = it.start_live_ann
                            // A marquee TextView scrolls only while selected, so isSelected is set
                            // along with the ellipsize mode. onDetachedFromWindow undoes both.
                            binding.startLiveAnn.ellipsize = TextUtils.TruncateAt.MARQUEE
                            binding.startLiveAnn.isSelected = true
                        } else {
                            binding.startLiveAnn.visibility = View.GONE
                        }

                        if (!TextUtils.isEmpty(it.day_live_start_at_text)) {
                            binding.startTime.visibility = View.VISIBLE
                            binding.startTime.text = it.day_live_start_at_text
                        } else {
                            binding.startTime.visibility = View.GONE
                        }

                        // Action stickers are fetched only for the "XIANGXIN" beauty style and
                        // only when hosted in a BaseActivity. Each file is downloaded into the web
                        // cache directory through the activity's view model. Every download that
                        // reaches Done is registered with FURenderHelp by its absolute path.
                        if (MyApplication.getInstance().mBeautyStyle == "XIANGXIN"){
                            it.action_sticker_list?.forEach { item ->
                                if(context is BaseActivity){
                                    (context as BaseActivity).downLoadFileViewModel.downLoadFile(item.file,item.file,FileUtils.webCacheDir,false){ downloadStatus ->
                                        if(downloadStatus is DownloadStatus.Done){
                                            FURenderHelp.addExtraSticker(downloadStatus.file.absolutePath, context)
                                        }
                                    }
                                }
                            }
                        }

                    }
                    shareInfo = JSON.parseObject(data.toString(), ShareInfo::class.java)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, {

        })

        request.retryPolicy = DefaultRetryPolicy(5 * 1000, 3, 1f)
        MySingleton.requestQueue?.add(request)

    }

    /**
     * Unregistering here pairs with the registration in initLayout. Because initLayout runs only
     * from init, a view that is detached and attached again receives no further events.
     */
    override fun onDetachedFromWindow() {

        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this)
        }

        super.onDetachedFromWindow()
        // Clears the marquee state and text so the announcement stops scrolling once the view
        // leaves the window.
        if (::binding.isInitialized) {
            if (binding.startLiveAnn.ellipsize != null) {
                binding.startLiveAnn.ellipsize = null
            }
            binding.startLiveAnn.text = "";
            binding.startLiveAnn.isSelected = false;
        }
    }


}
