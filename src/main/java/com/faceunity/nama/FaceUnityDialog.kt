/*
 * Shows the beauty panel as a dialog whose lower area swaps child fragments in R.id.container for
 * the beauty, makeup, filter and sticker pages. The dialog is the click listener for its own
 * buttons, so every tap goes through onClick. That method either switches the page, saves a
 * setting through FURenderManager and posts an EventBusUtils event, or opens a confirm dialog for
 * reset, upload and download. Other code drives the overlay menus through the public helpers and
 * sets baseBeautyPosition, so the shared pop options know which setting they change. EventBus
 * registration lasts from onCreateView to onDestroy.
 */
package com.faceunity.nama

import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import com.faceunity.nama.databinding.DialogBeautyBinding
import com.faceunity.nama.fragment.BaseBeautyFragment
import com.faceunity.nama.fragment.BaseCustomMakeUpFragment
import com.faceunity.nama.fragment.BaseFliterFragment
import com.faceunity.nama.fragment.BaseStickerFragment
import com.faceunity.nama.fragment.BaseSystemMakeUpFragment
import com.faceunity.nama.model.BeautyInfo
import com.faceunity.nama.utils.BeautyUtils
import com.faceunity.nama.utils.EventBusUtils
import com.faceunity.nama.view.CustomDialog
import com.landefen.utils.BaseFragmentDialog
import com.tencent.liteav.beauty.TXBeautyManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * beautyManager is nullable and is passed unchanged to every FURenderManager call that takes it.
 */
class FaceUnityDialog(val beautyManager: TXBeautyManager?) : BaseFragmentDialog() {

    /**
     * Android recreates fragments through a no-argument constructor; an instance built that way
     * has a null beautyManager.
     */
    constructor() : this(null) {}

    private lateinit var binding: DialogBeautyBinding
    /**
     * Built from the BeautyUtils defaults on first read, then reused for the life of this dialog.
     */
    val beautyInfo : BeautyInfo by lazy {
        BeautyUtils.getDefaultBeautyInfo()
    }
    /**
     * Page shown in the container: 0 beauty, 1 makeup, 2 filter, 3 sticker. The tab clicks compare
     * against it so a page is never replaced with itself.
     */
    private var fragmentPosition = 0
    /**
     * Chooses which setting the pop options apply to. The values -1, 1, 2, 8 and 17 are handled;
     * for any other value the pop buttons only close the overlays.
     */
    var baseBeautyPosition = 0
    var stickerPosition = 0
    var customMakeUpTablePosition = 0
    /**
     * Taken from the "host" argument when present; otherwise the current value stays.
     */
    var host: String? = null
    /**
     * When this is null, upload and download show a not-supported toast instead of a confirm
     * dialog.
     */
    private var listener: XXBeautyApiManager.XXBeautyChangeListener? = null

