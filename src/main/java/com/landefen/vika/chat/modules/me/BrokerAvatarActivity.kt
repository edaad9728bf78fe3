/*
 * Shows a broker's photo and, when the intent flags the viewer as admin, lets them pick and crop a
 * new image, upload it and save it as the broker's avatar. onCreate reads the photo, broker id and
 * admin flag from the intent. The modify button starts the picker, whose crop listener uploads the
 * bitmap and calls MyBrokerViewModel.setAvatar. On a non-null result it redisplays the image and
 * records the uploaded name, which the back button returns to the caller as the "avatar" result
 * extra.
 */
package com.landefen.vika.chat.modules.me

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.landefen.utils.OtherUtils
import com.landefen.utils.UploadManager
import com.landefen.utils.ext.toast
import com.landefen.utils.imagepicker.AndroidImagePicker
import com.landefen.vika.R
import com.landefen.vika.chat.base.BaseActivity
import com.landefen.vika.chat.broken.MyBrokerViewModel
import com.landefen.vika.chat.customview.PopLoading
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.ActivityBrokerAvatarBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * des 经纪人详情
 */
class BrokerAvatarActivity : BaseActivity(), View.OnClickListener {

    lateinit var binding : ActivityBrokerAvatarBinding
    val mViewModel by viewModels<MyBrokerViewModel>()
    private var mPhoto: String? = null
    var mBrokerId: String? = null
    /**
     * Uploaded name of the last successfully saved avatar; it stays null until a save returns
     * data, and the back button returns whatever it holds.
     */
    var changeAvatar : String? = null

    // 裁剪完成后上传头像并保存
    private val onImageCropCompleteListener =
        AndroidImagePicker.OnImageCropCompleteListener { bitmap, file ->
            lifecycleScope.launch (Dispatchers.Main){
                PopLoading.getInstance().setText(resources.getString(R.string.saving)).show(this@BrokerAvatarActivity)
            }
            UploadManager.startUploadBitmap("broker_avatar", bitmap) {
                // An empty result list, a null first entry or a blank name all count as a failed
                // upload: the loading popup is closed and a failure toast shown.
                if (it.isNullOrEmpty() || it[0] == null || TextUtils.isEmpty(it[0]!!.name)) {
                    PopLoading.getInstance().hide(this@BrokerAvatarActivity)
                    this@BrokerAvatarActivity.toast(resources.getString(R.string.toast_upload_fail))
                    return@startUploadBitmap
                } else {
                    val uploadFile = it[0] ?: return@startUploadBitmap
                    lifecycleScope.launch {
                        // setAvatar runs inside lifecycleScope, so the request is cancelled if the
                        // activity is destroyed; a missing broker id is sent as an empty string.
                        val data = mViewModel.setAvatar(mBrokerId ?: "", uploadFile.name)
                        PopLoading.getInstance().hide(this@BrokerAvatarActivity)
                        // A null result leaves the old photo and changeAvatar untouched; the popup
                        // has already been hidden on both paths.
                        data?.let {
                            ImageUtil.loadImageBitmap(this@BrokerAvatarActivity, uploadFile.name) { bitmap ->
                                binding.photoView.setImageBitmap(bitmap)
                            }
                            changeAvatar = uploadFile.name
                        }
                    }
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBrokerAvatarBinding.inflate(layoutInflater)
        setContentView(binding.root)
        (binding.itemTitle.layoutParams as ConstraintLayout.LayoutParams).apply{
            // Pushes the title bar below the status bar; assigning the params back is what makes
            // the view apply the new margin.
            topMargin = OtherUtils.getStatusBarHeight(this@BrokerAvatarActivity)

            binding.itemTitle.layoutParams = this
        }


        intent?.let{
            mPhoto = it.getStringExtra("photo")
            mBrokerId = it.getStringExtra("brokerId")
            // Without the admin extra the modify button keeps its layout visibility and gets no
            // click listener, so the avatar cannot be changed here.
            if (it.getBooleanExtra("admin", false)) {
                // Admin 才能编辑
                binding.modify.visibility = View.VISIBLE
                binding.modify.background = ImageUtil.createBackground(colorSolid = "FFFFFF", radius = 100f)
                binding.modify.setOnClickListener(this)
            }
        }
        binding.itemBack.setOnClickListener(this)
        initData()

    }


    private fun initData() {
        ImageUtil.loadImageBitmap(this, mPhoto) { bitmap ->
            binding.photoView.setImageBitmap(bitmap)
        }
    }


    // 设置头像
    private fun setPhotoAvatar() {
        AndroidImagePicker.getInstance().pickAndCrop(this, true, 1024, onImageCropCompleteListener)
    }

    override fun onClick(view: View) {
        when(view.id){
            R.id.modify -> {
                setPhotoAvatar()
            }
            R.id.item_back -> {
                val intent = Intent()
                // changeAvatar is null when nothing was saved, yet RESULT_OK is still set, so
                // callers must check the extra.
                intent.putExtra("avatar", changeAvatar)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }
}
