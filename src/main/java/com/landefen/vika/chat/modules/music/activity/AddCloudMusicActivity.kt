/*
 * Runs a cloud music search screen. The activity owns the query field and the search and clear
 * buttons, and one AddCloudMusicFragment in fragment_container shows the results and tracks
 * downloads. A search starts from the button or the keyboard's search action. It trims the text,
 * asks AddCloudMusicViewModel for matching music inside a lifecycle coroutine, and hands the list
 * to the fragment. Leaving through the back arrow or system back first checks the fragment's
 * in-progress downloads and asks for confirmation when there are any.
 */
package com.landefen.vika.chat.modules.music.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.landefen.utils.OtherUtils
import com.landefen.utils.ext.showSoftIInput
import com.landefen.utils.ext.toast
import com.landefen.utils.middleware.OnYesClickListener
import com.landefen.vika.R
import com.landefen.vika.chat.base.BaseActivity
import com.landefen.vika.chat.customview.dialog.RoomCustomDialog
import com.landefen.vika.chat.modules.music.fragment.AddCloudMusicFragment
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.chat.viewmodel.AddCloudMusicViewModel
import com.landefen.vika.databinding.ActivityAddCloudMusicBinding
import kotlinx.coroutines.launch

class AddCloudMusicActivity : BaseActivity(), View.OnClickListener {
    private lateinit var binding: ActivityAddCloudMusicBinding
    private val viewModel: AddCloudMusicViewModel by viewModels()

    /**
     * Set only by initFragment. It holds either the instance restored by the fragment manager or a
     * new one, and every use checks it for null and isAdded.
     */
    private var fragment: AddCloudMusicFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddCloudMusicBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Uses the status bar height as the title bar's top margin, so the title sits below the
        // status bar.
        val params = binding.itemTitle.layoutParams as ConstraintLayout.LayoutParams
        params.topMargin = OtherUtils.getStatusBarHeight(this)
        binding.itemTitle.layoutParams = params

        binding.itemBack.setOnClickListener(this)
        binding.search.setOnClickListener(this)
        binding.clean.setOnClickListener(this)
        binding.edittext.background = ImageUtil.createBackground("F3F4F5", radius = 4f)
        binding.edittext.addTextChangedListener(EditChangedListener())
        // Returns true only for the search action so the keyboard event is consumed, and lets
        // every other action fall through to default handling.
        binding.edittext.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    clickSearch()
                    return true
                }
                return false
            }
        })
        initFragment()
    }

    inner class EditChangedListener() : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

        /**
         * Reads the field directly instead of s. Empty text hides the clear button and greys the
         * search label; any text shows the clear button and gives the search label the main
         * colour.
         */
        override fun afterTextChanged(s: Editable) {
            if (binding.edittext.text.toString().length == 0) {
                binding.clean.visibility = View.GONE
                binding.search.setTextColor(resources.getColor(R.color.black50))
            } else {
                binding.clean.visibility = View.VISIBLE
                binding.search.setTextColor(resources.getColor(R.color.mainColor))
            }
        }
    }

    private fun initFragment() {
        // After recreation the fragment manager has already restored the fragment, so it is looked
        // up first to avoid adding a second copy to the container.
        fragment = supportFragmentManager.findFragmentById(R.id.fragment_container) as? AddCloudMusicFragment
        if (fragment != null) return
        val fm = supportFragmentManager
        val transaction = fm.beginTransaction()
        fragment = AddCloudMusicFragment()
        transaction.add(R.id.fragment_container, fragment!!)
        // commitAllowingStateLoss lets the add go through even after state has been saved, but the
        // add is not kept in the saved state.
        transaction.commitAllowingStateLoss()
    }

    /**
     * Whitespace-only input counts as empty: "  " trims to "", so the hint toast is shown and no
     * search runs.
     */
    private fun clickSearch() {
        if (binding.edittext.text.toString().trim().isEmpty()) {
            toast(resources.getString(R.string.hint_search_music_name))
            return
        }
        searchMusic()
    }

    /**
     * Runs listener immediately when there is no attached fragment or its downLoadingMusicIdList
     * is empty. Otherwise it shows RoomCustomDialog, and listener runs only from that dialog's yes
     * callback.
     */
    private fun isDownLoading(listener: () -> Unit) {
        //判断是否有正在下载的
        if (fragment != null && fragment!!.isAdded) {
            val downLoadingMusicIdList = fragment!!.downLoadingMusicIdList
            if (downLoadingMusicIdList.size > 0) {
                //弹出提示框
                val roomCustomDialog = RoomCustomDialog()
                val bundle = Bundle()
                bundle.putString("title", resources.getString(R.string.pop_downloading))
                bundle.putSerializable("content", resources.getString(R.string.pop_downloading_content))
                roomCustomDialog.arguments = bundle
                roomCustomDialog.show(supportFragmentManager, "RoomCustomDialog")
                roomCustomDialog.setOnYesClickListener(object : OnYesClickListener {
                    override fun onYesClick() {
                        listener()
                    }
                })
            } else {
                listener()
            }
        } else {
            listener()
        }
    }

    override fun onBackPressed() {
        // super.onBackPressed is deferred into the callback so system back gets the same download
        // check as the back arrow.
        isDownLoading {
            super.onBackPressed()
        }
    }

    private fun searchMusic() {
        //搜索
        val key = binding.edittext.text.toString().trim()
        lifecycleScope.launch {
            // A null response or null list becomes an empty list, so the fragment is still updated
            // and shows no results. The fragment is checked again after the call returns, because
            // the call may have suspended in the meantime.
            val list = viewModel.getSearchMusicList(key)?.list ?: emptyList()
            if (fragment != null && fragment!!.isAdded) {
                fragment!!.updateData(list)
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.item_back -> {
                isDownLoading {
                    finish()
                }
            }
            R.id.search -> {
                clickSearch()
            }
            R.id.clean -> {
                //清空
                binding.edittext.setText("")
                binding.edittext.showSoftIInput()
                //初始化数据
                if (fragment != null && fragment!!.isAdded) {
                    fragment!!.initData(1)
                }
            }
        }
    }
}
