/*
 * Collects a broker's bind request for one anchor and sends it as a query string. The request
 * holds three yes/no answers, a picked first-live date, free text for other platforms and two
 * photo groups kept by separate BindAnchorAdapter grids. The adapters call back into upLoadImages,
 * and submit refuses to send while either grid is still uploading. The URL carries
 * EncryptionHelper.getApiCommon's output followed by the same params. A successful decode shows a
 * toast and closes the screen; any other outcome only hides the loading popup.
 */
package com.landefen.vika.chat.modules.me

import android.app.DatePickerDialog
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.GridLayoutManager
import com.android.volley.toolbox.JsonObjectRequest
import com.landefen.utils.UploadManager
import com.landefen.utils.ext.toast
import com.landefen.utils.imagepicker.bean.ImageItem
import com.landefen.vika.R
import com.landefen.vika.chat.base.BaseActivity
import com.landefen.vika.chat.customview.PopLoading
import com.landefen.vika.chat.http.DefaultRetryPolicy
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.modules.me.adapter.BindAnchorAdapter
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.ActivityBindAnchorBinding
import com.landefen.utils.encryption.EncryptionHelper
import java.util.Calendar

/**
 * A broker binds an anchor (opened from the user card with the anchor's avatar, uid and nickname):
 * the broker answers a few questions, adds screenshots of the chat with the anchor and of the
 * anchor's lives, and sends it all to broker/bind-v2.
 */
class BindAnchorActivity : BaseActivity() {

    private lateinit var binding: ActivityBindAnchorBinding
    private lateinit var chatAdapter: BindAnchorAdapter
    private lateinit var liveAdapter: BindAnchorAdapter
    private var uid: String? = null
    /**
     * Stays empty until a date is picked; submit treats an empty value as unanswered.
     */
    private var firstStartLiveTime = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBindAnchorBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // uid, avatar and nickname come from the opening intent, and only uid is sent with the
        // request.
        uid = intent.getStringExtra("uid")
        ImageUtil.loadImage(binding.itemAvatar, intent.getStringExtra("avatar"), isCircle = true)
        binding.itemNickname.text = intent.getStringExtra("nickname")
        binding.itemId.text = "ID:$uid"

        chatAdapter = BindAnchorAdapter(this)
        // Each grid shows four photo thumbnails per row.
        binding.itemChatWithAnchorRecyclerview.layoutManager = GridLayoutManager(this, 4)
        binding.itemChatWithAnchorRecyclerview.adapter = chatAdapter
        liveAdapter = BindAnchorAdapter(this)
        binding.itemStartLiveRecyclerview.layoutManager = GridLayoutManager(this, 4)
        binding.itemStartLiveRecyclerview.adapter = liveAdapter

        binding.itemBack.setOnClickListener { finish() }
        binding.itemFirstStartLiveTime.setOnClickListener { pickDate() }
        binding.itemRight.setOnClickListener { submit() }
    }

    /**
     * Uploads photos the adapters picked; the callback gets the uploaded items (their name is the
     * stored file), or null when the upload failed.
     */
    fun upLoadImages(list: List<ImageItem>, listener: (List<ImageItem>?) -> Unit) {
        UploadManager.startUploadImageList("broker_bind_pic", list) {
            // A null or empty result counts as failure and shows a toast. The listener still
            // receives the value either way, so the adapter learns the outcome.
            if (it.isNullOrEmpty()) toast(resources.getString(R.string.toast_upload_fail))
            listener.invoke(it)
        }
    }

    private fun pickDate() {
        val calendar = Calendar.getInstance()
        DatePickerDialog(this, { _, year, month, day ->
            firstStartLiveTime = String.format("%04d-%02d-%02d", year, month + 1, day)
            binding.itemFirstStartLiveTime.text = firstStartLiveTime
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
    }

    /**
     * Yes wins if both boxes are checked. Neither checked gives null, which submit reports as
     * incomplete.
     */
    private fun answer(yes: Boolean, no: Boolean): String? = if (yes) "1" else if (no) "0" else null

    private fun submit() {
        val haveDevice = answer(binding.haveDeviceYes.isChecked, binding.haveDeviceNo.isChecked)
        val havePerformance = answer(binding.havePerformanceYes.isChecked, binding.havePerformanceNo.isChecked)
        val haveRichBrother = answer(binding.haveRichBrotherYes.isChecked, binding.haveRichBrotherNo.isChecked)
        // Every question is answered and each photo group has finished uploading before sending.
        if (haveDevice == null || havePerformance == null || haveRichBrother == null || TextUtils.isEmpty(firstStartLiveTime)
            || chatAdapter.mDatas.isEmpty() || liveAdapter.mDatas.isEmpty()
        ) {
            toast(resources.getString(R.string.bind_anchor_incomplete))
            return
        }
        // Checked after completeness: a grid that has items but is still uploading shows the
        // sending toast, and the user must tap again later.
        if (chatAdapter.upLoad == BindAnchorAdapter.UpLoad.UPLOADING || liveAdapter.upLoad == BindAnchorAdapter.UpLoad.UPLOADING) {
            toast(resources.getString(R.string.toast_dynamic_sending))
            return
        }
        // Only other_platform is URL-encoded. Each picture field joins item names with commas, so
        // names a.jpg and b.jpg give chat_pic=a.jpg,b.jpg, and a null name adds an empty slot.
        val params = "&uid=$uid&have_device=$haveDevice&have_performance=$havePerformance" +
                "&have_rich_brother=$haveRichBrother&first_start_live_time=$firstStartLiveTime" +
                "&other_platform=${Uri.encode(binding.itemOtherPlatformEditText.text.toString().trim())}" +
                "&chat_pic=${chatAdapter.mDatas.joinToString(",") { it.name ?: "" }}" +
                "&start_live_pic=${liveAdapter.mDatas.joinToString(",") { it.name ?: "" }}"
        PopLoading.getInstance().setText(resources.getString(R.string.toast_dynamic_sending)).show(this)
        // The request has a null body; getApiCommon receives the params, and its output is placed
        // before them in the URL.
        val request = JsonObjectRequest(ApiUtils.getApiBrokerBindV2(EncryptionHelper.getApiCommon(params) + params), null, {
            PopLoading.getInstance().hide(this)
            try {
                // Only a non-null decodeJson result counts as success. Otherwise the screen stays
                // open with its inputs kept.
                if (MySingleton.decodeJson(this, it) != null) {
                    toast(resources.getString(R.string.toast_submit_success))
                    finish()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, {
            PopLoading.getInstance().hide(this)
        })
        request.retryPolicy = DefaultRetryPolicy(5000, 3, 1.0f)
        MySingleton.requestQueue?.add(request)
    }
}
