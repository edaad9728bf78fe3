/*
 * Loads the user's editable profile from the server, shows it, and lets each row change one field
 * through a dialog, a picker or another activity. Each change is written into the cached editData
 * and the views, and most are sent back through saveData. Avatar and background come either from a
 * recommended-image activity, whose result lands in onActivityResult, or from the photo picker,
 * which uploads a bitmap and then fetches the new URL. editData stays null until initData's
 * response is parsed, and several handlers do nothing until then. The voice signature is
 * downloaded before MediaUtil plays it, and playback is stopped in onStop and onDestroy.
 */
package com.landefen.vika.chat.modules.me

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.landefen.utils.FileUtils
import com.landefen.utils.MMKVUtils
import com.landefen.utils.MediaUtil
import com.landefen.utils.OtherUtils
import com.landefen.utils.UploadManager
import com.landefen.utils.download.DownloadStatus
import com.landefen.utils.ext.toast
import com.landefen.utils.imagepicker.AndroidImagePicker
import com.landefen.vika.R
import com.landefen.vika.chat.base.BaseActivity
import com.landefen.vika.chat.customview.PopLoading
import com.landefen.vika.chat.customview.PopMenuView
import com.landefen.vika.chat.http.DefaultRetryPolicy
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.model.EditData
import com.landefen.vika.chat.model.Tag
import com.landefen.vika.chat.modules.homepage.HomePageAvatarActivity
import com.landefen.vika.chat.modules.homepage.HomepageCoverActivity
import com.landefen.vika.chat.modules.me.adapter.EditInformationLabelAdapter
import com.landefen.vika.chat.modules.me.widget.BottomDialog
import com.landefen.vika.chat.modules.me.widget.CityBottomDialog
import com.landefen.vika.chat.modules.me.widget.EditInformationBirthdayDialog
import com.landefen.vika.chat.modules.me.widget.EditInformationJobDialog
import com.landefen.vika.chat.modules.me.widget.EditInformationLabelDialog
import com.landefen.vika.chat.modules.me.widget.EditInformationNicknameDialog
import com.landefen.vika.chat.modules.me.widget.EditInformationSignDialog
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.ActivityEditInformationMyBinding
import com.alibaba.fastjson.JSON
import com.android.volley.toolbox.JsonObjectRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException

/**
 * Registered with ARouter under this path, so the screen can be opened by path as well as by
 * class.
 */
@Route(path = "/app/editInformation")
class EditInformationActivity : BaseActivity(), View.OnClickListener {

    /**
     * Set only by initData's success handler; dialogs write edits back into it so the next dialog
     * opens on the latest value.
     */
    private var editData: EditData? = null

    /**
     * Assigned in onCreate; onDestroy checks isInitialized before touching it, because reading an
     * unset lateinit throws.
     */
    lateinit var binding: ActivityEditInformationMyBinding

