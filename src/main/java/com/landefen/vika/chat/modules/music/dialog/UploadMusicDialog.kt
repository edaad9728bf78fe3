/*
 * Lets the user build a list of local music files and upload them in one batch. The upload button
 * asks for storage permission, then opens a selection activity with the current rows. The rows it
 * sends back are loaded into the recycler view. Commit snapshots the rows into uploadMusic and
 * uploads each file's local url through UploadManager. It then posts a JSON array of name,
 * uploaded url, size and time to a music-create API, and isSending blocks a second commit until a
 * failure clears it.
 */
package com.landefen.vika.chat.modules.music.dialog

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.SimpleItemAnimator
import com.landefen.middleware.StatusData
import com.landefen.utils.BaseFragmentDialog
import com.landefen.utils.PermissionUtils
import com.landefen.utils.UploadManager
import com.landefen.utils.ext.toast
import com.landefen.vika.R
import com.landefen.vika.chat.customview.PopLoading
import com.landefen.vika.chat.db.model.MusicLocalData
import com.landefen.vika.chat.modules.music.activity.UploadSelectLocalMusicActivity
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.chat.viewmodel.RepositoryViewModel
import com.landefen.vika.databinding.DialogUploadMusicBinding
import com.landefen.vika.databinding.ItemUploadMusicBinding
import com.alibaba.fastjson.JSONObject
import com.zl.recyclerviewext.BaseRvAdapter
import com.zl.recyclerviewext.BaseRvMultipleDataBindingAdapter
import com.zl.recyclerviewext.customAdapter
import com.zl.recyclerviewext.refreshData
import com.zl.recyclerviewext.removeData
import com.zl.recyclerviewext.vertical
import java.io.Serializable

class UploadMusicDialog : BaseFragmentDialog() {

    private lateinit var binding: DialogUploadMusicBinding

    private val viewModel by viewModels<RepositoryViewModel>()

    /**
     * Snapshot of the rows taken at commit time, so deleting rows while the file upload runs does
     * not change what upload() sends.
     */
    private var uploadMusic = mutableListOf<MusicLocalData>()

    /**
     * Set to true before the file upload starts and reset only on failure paths; on success the
     * dialog is dismissed instead.
     */
    private var isSending = false

    private val registerActivity = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            // Reads the same "list" extra key that onClick sends. A result that is not a list, or
            // an empty list, leaves the rows unchanged.
            val resultData = it.data?.getSerializableExtra("list")
            (resultData as? List<*>)?.let { data ->
                if (data.isEmpty()) return@registerForActivityResult
                binding.recyclerView.refreshData(data, true, false, true)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        DialogUploadMusicBinding.inflate(inflater, container, false)
            .also {
                // Must be assigned before setupRecyclerView, which reads binding.recyclerView.
                binding = it
            }
            .also {
                it.uploadMusic.background = ImageUtil.createBackground("FFFFFF", "19000000", 1f, 16f)
                // The dialog itself handles both clicks, and onClick tells them apart by view id.
                it.uploadMusic.setOnClickListener(this)
                it.commit.setOnClickListener(this)
                setupRecyclerView()
            }.root

    private fun setupRecyclerView() {
        val recyclerView = binding.recyclerView
        recyclerView.vertical()
        (recyclerView.itemAnimator as? SimpleItemAnimator)?.let {
            it.supportsChangeAnimations = false
            it.changeDuration = 0
        }
        // registerItemLayout needs a multi-layout adapter, so any other adapter already attached
        // makes the cast fail and the RuntimeException below is thrown.
        if (recyclerView.adapter == null) {
            recyclerView.adapter = BaseRvMultipleDataBindingAdapter()
        }
        (recyclerView.adapter as? BaseRvMultipleDataBindingAdapter)?.let {
            it.registerItemLayout<ItemUploadMusicBinding, MusicLocalData>(
                recyclerView.context,
                R.layout.item_upload_music,
                MusicLocalData::class.java
            ) { viewDataBinding, data, _ ->
                viewDataBinding.itemName.text = data.title
                viewDataBinding.itemAuthor.text = data.artist
                // Converts bytes to megabytes with two decimals: 5242880 / 1024 / 1024 = 5.00,
                // shown as "5.00M". A null size shows "0M".
                val size = if (data.size == null) {
                    "0M"
                } else {
                    "${String.format("%.2f", data.size!! / 1024f / 1024f)}M"
                }
                viewDataBinding.itemSize.text =
                    "(" + recyclerView.resources.getString(R.string.size) + ":" + size + ")"
                viewDataBinding.itemDelete.setOnClickListener {
                    // Removes only this row from the adapter; uploadMusic is untouched until the
                    // next commit.
                    recyclerView.removeData(data)
                }
            }
        } ?: throw RuntimeException("使用的适配器不支持多样式布局")
    }

    override fun onStart() {
        dimAmount = 0.1f
        super.onStart()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.commit -> uploadMusic()
            R.id.upload_music -> PermissionUtils.requestPermissionPhoneExternalStorage(this) {
                if (binding.recyclerView.adapter is BaseRvAdapter<*>) {
                    val intent = Intent(context, UploadSelectLocalMusicActivity::class.java)
                    // The current rows are passed in the "list" extra, the same key the result
                    // callback reads back.
                    intent.putExtra("list", binding.recyclerView.customAdapter.data as? Serializable)
                    registerActivity.launch(intent)
                }
            }
        }
    }