    /**
     * 初始化 View
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogBeautyBinding.inflate(inflater, container, false)

        // EventBus throws if the same subscriber registers twice. onCreateView can run again while
        // the fragment lives on, because unregistering happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this) // 注册 EventBus
        }

        arguments?.run {
            host = this.getString("host", host)
            val isStartLive = this.getBoolean("is_start_live", false)
            // The compare button is shown only when the "is_start_live" argument is true. With no
            // arguments it keeps its layout visibility.
            binding.beautyDiff.visibility = if(!isStartLive) View.GONE else View.VISIBLE
        }

        // A tap on the root area dismisses the dialog through onClick.
        binding.beautyRoot.setOnClickListener(this)

        // 添加监听
        binding.itemBeauty.setOnClickListener(this)
        binding.itemMeiZhuangBtn.setOnClickListener(this)
        binding.itemFliter.setOnClickListener(this)
        binding.itemDongxiao.setOnClickListener(this)

        //磨皮
        binding.itemSmooth.setOnClickListener(this)
        binding.itemNature.setOnClickListener(this)
        binding.itemWuXia.setOnClickListener(this)
        binding.itemJunYun.setOnClickListener(this)
        binding.itemNingZhi.setOnClickListener(this)

        binding.itemPop1.setOnClickListener(this)
        binding.itemPop2.setOnClickListener(this)
        binding.itemPop3.setOnClickListener(this)
        binding.beautyRest.setOnClickListener(this)
        binding.beautyUploadConfig.setOnClickListener(this)
        binding.beautyDownloadConfig.setOnClickListener(this)

        initMopiChecked()

        // Hold to compare: pressing turns TRTC beauty and frame processing off, and lifting or
        // cancelling the gesture turns both back on. Cancel is handled as well, so an interrupted
        // press does not leave beauty off.
        binding.beautyDiff.setOnTouchListener(View.OnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    FURenderManager.closeTrtcBeauty(context,beautyManager)
                    FURenderHelp.updateFrameStatus(false)
                }
                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL -> {
                    FURenderManager.openTrtcBeauty(context,beautyManager)
                    FURenderHelp.updateFrameStatus(true)

                }
            }
            // Returning false leaves the event unconsumed, so the view's own handling still runs.
            return@OnTouchListener false
        })

        //初始化美颜页面
        childFragmentManager.beginTransaction().replace(R.id.container, BaseBeautyFragment()).commitAllowingStateLoss()

        return binding.root
    }

    /**
     * Maps the saved style index to its button: 2 item_smooth, 3 item_nature, 4 item_wu_xia, 5
     * item_jun_yun. Any other value, including the 6 saved by item_ning_zhi, leaves the current
     * checks as they are.
     */
    private fun initMopiChecked() {
        val moPiIndex = FURenderManager.getMoPiStyle(context)
        when (moPiIndex) {
            2 ->{
                binding.itemSmooth.isChecked = true
            }
            3 ->{
                binding.itemNature.isChecked = true
            }
            4 ->{
                binding.itemWuXia.isChecked = true
            }
            5 ->{
                binding.itemJunYun.isChecked = true
            }
        }
    }

    fun getColorLayout(): ConstraintLayout {
        return binding.itemColorLayout
    }