    companion object {
        const val EDIT_KEY = "key"

        const val EDIT_VALUE = "value"

        /**
         * These key values go into the query built for saveData, for example
         * "&key=height&value=170".
         */
        const val EDIT_KEY_DETAIL_HEIGHT = "height"//身高

        const val EDIT_KEY_DETAIL_WEIGHT = "weight"//体重

        const val EDIT_KEY_JOB = "job"//职业

        const val EDIT_KEY_PROVINCE = "province"//省

        const val EDIT_KEY_CITY = "city"//城市

        const val EDIT_KEY_SIGN = "sign"//签名

        private const val TAG = "EditInformationActivity"

        //编辑语音签名请求码
        const val EDIT_INFORMATION_ITEM_AUDIO = 6
        //选择背景图片请求码
        const val EDIT_INFORMATION_ITEM_SPEEK_BG = 4
        //选择图片头像请求码
        const val EDIT_INFORMATION_ITEM_SPEEK_AVATAR = 5
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.setStatusTextBlack(false)
        super.onCreate(savedInstanceState)

        // EventBus throws if the same subscriber registers twice, hence the check; registration is
        // what lets onMessageEvent receive events.
        if (!EventBus.getDefault().isRegistered(this)) { //增加订阅者
            EventBus.getDefault().register(this) //注册
        }

        binding = ActivityEditInformationMyBinding.inflate(layoutInflater)
        setContentView(binding.root)


        // The header image is made 206 dp plus the status bar height, so it reaches under the
        // status bar; with a 72 px status bar it is 72 px taller than 206 dp.
        var params : ConstraintLayout.LayoutParams = binding.bg.layoutParams as ConstraintLayout.LayoutParams
        params.height = OtherUtils.dpToPx(206) + OtherUtils.getStatusBarHeight(this)
        binding.bg.layoutParams = params

        var params1 : ConstraintLayout.LayoutParams
         = binding.backBtn.layoutParams as ConstraintLayout.LayoutParams
        // Pushes the back button down by the status bar height so it sits below the bar, over the
        // header image.
        params1.setMargins(0,OtherUtils.getStatusBarHeight(this),0,0)
        binding.backBtn.layoutParams = params1

        // Every clickable row uses this activity as its listener; onClick tells them apart by view
        // id.
        binding.backBtn.setOnClickListener(this)

        binding.itemAvatar.setOnClickListener(this)

        binding.editBg.setOnClickListener(this)

        binding.itemNameClick.setOnClickListener(this)

        binding.itemBirthdayClick.setOnClickListener(this)

        binding.itemHeightClick.setOnClickListener(this)

        binding.itemWeightClick.setOnClickListener(this)

        binding.itemJobClick.setOnClickListener(this)

        binding.itemCityClick.setOnClickListener(this)

        binding.itemSignClick.setOnClickListener(this)

        binding.itemLabelClick.setOnClickListener(this)

        binding.audioText.setOnClickListener(this)

        binding.audioButton.setOnClickListener(this)

        // The profile request is sent last, after all views are bound, because its handler writes
        // into them.
        initData()
    }