    private fun uploadMusic() {
        // Only rows that are MusicLocalData are uploaded; any other row type is dropped.
        val data = binding.recyclerView.customAdapter.data.filterIsInstance<MusicLocalData>()
        if (isSending) {
            toast(resources.getString(R.string.toast_dynamic_sending))
        } else {
            // An empty list returns quietly, before the loading popup is shown or isSending is
            // set.
            if (data.isNullOrEmpty()) return
            uploadMusic.clear()
            uploadMusic.addAll(data)
            PopLoading.getInstance().setText(resources.getString(R.string.toast_dynamic_sending)).show(activity)
            isSending = true
            // The callback's map is read in upload() with each item's local url as the key. A null
            // or empty map is treated as failure: the loading popup hides, a toast is shown, and
            // commit is enabled again.
            UploadManager.startUploadFileList("music", data.map {
                it.url
            }) {
                if (it.isNullOrEmpty()) {
                    PopLoading.getInstance().hide(activity)
                    activity?.let { act -> act.toast(act.getString(R.string.toast_upload_fail)) }
                    isSending = false
                } else {
                    upload(it)
                }
            }
        }
    }

    private fun upload(map: HashMap<String, String>) {
        // Guards against an empty snapshot, using the same failure handling as an empty upload
        // result.
        if (uploadMusic.isEmpty()) {
            PopLoading.getInstance().hide(activity)
            activity.toast(resources.getString(R.string.toast_upload_fail))
            isSending = false
            return
        }
        val arrJson = arrayListOf<HashMap<String, String?>>()
        // runCatching skips an item that throws instead of aborting the whole request. An item
        // whose url is missing from the map is still sent, with a null url.
        uploadMusic.forEach {
            runCatching {
                val postInfo = hashMapOf<String, String?>()
                postInfo["name"] = it.title
                postInfo["url"] = map[it.url]
                postInfo["size"] = it.size?.toString()
                postInfo["time"] = it.duration.toString()
                arrJson.add(postInfo)
            }
        }
        // Example value: &data=[{"name":"A","url":"u1","size":"2048","time":"90"}], built from one
        // entry of arrJson.
        val params = "&data=${JSONObject.toJSONString(arrJson)}"
        val apiInfo = ApiUtils.getApiMusicCreate(params)
        // A non-null StatusData counts as success and closes the dialog. A null result hides the
        // loading popup and resets isSending, so the user can commit again.
        viewModel.requestRepository(apiInfo, StatusData::class.java) {
            PopLoading.getInstance().hide(activity)
            if (it != null) {
                dismiss()
                toast(resources.getString(R.string.toast_upload_success))
            } else {
                activity.toast(resources.getString(R.string.toast_upload_fail))
                isSending = false
            }
        }
    }
}
