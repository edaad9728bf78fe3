/*
 * Shows one broker's panel. It reads the broker id from the launch intent, loads the panel data
 * through the view model, fills the header, and builds a pager of room and member pages with a
 * matching row of tab titles. Edit dialogs write the new intro, notice or name back into the local
 * fields and redraw the matching text. A background change runs through a dialog, an image crop,
 * an upload and a view model call, with a loading popup shown meanwhile. The tab widths measured
 * while titles are created drive where the indicator line sits during scrolling.
 */
package com.landefen.vika.chat.broken

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.landefen.utils.OtherUtils
import com.landefen.utils.UploadManager
import com.landefen.utils.ext.dp
import com.landefen.utils.ext.toast
import com.landefen.utils.imagepicker.AndroidImagePicker
import com.landefen.vika.R
import com.landefen.vika.chat.base.BaseActivity
import com.landefen.vika.chat.broken.model.BrokerMenu
import com.landefen.vika.chat.customview.BaseKtFragment
import com.landefen.vika.chat.customview.PopLoading
import com.landefen.vika.chat.modules.index.adapter.IndexFragmentStatePagerAdapter
import com.landefen.vika.chat.modules.me.BrokerActivity
import com.landefen.vika.chat.modules.me.BrokerAvatarActivity
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.ActivityMyBrokerBinding
import com.blankj.utilcode.util.StringUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

class MyBrokerActivity : BaseActivity() {

    companion object {
        private const val BROKER_ID_KEY = "broker_id_key"
        /**
         * The id goes in as an Int and onCreate reads it back as an Int, so callers must not store
         * it under this key as another type.
         */
        fun launch(activity: Activity, brokerId: Int) {
            val intent = Intent(activity, MyBrokerActivity::class.java)
            intent.putExtra(BROKER_ID_KEY, brokerId)
            activity.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityMyBrokerBinding
    private var mAvatar: String? = null
    private var mIndexAdapter: IndexFragmentStatePagerAdapter? = null

    private val mViewModel: MyBrokerViewModel by viewModels()
    private var intro = ""
    private var anno = ""
    private var name = ""
    /**
     * Holds the intent's Int as a string, so a missing extra becomes "0". Every request and dialog
     * reads this field.
     */
    var brokerId = ""
    /**
     * Set from the loaded panel data and passed to the avatar screen.
     */
    private var mIsBrokerAdmin = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyBrokerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Pushes the title bar down by the status bar height, so it is not drawn under the status
        // bar.
        val itemTittleLayouParams =
            binding.itemTitle.layoutParams as ConstraintLayout.LayoutParams
        itemTittleLayouParams.topMargin = OtherUtils.getStatusBarHeight(this)
        binding.itemTitle.layoutParams = itemTittleLayouParams
        binding.itemBack.setOnClickListener {
            finish()
        }
        mIndexAdapter = IndexFragmentStatePagerAdapter(supportFragmentManager)
        // Must be set before setupData runs, because the panel request is made with this id.
        brokerId = intent.getIntExtra(BROKER_ID_KEY, 0).toString()
        binding.adminTv.setOnClickListener {
            startActivity(Intent(this, BrokerActivity::class.java))
        }
        binding.editIntroIv.setOnClickListener {
            // The dialog starts from the current intro. Its callback runs after a save and updates
            // both the field and the visible text.
            EditBrokerInfoDialog(
                this,
                intro,
                isIntro = true,
                isUserName = false,
                brokerId, mViewModel
            ) { text -> // 编辑保存后回调
                intro = text
                updateBrokerIntro()
            }
        }

        binding.editAnnoIv.setOnClickListener {
            EditBrokerInfoDialog(
                this,
                anno,
                isIntro = false,
                isUserName = false,
                brokerId, mViewModel
            ) { text -> // 编辑保存后回调
                anno = text
                updateBrokerAnno()
            }
        }

        binding.avatarIv.setOnClickListener {
            // mAvatar is only filled once setupData has loaded, so taps before that do nothing.
            if (!mAvatar.isNullOrEmpty()) {
                val intent = Intent(this,BrokerAvatarActivity::class.java)
                intent.putExtra("photo", mAvatar)
                intent.putExtra("brokerId",brokerId)
                intent.putExtra("admin",mIsBrokerAdmin)
                someActivityResultLauncher.launch(intent)
            }
        }
        // Runs last, after every listener is attached. The admin-only listeners are added later,
        // once the data arrives.
        setupData()
    }

    /**
     * Only called for an admin or a boss. It also makes the rename button visible, which is hidden
     * until then.
     */
    private fun setupNickNameClickListener()  {
        binding.changeNameTv.visibility = View.VISIBLE
        binding.changeNameTv.setOnClickListener {
            EditBrokerInfoDialog(
                this,
                name,
                isIntro = false,
                isUserName = true,
                brokerId, mViewModel
            ) { text -> // 编辑保存后回调
                name = text
                updateBrokerName()
            }
        }
    }
    /**
     * Registered as a property initializer so that it exists before the activity starts, which the
     * Activity Result API requires. It only reloads the avatar image when the returned "avatar"
     * extra is not empty.
     */
    private val someActivityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val photo = result?.data?.getStringExtra("avatar")
        if (!photo.isNullOrEmpty()){
            ImageUtil.loadImage(view = binding.avatarIv, url = photo, isCircle = true)
        }
    }