    override fun onClick(view: View) {
        val viewId = view.id
        if (viewId == R.id.beauty_root) {
            dismiss()
        } else if (viewId == R.id.item_smooth) {
            FURenderManager.updateMoPiStyle(context,2, beautyManager)
            EventBusUtils.beautyUpdatePopSelectName()
            updatePopLayoutGone()
        } else if (viewId == R.id.item_nature) {
            FURenderManager.updateMoPiStyle(context,3, beautyManager)
            EventBusUtils.beautyUpdatePopSelectName()
            updatePopLayoutGone()
        } else if (viewId == R.id.item_wu_xia) {
            FURenderManager.updateMoPiStyle(context,4, beautyManager)
            EventBusUtils.beautyUpdatePopSelectName()
            updatePopLayoutGone()
        } else if (viewId == R.id.item_jun_yun) {
            FURenderManager.updateMoPiStyle(context,5, beautyManager)
            EventBusUtils.beautyUpdatePopSelectName()
            updatePopLayoutGone()
        }else if (viewId == R.id.item_ning_zhi) {
            FURenderManager.updateMoPiStyle(context,6, beautyManager)
            EventBusUtils.beautyUpdatePopSelectName()
            updatePopLayoutGone()
        } else if (viewId == R.id.item_pop_1) {
            when(baseBeautyPosition){
                -1->{//黑眼圈
                    FURenderManager.updateHeiYanQuanStyle(context,0)
                    EventBusUtils.beautyUpdatePopSelectName()
                }
                1->{ //美白
                    FURenderManager.updateMeiBaiStyle(beautyManager,context,0)
                    EventBusUtils.beautyMeiBaiSelect(0)
                }
                2->{ //明眸
                    FURenderManager.updateMingYanStyle(context,0)
                    EventBusUtils.beautyUpdatePopSelectName()
                }
                8->{
                    FURenderManager.updateDuanLianStyle(context,0)
                    EventBusUtils.beautyUpdatePopSelectName()
                }
                17->{ //大眼
                    FURenderManager.updateDaYanStyle(context,0)
                    EventBusUtils.beautyUpdatePopSelectName()
                }
            }
            updatePopLayoutGone()
        } else if (viewId == R.id.item_pop_2) {
            when(baseBeautyPosition){
                -1->{
                    FURenderManager.updateHeiYanQuanStyle(context,1)
                    EventBusUtils.beautyUpdatePopSelectName()
                }
                1->{
                    FURenderManager.updateMeiBaiStyle(beautyManager,context,1)
                    EventBusUtils.beautyMeiBaiSelect(1)
                }
                2->{
                    FURenderManager.updateMingYanStyle(context,1)
                    EventBusUtils.beautyUpdatePopSelectName()
                }
                8->{
                    FURenderManager.updateDuanLianStyle(context,1)
                    EventBusUtils.beautyUpdatePopSelectName()
                }
                17->{
                    FURenderManager.updateDaYanStyle(context,1)
                    EventBusUtils.beautyUpdatePopSelectName()
                }
            }
            updatePopLayoutGone()
        } else if (viewId == R.id.item_pop_3) {
            // Only position 17 has a third option; for any other position this button just closes
            // the overlays.
            when(baseBeautyPosition){
                17->{
                    FURenderManager.updateDaYanStyle(context,2)
                    EventBusUtils.beautyUpdatePopSelectName()
                }
            }
            updatePopLayoutGone()
        } else if (viewId == R.id.beauty_rest) { // 重置美颜
            // Reset runs only after confirmation. It restores the defaults, applies them to the
            // renderer again, tells the pages to reset and rechecks the smoothing style.
            // context?.run skips all of it if the dialog has been detached by then.
            val customDialog = CustomDialog()
            val bundle = Bundle()
            bundle.putString("title", "是否重置美颜？")
            bundle.putString("content", "点击确定美颜将恢复初始值")
            customDialog.arguments = bundle
            customDialog.show(childFragmentManager, "CustomDialog")
            customDialog.setOnYesClickListener {
                context?.run {
                    FURenderManager.resetBeauty(this) // 恢复默认美颜
                    FURenderManager.loadBeauty(this,beautyManager)
                    EventBusUtils.beautyRest() // 通知恢复默认参数
                    initMopiChecked()
                }
            }
        } else if (viewId == R.id.beauty_upload_config) { // 上传美颜
            uploadBeauty()
        } else if (viewId == R.id.beauty_download_config) { // 下载美颜
            // Download is refused while the lose-sticker or gift-sticker status is on. They are
            // checked in that order, so only the first matching toast shows.
            if (FURenderHelp.getLoseStickerStatus()) {
                Toast.makeText(context, "惩罚阶段，不能下载配置！", Toast.LENGTH_LONG).show()
            } else if (FURenderHelp.getGiftStickerStatus()) {
                Toast.makeText(context, "萌动礼物显示中，不能下载配置！", Toast.LENGTH_LONG).show()
            } else {
                downloadBeauty()
            }
        } else if (viewId == R.id.item_beauty) {
            if (fragmentPosition != 0) {
                childFragmentManager.beginTransaction().replace(R.id.container, BaseBeautyFragment()).commitAllowingStateLoss()
                fragmentPosition = 0
            }
        } else if (viewId == R.id.item_mei_zhuang_btn) {
            if (fragmentPosition != 1) {
                // The makeup tab opens the custom page when the saved makeup type is 2, and the
                // system page for any other value.
                val type = FURenderManager.getMakeUpType(context)
                if (2 == type) {
                    childFragmentManager.beginTransaction().replace(R.id.container, BaseCustomMakeUpFragment()).commitAllowingStateLoss()
                } else {
                    childFragmentManager.beginTransaction().replace(R.id.container, BaseSystemMakeUpFragment()).commitAllowingStateLoss()
                }
                fragmentPosition = 1
            }
        } else if (viewId == R.id.item_fliter) {
            if (fragmentPosition != 2) {
                childFragmentManager.beginTransaction().replace(R.id.container, BaseFliterFragment()).commitAllowingStateLoss()
                fragmentPosition = 2
            }
        } else if (viewId == R.id.item_dongxiao) {
            if (fragmentPosition != 3) {
                childFragmentManager.beginTransaction().replace(R.id.container, BaseStickerFragment()).commitAllowingStateLoss()
                fragmentPosition = 3
            }
        }
    }

    /**
     * Swaps the makeup page without changing fragmentPosition, so the tab checks still see the
     * previous value.
     */
    fun changeToSystemMakeUp(){
        childFragmentManager.beginTransaction().replace(R.id.container, BaseSystemMakeUpFragment()).commitAllowingStateLoss()
    }

    fun changeToCustomMakeUp(){
        childFragmentManager.beginTransaction().replace(R.id.container, BaseCustomMakeUpFragment()).commitAllowingStateLoss()
    }

    fun setBeautyChangeListener(listener: XXBeautyApiManager.XXBeautyChangeListener?) {
        this.listener = listener
    }