    /**
     * Crops from the album are uploaded under "background". The loading pop shown here is later
     * hidden by uploadBackground's response or error handler.
     */
    private val backgroundListener =AndroidImagePicker.OnImageCropCompleteListener { bitmap, _ ->
        PopLoading.getInstance().setText(resources.getString(R.string.saving)).show(this)
        UploadManager.startUploadBitmap("background", bitmap) {
            // 上传完成后重新获取背景
            uploadBackground()
        }
    }
    /**
     * The loading pop is shown from a coroutine after 100 ms, while the upload starts right away.
     * The upload callback cancels the pending show before hiding the pop, so an upload that
     * finishes within 100 ms does not leave the pop on screen.
     */
    private val onImageCropCompleteListener =AndroidImagePicker.OnImageCropCompleteListener { bitmap, _ ->
        val showJob = lifecycleScope.launch(Dispatchers.Main) {
            delay(100)
            PopLoading.getInstance().setText(resources.getString(R.string.saving)).show(this@EditInformationActivity)
        }
        UploadManager.startUploadBitmap("avatar", bitmap) {
            // 上传完成后重新获取头像
            showJob.cancel()
            PopLoading.getInstance().hide(this)
            // Refetches the avatar URL, shows it and stores it in MMKV.
            initAvatar()
        }
    }
    /**
     * Requests the profile with "&name=edit". On success the decoded data object is turned back
     * into text and parsed by fastjson into EditData, then setData fills the screen. Any exception
     * is printed and swallowed, which leaves editData null. The error handler only hides the
     * loading pop.
     */
    private fun initData() {
        val JsonObjectRequest = JsonObjectRequest(
            ApiUtils.getApiUserPage("&name=edit"),
            null,
            { response ->

                try {
                    val dataObj = MySingleton.decodeJson(this, response)
                    if (dataObj != null) {
                        editData = JSON.parseObject(dataObj.toString(), EditData::class.java)
                        setData()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            },
            {
                PopLoading.getInstance().hide(this)
            }
        )
        // Every request in this class uses these same retry arguments.
        JsonObjectRequest.retryPolicy = DefaultRetryPolicy(5000, 3, 1f)
        // If requestQueue is null the request is simply not sent, and neither callback ever runs.
        MySingleton.requestQueue?.add(JsonObjectRequest)
    }

    /**
     * Reads only the avatar field. Of the avatar refresh paths, this is the one that also persists
     * the URL with MMKVUtils.saveUserAvatar.
     */
    fun initAvatar(){
        // 构造JsonObjectRequest对象
        val JsonObjectRequest = JsonObjectRequest(
            ApiUtils.getApiUserInfo("avatar"),
            null,
            { response ->
                try {
                    val dataObj = MySingleton.decodeJson(
                        this,
                        response
                    )
                    if (dataObj != null) {
                        val avatar = dataObj.getString("avatar")
                        ImageUtil.loadImage(binding.itemAvatar,avatar)
                        MMKVUtils.saveUserAvatar(avatar)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            },
            {
                PopLoading.getInstance().hide(this)
            }
        )
        JsonObjectRequest.retryPolicy = DefaultRetryPolicy(5000, 3, 1f)
        MySingleton.requestQueue?.add(JsonObjectRequest)
    }

    /**
     * Fills every row from editData. Empty height, weight or province show the default-select
     * text, and an empty job shows the secrecy text. The city row is written as "province-city",
     * which showUserCity later splits on "-" to preselect the dialog.
     */
    private fun setData() {
        val data = editData
        if (data != null) {
            // 语音签名界面ui更新
            val hasAudio = data.detailData != null && !TextUtils.isEmpty(data.detailData?.sign_audio)
            updateAudioSign(hasAudio, data.detailData?.audio_duration)

            // Resets the audio image to the static gray picture, replacing any running animation.
            binding.audioButtonWebp.setImageDrawable(resources.getDrawable(R.drawable.audio_gray_image))

            ImageUtil.loadImage(binding.itemAvatar,data.avatar)
            ImageUtil.loadImage(binding.bg,data.background)
            binding.itemName.text = data.nickname
            setBirthday()
            binding.itemHeight.text = if(TextUtils.isEmpty(data.height)) resources.getString(R.string.edit_information_item_defaultselect)
            else String.format(resources.getString(R.string.homepage_height_value),data.height)
            binding.itemWeight.text = if(TextUtils.isEmpty(data.weight)) resources.getString(R.string.edit_information_item_defaultselect)
            else String.format(resources.getString(R.string.homepage_weight_value),data.weight)
            binding.itemJob.text = if(TextUtils.isEmpty(data.job)) resources.getString(R.string.edit_information_secrecy)else data.job
            binding.itemCity.text = if(TextUtils.isEmpty(data.province)) resources.getString(R.string.edit_information_item_defaultselect)
            else data.province + "-" + data.city
            binding.itemSign.text = data.sign
            setLabel(data.tag_list)
        }

    }

    /**
     * Switches the audio row between its recorded and empty states: the arrow icon, the label
     * text, the duration and the text color all follow hasAudio.
     */
    private fun updateAudioSign(hasAudio: Boolean, duration: String? = null) {
        val drawable = resources.getDrawable(if (hasAudio) R.drawable.wd_jiantou_you else R.drawable.icon_wd_jiantou_you_red)
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to the
        // intrinsic size first; without bounds the icon would not appear.
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        binding.audioText.setCompoundDrawables(null, null, drawable, null)

        binding.audioText.text = resources.getString(
            if (hasAudio) R.string.modifying_voice_signature else R.string.add_voice_signature
        )
        // A duration of "12" shows as "12s"; without a recording the row shows "0s".
        binding.audioTime.text = if (hasAudio) "${duration}s" else "0s"
        binding.audioText.setTextColor(
            resources.getColor(if (hasAudio) R.color.white30 else R.color.mainColor)
        )
    }

    /**
     * Lays tags out in a 25-span grid, where each tag takes its name length plus 2 spans. A
     * 5-character name takes 6 spans instead of 7. For example, "art" takes 5 spans and "music"
     * takes 6, and a row wraps once the next tag would pass 25. GridLayoutManager rejects a span
     * size above the span count, so names must stay within 23 characters. A null or empty list
     * hides the grid.
     */
    fun setLabel(labelList: List<Tag>?) {
        if(labelList != null && labelList.isNotEmpty()) {
            val itemLabelAdapter = EditInformationLabelAdapter(labelList,this)
            val layoutManager = GridLayoutManager(this,25)
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    var length = labelList[position].name.length
                    if (length == 5) length--
                    length += 2
                    return length
                }

            }
            binding.itemLabelRecyclerview.layoutManager = layoutManager

            binding.itemLabelRecyclerview.adapter = itemLabelAdapter
            binding.itemLabelRecyclerview.visibility = View.VISIBLE
        }
        else {
            binding.itemLabelRecyclerview.visibility = View.GONE
        }
    }

    /**
     * birthday is stored as a yyyyMMdd number and must be above 10000000, that is, at least 8
     * digits. For example, 19950714 is split into 1995, 07 and 14 and shown as "1995-07-14".
     * Anything else shows the default-select text.
     */
    private fun setBirthday() {
        if(editData != null && editData?.birthday!! > 10000000L) {
            val birthday = editData?.birthday
            val year = birthday.toString().substring(0,4)
            val month = birthday.toString().substring(4,6)
            val day = birthday.toString().substring(6,8)
            val birthdayStr = "$year-$month-$day"
            binding.itemBirthday.text = birthdayStr
        }
        else {
            binding.itemBirthday.text = resources.getString(R.string.edit_information_item_defaultselect)
        }
    }

    override fun onClick(v: View) {
        // Drops a click that follows the previous one too quickly, so a dialog or activity is not
        // opened twice.
        if (OtherUtils.isFastDoubleClick()) {
            return
        }
        when(v.id) {
            R.id.topBarRightBtn -> {
                startActivity(Intent(this, SettingActivity::class.java))
                finish()
            }
            R.id.back_btn -> {
                finish()
            }
            R.id.item_avatar -> {
                setAvatar()
            }
            R.id.edit_bg -> {
                setBackground()
            }
            R.id.item_name_click -> {
                showUserNickName()
            }
            R.id.item_birthday_click -> {
                showUserBirthday()
            }
            R.id.item_height_click -> {
                showUserHeightRange(editData?.height)
            }
            R.id.item_weight_click -> {
                showUserWeightRange(editData?.weight)
            }
            R.id.item_job_click -> {
                showUserJob()
            }
            R.id.item_city_click -> {
                showUserCity()
            }
            R.id.item_sign_click -> {
                showUserSign()
            }
            R.id.item_label_click -> {
                showUserLabel()
            }
            R.id.audio_button,
            R.id.audio_text -> {
                // Both audio views do nothing until the profile has loaded.
                val data = editData ?: return
                // Only the play button with an existing recording plays or stops it. The text row,
                // or the button with no recording, opens AudioSignActivity instead.
                if (v.id == R.id.audio_button && data.detailData != null && !TextUtils.isEmpty(data.detailData?.sign_audio)) {
                    playAudio(data.detailData?.sign_audio)
                    return
                }
                val intent = Intent(this, AudioSignActivity::class.java)
                if (data.detailData != null && !TextUtils.isEmpty(data.detailData?.sign_audio)) {
                    // An existing recording's path and duration are passed along. The result comes
                    // back under request code 6 and reloads the whole profile.
                    intent.putExtra("audio_path", data.detailData?.sign_audio)
                    intent.putExtra("audio_duration", data.detailData?.audio_duration)
                }
                AudioSignActivity.startActivity(this, intent, EDIT_INFORMATION_ITEM_AUDIO)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK, such as a cancel, change nothing.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                EDIT_INFORMATION_ITEM_SPEEK_BG -> {
                    // The background code refreshes both images from the server. Each refresh
                    // shows the loading pop, and whichever response arrives first hides it.
                    uploadBackground()
                    uploadAvatar()
                }
                EDIT_INFORMATION_ITEM_SPEEK_AVATAR -> {
                    uploadAvatar()
                }
                EDIT_INFORMATION_ITEM_AUDIO -> {
                    initData()
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Playback stops whenever the screen is no longer visible.
        stopAudio()
    }
    /**
     * Offers two sources. A recommended background returns through onActivityResult with code 4,
     * while an album photo goes through the crop picker and backgroundListener.
     */
    private fun setBackground() {
        PopMenuView.getInstance()
            .addMenu(resources.getString(R.string.select_recommended_background)){
                val intent = Intent(this, HomepageCoverActivity::class.java)
                startActivityForResult(intent, EDIT_INFORMATION_ITEM_SPEEK_BG)
            }
            .addMenu(resources.getString(R.string.choose_from_photo_album)){
                openBackgroundPicker()
            }
            .show(this)
    }
    /**
     * The cropped image is handed to onImageCropCompleteListener, which uploads it and then
     * refreshes the avatar.
     */
    fun setPhotoAvatar() {
        AndroidImagePicker.getInstance().pickAndCrop(this, true, 1024, onImageCropCompleteListener)
    }
    private fun setAvatar() {
        PopMenuView.getInstance()
            .addMenu(resources.getString(R.string.select_recommended_avatar)) {
                val intent = Intent(this, HomePageAvatarActivity::class.java)
                startActivityForResult(intent, EDIT_INFORMATION_ITEM_SPEEK_AVATAR)
            }
            .addMenu(resources.getString(R.string.choose_from_photo_album)) {
                setPhotoAvatar()
            }
            .show(this)
    }

    private fun openBackgroundPicker() {
        AndroidImagePicker.getInstance().pickAndCrop(this, true, 1024, backgroundListener)
    }

    /**
     * Sends no image. It only reads the avatar field from the server and shows it, hiding the
     * loading pop before decoding. Only JSONException is caught here.
     */
    private fun uploadAvatar() {
        PopLoading.getInstance().setText(resources.getString(R.string.saving)).show(this)
        // 构造JsonObjectRequest对象
        val JsonObjectRequest = JsonObjectRequest(
            ApiUtils.getApiUserInfo("avatar"),
            null,
            { response ->
                try {
                    PopLoading.getInstance().hide(this)
                    val data = MySingleton.decodeJson(this, response)

                    if (data != null) {
                        var avatar = data.getString("avatar")
                        ImageUtil.loadImage(binding.itemAvatar,avatar)
                    }

                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            },
            {
                PopLoading.getInstance().hide(this)
            }
        )
        JsonObjectRequest.retryPolicy = DefaultRetryPolicy(5000, 3, 1f)
        MySingleton.requestQueue?.add(JsonObjectRequest)
    }

    /**
     * 显示用户身高范围
     */
    private fun showUserHeightRange(userHeight: String?) {
        // Items read like "170cm". Splitting on "cm" gives "170", which is compared with the
        // stored height to find the preselected index. The index is -1 when no height is stored or
        // no item matches.
        val itemNames = resources.getStringArray(R.array.edit_information_item_height)
        val list = itemNames.toList()
        val defaultItem = if (TextUtils.isEmpty(userHeight)) -1 else list.indexOfFirst { it.split("cm".toRegex())[0] == userHeight }
        val dialog = BottomDialog(this, R.style.dialog, list, userHeight, defaultItem,resources.getString(R.string.edit_information_dialog_height))
        dialog.setOnDialogClickListener { _: Int, item: String? ->
            val selectItem = item!!.split("cm".toRegex())[0]
            editData?.height = selectItem
            binding.itemHeight.text = String.format(resources.getString(R.string.homepage_height_value),selectItem)
            saveData("&key=$EDIT_KEY_DETAIL_HEIGHT&value=${editData?.height}")
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * 显示用户昵称编辑
     */
    private fun showUserNickName() {
        val data = this.editData ?: return
        // The name is updated only on screen and in editData; the dialog shows itself and saves.
        EditInformationNicknameDialog(this, data.nickname) { nickname ->
                editData?.nickname = nickname
                binding.itemName.text = nickname
            }
    }

    /**
     * 显示用户生日选择
     */
    private fun showUserBirthday() {
        val data = this.editData ?: return
        // The dialog returns the new birthday number, and setBirthday redraws the row from
        // editData.
        EditInformationBirthdayDialog(this, data) { birthday ->
                editData?.birthday = birthday
                setBirthday()
            }.show()
    }
    private fun showUserJob() {
        val data = this.editData ?: return
        // A null job from the dialog leaves editData, the row and the server unchanged.
        EditInformationJobDialog(this, data.job) { job ->
                if (job != null) {
                    editData?.job = job
                    binding.itemJob.text = job
                    saveData("&key=$EDIT_KEY_JOB&value=$job")
                }
            }.show()
    }

    private fun showUserCity() {
        // Waits for the profile to load, although the preselection comes from the row's text
        // rather than from editData.
        val data = editData ?: return
        val areaName =binding.itemCity.text.toString().trim().split("-")
        var leftSelect = ""
        var rightSelect = ""
        // Preselects only when the text has exactly two parts; for example, "Guangdong-Shenzhen"
        // preselects Guangdong and Shenzhen. The default-select text has no "-", so both
        // selections stay empty.
        if (!TextUtils.isEmpty(binding.itemCity.text.toString().trim()) && areaName.size == 2) {
            leftSelect = areaName[0]
            rightSelect = areaName[1]
        }
        val dialog = CityBottomDialog(this, leftSelect, rightSelect)
        dialog.setOnDialogClickListener { province: String?, city: String? ->
            binding.itemCity.text = "$province-$city"
            // Province and city go out as two separate saveData requests, each with its own
            // loading pop and toast.
            saveData("&key=$EDIT_KEY_PROVINCE&value=$province")
            saveData("&key=$EDIT_KEY_CITY&value=$city")
            dialog.dismiss()
        }
        dialog.show()
    }

    private fun showUserSign() {
        val data = this.editData ?: return
        // The dialog shows itself when built. The signature is saved only when a non-null value
        // comes back.
        EditInformationSignDialog(this, data.sign) { sign ->
                if (sign != null) {
                    editData?.sign = sign
                    binding.itemSign.text = sign
                    // Encoded because the signature is free text inside a query string; an "&" or
                    // a space would otherwise break the parameter.
                    saveData("&key=$EDIT_KEY_SIGN&value=${Uri.encode(sign)}")
                }
            }
    }

    /**
     * 显示用户体重范围
     */
    private fun showUserWeightRange(userWeight: String?) {
        val itemNames = resources.getStringArray(R.array.edit_information_item_weight)
        val list = itemNames.toList()
        // Works like the height dialog, with "kg" instead of "cm"; for example, "60kg" matches a
        // stored "60".
        val defaultItem = if (TextUtils.isEmpty(userWeight)) -1 else list.indexOfFirst { it.split("kg".toRegex())[0] == userWeight }
        val dialog = BottomDialog(this, R.style.dialog, list, userWeight, defaultItem,resources.getString(R.string.edit_information_dialog_weight))
        dialog.setOnDialogClickListener { _: Int, item: String? ->
            val selectItem = item!!.split("kg".toRegex())[0]
            editData?.weight = selectItem
            binding.itemWeight.text = String.format(resources.getString(R.string.homepage_weight_value),selectItem)
            saveData("&key=$EDIT_KEY_DETAIL_WEIGHT&value=${editData?.weight}")
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * 展示用户标签
     */
    private fun showUserLabel() {
        // The dialog reports the tag list it saved, and setLabel rebuilds the grid from it.
        EditInformationLabelDialog(this, object : EditInformationLabelDialog.UploadScuessListener {
            override fun onScucess(list: ArrayList<Tag>?) {
                // An empty or null list hides the tag grid.
                setLabel(list)
            }
        }).show()
    }

    private fun playAudio(path: String?) {
        val mediaUtil = MediaUtil.getInstance()

        // A second tap while playing stops playback instead of starting another download.
        if (mediaUtil.isPlaying) {
            stopAudio()
        } else {
            //先下载到本地，然后播放
            path?.let {
                val paths = it.split("/".toRegex())
                if (paths.size < 4) {
                    return
                }
                val fileName = paths[paths.size - 1]
                // The path after the host name is turned back into a full URL by
                // getFullImgFileNameUrl, and that URL is the one downloaded.
                val url = OtherUtils.getUrlAfterHostName(it)
                val realPath = OtherUtils.getFullImgFileNameUrl(url)
                // Only a finished download plays; every other status is ignored.
                getDownLoadFileViewModel().downLoadFile(realPath,fileName, FileUtils.audioCacheDir){ status ->
                    when(status){
                        is DownloadStatus.Done -> {
                            val audioPath = status.file.absolutePath
                            playLocalVoice(audioPath)
                        }
                        else -> {}
                    }

                }


            }
        }
    }

    private fun playLocalVoice(audioPath : String){
        // runCatching swallows any failure from starting playback or from swapping the views.
        runCatching {
            MediaUtil.getInstance().play(audioPath)
            // The button turns into a stop icon and the gray image is replaced by the animated
            // webp; the listener puts back the play icon and the static image when MediaUtil calls
            // it.
            binding.audioButton.setImageResource(R.drawable.yyqm_tingzhi)
            binding.audioButtonWebp.setImageDrawable(null)
            OtherUtils.setLoactionAssetWeb(binding.audioButtonWebp,"audio_gray_ani.webp")
            MediaUtil.getInstance().setEventListener {

                binding.audioButton.setImageResource(R.drawable.yyqm_bofang)
                binding.audioButtonWebp.setImageDrawable(null)
                binding.audioButtonWebp.setImageDrawable(resources.getDrawable(R.drawable.audio_gray_image))
            }
        }
    }

    /**
     * Does nothing unless MediaUtil reports it is playing. It restores the same views as
     * playLocalVoice's listener.
     */
    private fun stopAudio() {
        if (MediaUtil.getInstance().isPlaying) {
            MediaUtil.getInstance().stop()
            binding.audioButton.setImageResource(R.drawable.yyqm_bofang)
            binding.audioButtonWebp.setImageDrawable(null)
            binding.audioButtonWebp.setImageDrawable(resources.getDrawable(R.drawable.audio_gray_image))
        }
    }
    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
        // stopAudio touches binding views, so it runs only if onCreate got as far as inflating the
        // layout.
        if(::binding.isInitialized) {
            stopAudio()
        }
    }
    /**
     * Sends no image. It only reads the background field and loads it into the header, hiding the
     * loading pop first.
     */
    private fun uploadBackground(){
        PopLoading.getInstance().setText(resources.getString(R.string.saving)).show(this)
        // 构造JsonObjectRequest对象
        val JsonObjectRequest = JsonObjectRequest(
            ApiUtils.getApiUserInfo("background"),
            null,
            { response ->
                try {

                    PopLoading.getInstance().hide(this)

                    val data = MySingleton.decodeJson(this, response)

                    if (data != null) {

                        var Background = data.getString("background")
                        ImageUtil.loadImage(binding.bg, Background)
                    }

                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            },
            {
                PopLoading.getInstance().hide(this)
            }
        )
        JsonObjectRequest.retryPolicy = DefaultRetryPolicy(5000, 3, 1f)
        MySingleton.requestQueue?.add(JsonObjectRequest)
    }

    /**
     * Appends the key and value to the user-set URL. Callers have already changed editData and the
     * views before this runs, and nothing is undone when the request fails.
     */
    private fun saveData(stringParams: String) {
        PopLoading.getInstance().setText(resources.getString(R.string.saving)).show(this)
        val stringRequest = JsonObjectRequest(
            ApiUtils.getApiUserSet(stringParams),
            null,
            { response ->
                try {

                    PopLoading.getInstance().hide(this)

                    if (MySingleton.decodeJson(this, response) != null) {

                        toast(resources.getString(R.string.toast_save_success))
                        // RESULT_OK tells an activity that started this screen for a result that
                        // something was saved.
                        setResult(RESULT_OK)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            },
            {
                PopLoading.getInstance().hide(this)
            }
        )
        stringRequest.retryPolicy = DefaultRetryPolicy(5000, 3, 1f)
        MySingleton.requestQueue?.add(stringRequest)
    }

    /**
     * 订阅事件--发布者发布事件后在此处处理订阅事件
     * @Subscribe(threadMode = ThreadMode.MAIN): 在主线程中执行
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(messageEvent: Any?) {
        // Subscribes to every event type but acts only on a HashMap whose "type" is
        // "remove_audio_sign".
        if (null == messageEvent) {
            return
        }
        runCatching {
            if (messageEvent is HashMap<*, *>) {

                if (messageEvent["type"] == "remove_audio_sign") {
                    // Clearing sign_audio makes the audio button open the recorder instead of
                    // playing. updateAudioSign then shows the empty state with "0s", and
                    // runCatching swallows any failure.
                    editData?.detailData?.sign_audio = null
                    updateAudioSign(false)
                }
            }
        }

    }

}