    private fun setBgClickListener() {
        binding.brokerBg.setOnClickListener {

            // The showModifyBg flag is passed as a fragment argument. Any click reported by the
            // dialog opens the picker, and the clicked value is ignored.
            BrokerMemberOperateDialog().apply {
                val bundle = Bundle()
                bundle.putBoolean("showModifyBg", true)
                arguments = bundle
                setClickHandle { _ ->
                    setPhotoBg()
                }
            }.also {
                it.showNow(
                    supportFragmentManager,
                    "BrokerMemberOperateDialog"
                )
            }
        }
    }
    /**
     * Shows the loading popup on the main thread, then uploads the cropped bitmap. If the first
     * attachment has a name, the view model stores it as the background. Otherwise the popup is
     * hidden and a failure toast is shown.
     */
    private val onImageCropCompleteListener =
        AndroidImagePicker.OnImageCropCompleteListener { bitmap, _ ->
            lifecycleScope.launch(Dispatchers.Main) {
                PopLoading.getInstance().setText(resources.getString(R.string.saving))
                    .show(this@MyBrokerActivity)
            }

            UploadManager.startUploadBitmap("broker_avatar", bitmap) {
                val attachment = it?.firstOrNull()
                if (!it.isNullOrEmpty() && attachment != null && !TextUtils.isEmpty(attachment.name)) {
                    lifecycleScope.launch {
                        // The popup is hidden whatever comes back. A null result returns early, so
                        // the old background stays on screen.
                        val data = mViewModel.setBackground(brokerId,attachment.name)
                        PopLoading.getInstance().hide(this@MyBrokerActivity)
                        data?: return@launch
                        ImageUtil.loadImage(binding.brokerBg,attachment.name,false)
                    }
                } else {
                    PopLoading.getInstance().hide(this@MyBrokerActivity)
                    toast(
                        this@MyBrokerActivity,
                        resources.getString(R.string.toast_upload_fail)
                    )
                }
            }

        }

    /**
     * The cropped bitmap comes back through onImageCropCompleteListener.
     */
    fun setPhotoBg() {
        AndroidImagePicker.getInstance().pickAndCrop(
            this, true,
            1024, onImageCropCompleteListener
        )
    }

    private fun setupData() {
        lifecycleScope.launch {
            // If the request returns null, the screen keeps its empty layout and no tabs are
            // built.
            val brokerInfo = mViewModel.requestBrokerPanelData(brokerId)
            brokerInfo?: return@launch
            mAvatar = brokerInfo.my_broker_avatar
            setupViewPager(brokerInfo.broker_menu, brokerInfo.is_broker_boss,brokerInfo.is_broker_admin)
            ImageUtil.loadImage(view = binding.avatarIv, url = brokerInfo.my_broker_avatar, isCircle = true)
            binding.nicknameTv.text = brokerInfo.my_broker_name
            binding.idIv.text = "ID:" + brokerId
            binding.numberTv.text = brokerInfo.broker_host_count
            // Admins and bosses both get the edit controls. Only a boss also sees the admin entry
            // below.
            if (brokerInfo.is_broker_admin == 1 || brokerInfo.is_broker_boss == 1) { //管理员
                binding.editIntroIv.visibility = View.VISIBLE
                binding.editAnnoIv.visibility = View.VISIBLE
                setupNickNameClickListener()
                setBgClickListener()
            }
            if (brokerInfo.is_broker_boss == 1) { // 中介
                binding.adminTv.visibility = View.VISIBLE
            }
            mIsBrokerAdmin = brokerInfo.is_broker_admin ==1
            intro = brokerInfo.my_broker_intro
            anno = brokerInfo.my_broker_notice
            name = brokerInfo.my_broker_name
            // These run after intro, anno and name are assigned, so the labels show the loaded
            // text.
            updateBrokerAnno()
            updateBrokerIntro()
            ImageUtil.loadImage(
                binding.brokerBg,
                brokerInfo.my_broker_background,
                false
            )
        }
    }