    /**
     * Toggles the pop menu. If it is showing, it is hidden and the arguments are ignored;
     * otherwise the texts are filled and the option at index check is checked. A null or empty
     * text3 hides the third option and its divider line2, and a check outside 0 to 2 checks
     * nothing. For example, ("A", "B", check = 1) shows two options with the second one checked.
     */
    fun clickPopLayoutStatus(text1:String,text2:String,text3:String?=null,check:Int){
        if (binding.itemPopLayout.visibility != View.GONE) {
            binding.itemPopLayout.visibility = View.GONE
        } else {
            binding.itemPopLayout.visibility = View.VISIBLE
            binding.itemPop1.text = text1
            binding.itemPop2.text = text2
            if(!text3.isNullOrEmpty()){
                binding.itemPop3.visibility = View.VISIBLE
                binding.line2.visibility = View.VISIBLE
                binding.itemPop3.text = text3
            }else{
                binding.itemPop3.visibility = View.GONE
                binding.line2.visibility = View.GONE
            }
            when(check){
                0->{
                    binding.itemPop1.isChecked = true
                }
                1->{
                    binding.itemPop2.isChecked = true
                }
                2->{
                    binding.itemPop3.isChecked = true
                }
            }
        }
    }

    /**
     * Toggles the smoothing menu, refreshing its checked button from saved state before showing
     * it.
     */
    fun clickMoPiLayoutStatus(){
        if (binding.itemMopiLayout.visibility != View.GONE) {
            binding.itemMopiLayout.visibility = View.GONE
        } else {
            initMopiChecked()
            binding.itemMopiLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Hides all three overlays; each is written only when it is not already gone.
     */
    fun updatePopLayoutGone() {
        if (binding.itemMopiLayout.visibility != View.GONE) {
            binding.itemMopiLayout.visibility = View.GONE
        }
        if (binding.itemColorLayout.visibility != View.GONE) {
            binding.itemColorLayout.visibility = View.GONE
        }
        if (binding.itemPopLayout.visibility != View.GONE) {
            binding.itemPopLayout.visibility = View.GONE
        }
    }

    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE, not a view.
     */
    fun changeMakeUpColorLayoutStatus(view: Int){
        binding.itemColorLayout.visibility = view
    }

    private fun uploadBeauty() {
        if (listener != null) {
            val customDialog = CustomDialog()
            val bundle = Bundle()
            bundle.putString("title", "是否上传配置？")
            bundle.putString("content", "点击确定可保存当前美颜配置")
            customDialog.arguments = bundle
            customDialog.show(childFragmentManager, "CustomDialog")
            // The current settings are read as JSON when the user confirms, not when the dialog
            // opens, and are handed to the listener.
            customDialog.setOnYesClickListener {
                context?.run {
                    listener?.onUploadConfig(FURenderManager.getJson(this))
                }
            }
        } else {
            Toast.makeText(context, "暂不支持!", Toast.LENGTH_SHORT).show()
        }
    }

    private fun downloadBeauty() {
        if (listener != null) {
            val customDialog = CustomDialog()
            val bundle = Bundle()
            bundle.putString("title", "是否下载配置？")
            bundle.putString("content", "点击确定可使用上传的美颜配置")
            customDialog.arguments = bundle
            customDialog.show(childFragmentManager, "CustomDialog")
            customDialog.setOnYesClickListener {
                // Only signals the listener; applying the downloaded settings is left to it.
                listener?.onDownConfig()
            }
        } else {
            Toast.makeText(context, "暂不支持!", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onStart() {
        dimAmount = 0.0f
        super.onStart()
    }

    /**
     * Unregistering here rather than when the view is destroyed keeps the subscription across view
     * recreation, which is why registration is guarded.
     */
    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this) // 注销 EventBus
        }
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: JSONObject) {

    }
}

/**
 * Converts a dp value to pixels using the system display metrics rather than an app context. On a
 * screen with density 2.0, 40f.dp is 80f.
 */
val Float.dp: Float
    get() {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            this,
            Resources.getSystem().displayMetrics
        )
    }

/**
 * The same conversion as [dp], for callers that pass the value in: getDp(40f) is 40f.dp. Its JVM
 * name differs, since getDp(float) is already the getter of [dp].
 */
@JvmName("dpOf")
fun getDp(value: Float): Float = value.dp