    private fun updateBrokerAnno() {
        // The label resource is followed by a full-width colon and then the current notice.
        binding.brokenAnnoTv.text = StringUtils.getString(R.string.broker_annotation) + "：" + anno
    }

    private fun updateBrokerName() {
        binding.nicknameTv.text = name
    }

    private fun updateBrokerIntro() {
        binding.brokenIntroTv.text = StringUtils.getString(R.string.broker_intro) + "：" + intro
    }

    // 各标签测量后的宽度，用于定位指示线
    private val mRadioButtonWidth = ArrayList<Int>()

    /**
     * Tab titles are added in the same loop and in the same order as the fragments, so tab i
     * always belongs to page i. List type "room" makes a room page, and every other type makes a
     * member page.
     */
    private fun setupViewPager(brokenMenu: BrokerMenu, isBoss: Int, isAdmin: Int) {
        val fms = ArrayList<Fragment>()
        brokenMenu.menu.forEach {
            val fm: BaseKtFragment = if (it.list_type == "room") {
                BrokerRoomFragment()
            } else BrokerMemberFragment()
            val bundle = Bundle()
            bundle.putString("keys", it.type)
            bundle.putString("brokerId", brokerId)
            bundle.putInt("isBoss", isBoss)
            bundle.putInt("isAdmin", isAdmin)
            fm.arguments = bundle
            fms.add(fm)
            binding.fragementTab.addView(newTitle(it.name))
        }
        mIndexAdapter?.setFragments(fms)
        binding.viewpager.adapter = mIndexAdapter
        // Keeps every page alive. With a single menu entry this is 0, which ViewPager raises to
        // its minimum of 1.
        binding.viewpager.offscreenPageLimit = fms.size - 1
        binding.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // Skips positions that have no measured tab width yet.
                if (mRadioButtonWidth.isNotEmpty() && mRadioButtonWidth.size > position) {
                    var len = 0
                    if (position > 0) {
                        // Adds up the widths of the tabs before the current one. For widths 100,
                        // 120 and 90, position 1 and offset 0.5, with 20dp equal to 60px, this
                        // gives len 100 and width 120. The left margin is (120-60)/2=30, so the
                        // line moves to 100+60+30=190. The movement between tabs is scaled by the
                        // current tab's width, not the next one's.
                        for (i in 0 until position) {
                            len += mRadioButtonWidth[i]
                        }
                    }
                    val width = mRadioButtonWidth[position]
                    var leftMargin = (width - 20f.dp.roundToInt()) / 2
                    val nx = len + positionOffset * width + leftMargin
                    binding.lineTab.translationX = nx
                }
            }

            override fun onPageSelected(position: Int) {
                setTabColor(position)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })
        // onPageSelected is not called for the first page, so the first tab is coloured here by
        // hand.
        binding.viewpager.currentItem = 0
        setTabColor(0)
    }


    /**
     * Expects every child of the tab row to be a TextView. Otherwise the cast throws.
     */
    private fun setTabColor(position: Int) {
        for (i in 0 until binding.fragementTab.childCount) {
            if (position == i) {
                (binding.fragementTab.getChildAt(i) as TextView).setTextColor(resources.getColor(R.color.colorFF3758))
            } else {
                (binding.fragementTab.getChildAt(i) as TextView).setTextColor(resources.getColor(R.color.black50))
            }
        }
    }

    /**
     * Inflates the title without attaching it, and the caller adds it to the row. A tap finds the
     * title's own index. Tapping the tab that is already shown asks its fragment to refresh.
     */
    private fun newTitle(lable: String): TextView {
        val inflater = LayoutInflater.from(this)
        val textView =
            inflater.inflate(R.layout.room_rank_textview, binding.fragementTab, false) as TextView
        textView.text = lable
        textView.setOnClickListener {
            for (i in 0 until binding.fragementTab.childCount) {
                if (it == binding.fragementTab.getChildAt(i)) {
                    if (binding.viewpager.currentItem == i) {
                        val fragment = mIndexAdapter?.getItem(i)!! as BaseKtFragment
                        fragment.onFragmentRefresh()
                    }
                    binding.viewpager.currentItem = i
                    setTabColor(i)
                    return@setOnClickListener
                }
            }
        }
        // A zero measure spec is UNSPECIFIED, so this records the natural width. The widths are
        // stored in the order the tabs are created, which is the order onPageScrolled indexes them
        // in.
        textView.measure(0, 0)
        mRadioButtonWidth.add(textView.measuredWidth)
        return textView
    }

}
