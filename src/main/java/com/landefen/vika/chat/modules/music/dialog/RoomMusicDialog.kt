/*
 * Runs a room music control dialog whose buttons and icons mirror the current RoomMusicManager
 * state: play or pause, next, original or backing track, lyrics, play order and queued count.
 * initTable fetches a tab menu from the server and initPager turns it into one RoomMusicFragment
 * per entry plus a final local tab, with an indicator line that follows paging. A search fragment
 * overlays fragment_container, while the ordered list and the volume panel take turns in
 * fragment_order. EventBus messages, registered in onCreateView and unregistered in onDestroy,
 * refresh the controls and are passed on to whichever page is current.
 */
package com.landefen.vika.chat.modules.music.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.landefen.utils.BaseFragmentDialog
import com.landefen.utils.ImageUtils
import com.landefen.utils.OtherUtils
import com.landefen.utils.ext.dp
import com.landefen.utils.ext.toast
import com.landefen.utils.middleware.OnYesClickListener
import com.landefen.utils.model.KTVMusicInfoSet
import com.landefen.utils.model.MusicMenu
import com.landefen.utils.model.MusicMenuData
import com.landefen.vika.R
import com.landefen.vika.chat.customview.dialog.RoomCustomDialog
import com.landefen.vika.chat.http.DefaultRetryPolicy
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.modules.index.adapter.IndexFragmentStatePagerAdapter
import com.landefen.vika.chat.modules.music.RoomMusicManager
import com.landefen.vika.chat.modules.music.fragment.RoomLocalMusicFragment
import com.landefen.vika.chat.modules.music.fragment.RoomMusicFragment
import com.landefen.vika.chat.modules.music.fragment.RoomOrderMusicFragment
import com.landefen.vika.chat.modules.music.fragment.RoomSearchMusicFragment
import com.landefen.vika.chat.modules.music.fragment.RoomVolumeMusicFragment
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.databinding.DialogRoomMusicBinding
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.google.gson.Gson
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.math.roundToInt

/**
 * The control buttons pass this to setOnClickListener, and onClick below sorts the clicks by view
 * id.
 */
class RoomMusicDialog : BaseFragmentDialog(){

    private lateinit var binding: DialogRoomMusicBinding
    /**
     * fragmentOrder and fragmentVolume are both placed into fragment_order with replace, so
     * opening one removes the other; fragmentSearch is created once and then shown or hidden.
     */
    private var fragmentOrder: RoomOrderMusicFragment? = null
    private var fragmentVolume: RoomVolumeMusicFragment? = null
    private var fragmentSearch: RoomSearchMusicFragment? = null

    private var radioButtonWidth = -1
    /**
     * Holds the measured width of each tab title in the order the titles are added, so index i is
     * the width of tab i and of page i; onPageScrolled sums these to place the indicator line.
     */
    private var mRadioButtonWidth= ArrayList<Int>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = DialogRoomMusicBinding.inflate(inflater, container, false)
        // The check is needed because EventBus throws if the same subscriber registers twice, and
        // onCreateView can run again before onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this)
        }
        // Every control is filled in from RoomMusicManager's current state before any listener is
        // attached.
        setMusicStatus()
        setNextStatus()
        setOrderStatus()
        setOrderNumber()
        setMusicStyle()
        setMusicWord()
        RoomMusicManager.addDbMusic()
        binding.musicStatus.setOnClickListener(this)
        binding.musicStyle.setOnClickListener(this)
        binding.musicWord.setOnClickListener(this)
        binding.musicNext.setOnClickListener(this)
        binding.musicClose.setOnClickListener(this)
        binding.musicSearchCancel.setOnClickListener(this)
        binding.musicOrdered.setOnClickListener(this)
        binding.musicVolume.setOnClickListener(this)
        binding.musicClean.setOnClickListener(this)
        binding.musicSearchStart.setOnClickListener(this)
        binding.musicOrder.setOnClickListener(this)

        // The keyboard's search action runs search(), and returning true consumes the action; any
        // other action is left to the default handling.
        binding.musicSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH){
                    search()
                    return true
                }
                return false
            }
        })
        binding.musicSearch.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Empty text brings back the search history and shows only the cancel button, while
            // any text shows the clear and start buttons instead; clearing through music_clean
            // ends up here too.
            override fun afterTextChanged(s: Editable?) {
                if (binding.musicSearch.text.toString().isEmpty()){
                    fragmentSearch?.showHistory()
                    binding.musicClean.visibility = View.GONE
                    binding.musicSearchCancel.visibility = View.VISIBLE
                    binding.musicSearchStart.visibility = View.GONE
                }else{
                    binding.musicClean.visibility = View.VISIBLE
                    binding.musicSearchCancel.visibility = View.GONE
                    binding.musicSearchStart.visibility = View.VISIBLE
                }
            }
        })
        // Both ACTION_UP and ACTION_CANCEL open the search overlay, and returning false lets the
        // EditText still take focus and place the cursor.
        binding.musicSearch.setOnTouchListener { v, event ->

            when(event?.action) {
                MotionEvent.ACTION_UP-> {
                    initSearchFragment()
                }
                MotionEvent.ACTION_CANCEL->{
                    initSearchFragment()
                }
            }
            false
        }

        // The request is asynchronous, so the pager stays without an adapter until the menu
        // response arrives and initPager runs.
        initTable()
        return  binding.root
    }


    /**
     * With a menu of 3 entries this builds 4 pages and 4 titles, the local tab always last; each
     * RoomMusicFragment gets its entry's type under the "type" argument.
     */
    private fun initPager(musicMenuData: MusicMenuData? = null){
        val adapter = IndexFragmentStatePagerAdapter(childFragmentManager)
        val fragments: MutableList<Fragment> = ArrayList()
        // A null or empty menu hides the indicator line and leaves only the local tab, which also
        // makes onPageScrolled skip positioning.
        if (musicMenuData?.music_menu.isNullOrEmpty().not()) {
            if (musicMenuData != null) {
                for (musicStyle: MusicMenu in musicMenuData.music_menu!!) {
                    val fragment = RoomMusicFragment()
                    val bundle = Bundle()
                    bundle.putString("type", musicStyle.type)
                    fragment.arguments = bundle
                    fragments.add(fragment)
                    binding.tabIndex.addView(newTitle(musicStyle.name))
                }
            }
            initLine()
        } else {
            binding.line.visibility = View.GONE
        }
        fragments.add(RoomLocalMusicFragment())
        binding.tabIndex.addView(newTitle(resources.getString(R.string.local)))

        adapter.setFragments(fragments)
        binding.viewPager.adapter = adapter
        // Equal to pages minus one, so every page stays alive once created; with only the local
        // tab this is 0, which ViewPager raises to its minimum of 1.
        binding.viewPager.offscreenPageLimit = fragments.size - 1
        // first is used as both the starting page and the highlighted tab, and only when menu data
        // was passed.
        musicMenuData?.let{
            binding.viewPager.currentItem = musicMenuData.first
            setTabColor(musicMenuData.first)
        }
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // translationX is the sum of the widths of earlier tabs, plus the scroll fraction
                // of the current tab's width, plus half of what is left of that width after 16dp.
                // Example with widths [120, 100] px and 16dp = 48 px: position 1 at offset 0.5
                // gives 120 + 50 + 26 = 196.
                if (binding.line.visibility == View.VISIBLE){
                    if (mRadioButtonWidth.isNotEmpty()){
                        // Guards the index into mRadioButtonWidth, which holds one entry per title
                        // created.
                        if (mRadioButtonWidth.size>position){
                            var previousWidth: Int=0

                            if (position>0){
                                for (i in 0 until position){
                                    previousWidth+=mRadioButtonWidth[i]
                                }
                            }
                            val currentWidth = mRadioButtonWidth[position]
                            val dp=((currentWidth-16f.dp.roundToInt())/2)
                            binding.line.translationX = previousWidth+(positionOffset*currentWidth)+dp
                        }

                    }
                }

            }

            override fun onPageSelected(position: Int) {
                setTabColor(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    /**
     * Sets the line's margins and makes it visible; it is called only when the menu has entries.
     */
    private fun initLine() {
        val layoutParams = binding.line.layoutParams
        val params = layoutParams as ConstraintLayout.LayoutParams
        params.setMargins(
            (radioButtonWidth - OtherUtils.dpToPx(16)) / 2,
            0,
            0,
            OtherUtils.dpToPx(2)
        )
        binding.line.layoutParams = params
        binding.line.visibility = View.VISIBLE
    }

    /**
     * Inflates a title with tabIndex as parent but not attached, so the caller adds it; titles are
     * added in the same order as their fragments, so a title's child index is its page index.
     */
    private fun newTitle(lable: String?): TextView {
        val inflater = LayoutInflater.from(activity)
        val view = inflater.inflate(R.layout.index_textview, binding.tabIndex, false) as TextView
        view.text = lable
        view.setOnClickListener { view ->
            for (i in 0 until binding.tabIndex.childCount) {
                // Compares by identity to find the clicked title's index, then selects that page
                // and highlights it.
                if (view === binding.tabIndex.getChildAt(i)) {
                    binding.viewPager.currentItem = i
                    setTabColor(i)
                    return@setOnClickListener
                }
            }
        }
        // measure(0, 0) uses UNSPECIFIED specs, so measuredWidth is the title's natural width
        // before it has been laid out.
        view.measure(0,0)
        mRadioButtonWidth.add(view.measuredWidth)
        return view
    }

    /**
     * The selected title is drawn black80 at 18dp and all others black40 at 14dp; this runs on
     * page selection, on title clicks and for the starting page.
     */
    private fun setTabColor(position: Int) {
        for (j in 0 until binding.tabIndex.childCount) {
            if (position == j) {
                (binding.tabIndex.getChildAt(j) as TextView).setTextColor(resources.getColor(R.color.black80))
                (binding.tabIndex.getChildAt(j) as TextView).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18F)
            } else {
                (binding.tabIndex.getChildAt(j) as TextView).setTextColor(resources.getColor(R.color.black40))
                (binding.tabIndex.getChildAt(j) as TextView).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14F)
            }
        }
    }

    private fun setMusicStyle(){
        // The Original style shows the first label on a neutral background; any other style shows
        // the second label in mainColor with an outlined background.
        if (RoomMusicManager.nowStyle==RoomMusicManager.MusicStyle.Original){
            binding.musicStyle.text = "原唱"
            binding.musicStyle.setTextColor(resources.getColor(R.color.black80))
            binding.musicStyle.background = ImageUtils.createBackground("14000000",null,0F,14)
        }else{
            binding.musicStyle.text = "伴奏"
            binding.musicStyle.setTextColor(resources.getColor(R.color.mainColor))
            binding.musicStyle.background = ImageUtils.createBackground("19FF3758","FF3758",1F,14)
        }
    }

    /**
     * Badge for the queued count: hidden at 0, the number up to 99 and an ellipsis above that; the
     * background changes at 10. Examples: 7 shows "7" on point1, 42 shows "42" on unread_point,
     * 150 shows "…" on unread_point.
     */
    private fun setOrderNumber(){
        if (RoomMusicManager.orderSortMusic_2==0){
            binding.musicOrderedNumber.visibility = View.GONE
        }else{
            binding.musicOrderedNumber.text = RoomMusicManager.orderSortMusic_2.toString()
            binding.musicOrderedNumber.text = if (RoomMusicManager.orderSortMusic_2>99) "…" else RoomMusicManager.orderSortMusic_2.toString()
            binding.musicOrderedNumber.setBackgroundResource(if (RoomMusicManager.orderSortMusic_2>=10) R.drawable.unread_point else R.drawable.point1)
            binding.musicOrderedNumber.visibility = View.VISIBLE
        }
    }
    /**
     * Empty disables the play button. Resume leaves both the icon and the enabled state as they
     * were.
     */
    private fun setMusicStatus(){
        when(RoomMusicManager.nowStatus){
            RoomMusicManager.MusicStatus.Empty -> {
                binding.musicStatus.setImageResource(R.drawable.music_bofang)
                binding.musicStatus.isEnabled = false
            }
            RoomMusicManager.MusicStatus.Start -> {
                binding.musicStatus.setImageResource(R.drawable.music_zanting_zhong)
                binding.musicStatus.isEnabled = true
            }
            RoomMusicManager.MusicStatus.Pause -> {
                binding.musicStatus.setImageResource(R.drawable.music_bofang_zhong)
                binding.musicStatus.isEnabled = true
            }
            RoomMusicManager.MusicStatus.Resume -> {}
        }
    }

    private fun setMusicWord(){
        // The highlighted lyrics icon needs showMusicWords, a non-null roomStateInfo and
        // isShow_music_pay all together; any other case gets the plain icon.
        val resourceId = if (RoomMusicManager.showMusicWords && RoomManager.roomStateInfo!=null) {
            if (RoomManager.roomStateInfo!!.isShow_music_pay) R.drawable.music_ci_zhong else R.drawable.music_ci
        }else{
            R.drawable.music_ci
        }
        binding.musicWord.setImageResource(resourceId)
    }

    private fun setNextStatus(){
        // Next is enabled only when there is music and the status is not Empty. setOrderStatus,
        // which runs after this in onCreateView and on update_music_status, sets
        // musicNext.isEnabled again from hasMusic alone.
        val complete = RoomMusicManager.hasMusic()
        if (complete && RoomMusicManager.nowStatus!=RoomMusicManager.MusicStatus.Empty){
            binding.musicNext.setImageResource(R.drawable.music_xiayishou_zhong)
            binding.musicNext.isEnabled = true
        }else{
            binding.musicNext.setImageResource(R.drawable.music_xiayishou)
            binding.musicNext.isEnabled = false
        }
    }

    private fun search(){
        // childCount is the number of page views the ViewPager currently holds; when only the
        // local page is held it is 1, and searching is refused with a toast.
        if (binding.viewPager.childCount==1){
            toast(requireContext(),resources.getString(R.string.toast_not_use))
            return
        }
        // The empty check uses untrimmed text, so text made only of spaces passes and is searched
        // as an empty string after trim.
        if (TextUtils.isEmpty(binding.musicSearch.text.toString())){
            "请输入歌手或曲名".toast()
        }else{
            // Unlike updateEditText, this search asks for the query to be saved to history.
            fragmentSearch?.search(binding.musicSearch.text.toString().trim(),needSaveHistory = true)
            OtherUtils.hideSoftInputFromWindow(binding.musicSearch)
        }
    }

    override fun onStart() {
        // The zero dim amount is set before super.onStart() so it is already in place when the
        // base class's onStart runs.
        dimAmount = 0.0f
        super.onStart()
    }

    /**
     * Runs on every touch release in the search box: it sets cancel or start from the trimmed
     * text, shows the container, and only starts a transaction when the search fragment is not
     * already added and visible.
     */
    private fun initSearchFragment() {
        if (TextUtils.isEmpty(binding.musicSearch.text.toString().trim())){
            binding.musicSearchCancel.visibility = View.VISIBLE
            binding.musicSearchStart.visibility = View.GONE
        }else{
            binding.musicSearchCancel.visibility = View.GONE
            binding.musicSearchStart.visibility = View.VISIBLE
        }
        binding.fragmentContainer.visibility = View.VISIBLE
        if (fragmentSearch != null && fragmentSearch!!.isAdded && fragmentSearch!!.isVisible) {
            return
        }
        childFragmentManager.also { fragmentManager->
            fragmentManager.beginTransaction().apply {
                // The fragment is added only when the manager holds none under this tag; show then
                // runs in every case.
                if (fragmentManager.findFragmentByTag("RoomSearchMusicFragment")==null){
                    if (fragmentSearch==null) fragmentSearch = RoomSearchMusicFragment()
                    if (!fragmentSearch!!.isAdded){
                        add(R.id.fragment_container,fragmentSearch!!, "RoomSearchMusicFragment")
                    }
                }
                show(fragmentSearch!!)
                // commitAllowingStateLoss does not throw after the state has been saved, but a
                // change made then can be lost when the state is restored.
                commitAllowingStateLoss()
            }
        }
    }

    /**
     * Hides both search buttons and the container; the fragment is only hidden, not removed, so
     * its state is kept for the next initSearchFragment.
     */
    private fun hideSearchFragment(){
        binding.musicSearchCancel.visibility = View.GONE
        binding.musicSearchStart.visibility = View.GONE
        fragmentSearch?.let{
            childFragmentManager.also { fragmentManager->
                fragmentManager.beginTransaction().apply {
                    if (fragmentManager.findFragmentByTag("RoomSearchMusicFragment")!=null){
                        hide(fragmentSearch!!)
                    }
                    commitAllowingStateLoss()
                }
            }
        }
        binding.fragmentContainer.visibility = View.GONE
    }

    /**
     * Hides the ordered list and the shared fragment_order container; it does nothing to the
     * fragment when fragmentOrder was never created.
     */
    fun hideOrderFragment(){
        fragmentOrder?.let{
            childFragmentManager.also { fragmentManager->
                fragmentManager.beginTransaction().apply {
                    if (fragmentManager.findFragmentByTag("RoomOrderMusicFragment")!=null){
                        hide(fragmentOrder!!)
                    }
                    commitAllowingStateLoss()
                }
            }
        }
        binding.fragmentOrder.visibility = View.GONE
    }

    /**
     * Each call that gets past the early return creates a new RoomOrderMusicFragment and replaces
     * whatever fragment_order holds, the volume panel included.
     */
    private fun initOrderFragment() {
        binding.fragmentOrder.visibility = View.VISIBLE
        if (fragmentOrder != null && fragmentOrder!!.isAdded && fragmentOrder!!.isVisible) {
            return
        }
        childFragmentManager.also { fragmentManager->
            fragmentManager.beginTransaction().apply {
                fragmentOrder = RoomOrderMusicFragment()
                replace(R.id.fragment_order,fragmentOrder!!, "RoomOrderMusicFragment")
                commitAllowingStateLoss()
            }
        }
    }

    /**
     * Also resets the volume icon; the container is shared, so this hides fragment_order even when
     * it holds the ordered list.
     */
    fun hideVolumeFragment(){
        fragmentVolume?.let{
            childFragmentManager.also { fragmentManager->
                fragmentManager.beginTransaction().apply {
                    if (fragmentManager.findFragmentByTag("RoomVolumeMusicFragment")!=null){
                        hide(fragmentVolume!!)
                    }
                    commitAllowingStateLoss()
                }
            }
        }
        binding.fragmentOrder.visibility = View.GONE
        binding.musicVolume.setImageResource(R.drawable.music_tiaoyin_zhong)
    }

    /**
     * The hover icon is set before the early return, so it appears even when the panel is already
     * showing.
     */
    private fun initVolumeFragment() {
        binding.fragmentOrder.visibility = View.VISIBLE
        binding.musicVolume.setImageResource(R.drawable.music_tiaoyin_hover)
        if (fragmentVolume != null && fragmentVolume!!.isAdded && fragmentVolume!!.isVisible) {
            return
        }
        childFragmentManager.also { fragmentManager->
            fragmentManager.beginTransaction().apply {
                // A new panel replaces the container's content each time, so an ordered list shown
                // there is removed.
                fragmentVolume = RoomVolumeMusicFragment()
                replace(R.id.fragment_order,fragmentVolume!!, "RoomVolumeMusicFragment")
                commitAllowingStateLoss()
            }
        }
    }

    override fun onClick(v: View) {
        // A click that arrives while the dialog has no activity is ignored.
        if (activity == null) return
        when(v.id){
            R.id.music_close -> closeDialog()
            R.id.music_status -> {
                RoomMusicManager.changeMusicStatus()
                setMusicStatus()
            }
            R.id.music_next -> RoomMusicManager.nextMusic()
            // Style and lyrics clicks take effect only when roomStateInfo is non-null and
            // isShow_music_pay is true; otherwise the click does nothing.
            R.id.music_style -> if (RoomManager.roomStateInfo!=null && RoomManager.roomStateInfo!!.isShow_music_pay) {
                RoomMusicManager.changeMusicStyle()
                setMusicStyle()
            }
            R.id.music_word -> if (RoomManager.roomStateInfo!=null && RoomManager.roomStateInfo!!.isShow_music_pay) {
                RoomMusicManager.changeMusicWord()
                setMusicWord()
            }
            R.id.music_ordered -> {
                // Hides the keyboard for whichever view has focus in the dialog window, since the
                // ordered list covers the search box.
                OtherUtils.hideSoftInputFromWindow(dialog?.currentFocus)
                initOrderFragment()
            }
            R.id.music_volume -> {
                // Acts as a toggle: it hides the panel when it is added and visible, and opens it
                // otherwise.
                if (fragmentVolume != null && fragmentVolume!!.isAdded && fragmentVolume!!.isVisible)
                    hideVolumeFragment()
                else initVolumeFragment()
            }
            R.id.music_clean -> binding.musicSearch.setText("")
            R.id.music_search_cancel -> {
                hideSearchFragment()
                OtherUtils.hideSoftInputFromWindow(binding.musicSearch)
            }
            R.id.music_search_start -> search()
            R.id.music_order -> {
                // Switches to the next play order, then refreshes the icon and shows a toast
                // naming the new mode.
                RoomMusicManager.changeOrderedMusicOrder()
                setOrderStatus()
                setOrderTips()
            }
        }
    }

    /**
     * Asks for confirmation in a child RoomCustomDialog; only on yes is RoomMusicManager.destory()
     * called and this dialog dismissed.
     */
    private fun closeDialog(){
        val dialog = RoomCustomDialog()
        val bundle = Bundle().apply {
            putString("title",resources.getString(R.string.pop_close_music))
            putString("content",resources.getString(R.string.pop_close_music_content))
        }
        dialog.arguments = bundle
        dialog.show(childFragmentManager, "RoomCustomDialog")
        dialog.setOnYesClickListener(object : OnYesClickListener{
            override fun onYesClick() {
                RoomMusicManager.destory()
                dismiss()
            }
        })
    }

    /**
     * Fills in the search box with the chosen words, for example from history. setText fires
     * afterTextChanged, which shows the clear and start buttons, and the cursor is moved to the
     * end.
     */
    fun updateEditText(words:String){
        binding.musicSearch.setText(words)
        binding.musicSearch.setSelection(words.length)
        OtherUtils.hideSoftInputFromWindow(binding.musicSearch)
        fragmentSearch?.hideHistory()
        // Calls search without needSaveHistory, unlike search().
        fragmentSearch?.search(binding.musicSearch.text.toString().trim())
    }

    /**
     * The icon is chosen by play order, and the _zhong variant is used when there is music;
     * musicNext.isEnabled is set to hasMusic in all three modes.
     */
    private fun setOrderStatus() {
        binding.musicOrder.setImageResource(
            when (RoomMusicManager.orderedMusicOrder) {
                RoomMusicManager.OrderedMusicOrder.Order -> {
                    if (RoomMusicManager.hasMusic()){
                        binding.musicNext.isEnabled=true
                        R.drawable.music_shunxubofang_zhong
                    }else{
                        binding.musicNext.isEnabled=false
                        R.drawable.music_shunxubofang
                    }
                }
                RoomMusicManager.OrderedMusicOrder.Random -> {
                    if (RoomMusicManager.hasMusic()){
                        binding.musicNext.isEnabled=true
                        R.drawable.music_suijibofang_zhong
                    }else{
                        binding.musicNext.isEnabled=false
                        R.drawable.music_suijibofang
                    }
                }
                RoomMusicManager.OrderedMusicOrder.Single -> {
                    if (RoomMusicManager.hasMusic()){
                        binding.musicNext.isEnabled=true
                        R.drawable.music_danquxunhuan_zhong
                    }else{
                        binding.musicNext.isEnabled=false
                        R.drawable.music_danquxunhuan
                    }
                }
            }
        )
    }

    private fun setOrderTips() {
        // Shows a toast naming the current play order; it is called only after the order changes.
        when (RoomMusicManager.orderedMusicOrder) {
            RoomMusicManager.OrderedMusicOrder.Order -> resources.getString(R.string.order_loop_mode).toast()
            RoomMusicManager.OrderedMusicOrder.Random -> resources.getString(R.string.random_loop_mode).toast()
            RoomMusicManager.OrderedMusicOrder.Single -> resources.getString(R.string.single_loop_mode).toast()
        }
    }

    /**
     * Runs on the main thread and picks its action from the "type" key. Content updates reach only
     * the fragment on the current page, so other pages are not updated. A wrong or missing cast,
     * such as a null "progress", throws, and the catch below only prints it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(data: HashMap<String, Any>?){
        if (data==null) return
        try {
            when(data["type"]){
                "update_music_status" -> {
                    // Refreshes the same four controls, in the same order, as onCreateView.
                    setMusicStatus()
                    setNextStatus()
                    setOrderStatus()
                    setOrderNumber()
                }
                "update_music" -> {
                    val adapter = binding.viewPager.adapter
                    val musicInfo = data["data"]
                    // Non-local music goes only to a RoomMusicFragment and local music only to
                    // RoomLocalMusicFragment; if the current page is the other kind, the event is
                    // dropped.
                    if (adapter is IndexFragmentStatePagerAdapter && musicInfo is KTVMusicInfoSet) {
                        when(val item = adapter.getItem(binding.viewPager.currentItem)){
                            is RoomMusicFragment -> if (!musicInfo.isLocal) { item.updateMusic(musicInfo.musicId) }
                            is RoomLocalMusicFragment ->if (musicInfo.isLocal) { item.updateMusic(musicInfo.musicId) }
                        }
                    }
                }
                "update_music_collect" -> {
                    val adapter = binding.viewPager.adapter
                    val musicInfo = data["data"]
                    if (adapter is IndexFragmentStatePagerAdapter && musicInfo is KTVMusicInfoSet) {
                        val item = adapter.getItem(binding.viewPager.currentItem)
                        // Favourite state is passed on only for non-local music shown in a
                        // RoomMusicFragment.
                        if (item is RoomMusicFragment && !musicInfo.isLocal){
                            item.updateMusicCollect(musicInfo.musicId, musicInfo.is_collect)
                        }
                    }
                }
                "update_music_progress" -> {
                    val adapter = binding.viewPager.adapter
                    val musicId = data["musicId"]
                    val progress = data["progress"]
                    val errorCode = data["errorCode"]
                    // Only RoomMusicFragment takes progress; musicId may be null, but progress and
                    // errorCode must be a Float and an Int.
                    if (adapter is IndexFragmentStatePagerAdapter) {
                        when(val item = adapter.getItem(binding.viewPager.currentItem)){
                            is RoomMusicFragment -> item.updateMusicProgress(musicId as String?, progress as Float, errorCode as Int)
                        }
                    }
                }
                "clear_all_music" -> {
                    val adapter = binding.viewPager.adapter
                    if (adapter is IndexFragmentStatePagerAdapter) {
                        when(val item = adapter.getItem(binding.viewPager.currentItem)){
                            is RoomMusicFragment -> item.clearAllMusic()
                            is RoomLocalMusicFragment -> item.clearAllMusic()
                        }
                    }
                }
                "update_random_music_name" -> {
                    val adapter = binding.viewPager.adapter
                    val musicInfo = data["data"]
                    if (adapter is IndexFragmentStatePagerAdapter) {
                        when(val item = adapter.getItem(binding.viewPager.currentItem)){
                            is RoomMusicFragment -> {
                                item.updateRandomMusicName(musicInfo as KTVMusicInfoSet?)
                            }
                        }
                    }
                }
                "update_all_music" -> {
                    val adapter = binding.viewPager.adapter
                    if (adapter is IndexFragmentStatePagerAdapter) {
                        when(val item = adapter.getItem(binding.viewPager.currentItem)){
                            is RoomMusicFragment -> item.updateAllMusic()
                            is RoomLocalMusicFragment -> item.updateAllMusic()
                        }
                    }
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * A JsonObjectRequest with a null body is sent as a GET. A failed request or a null decoded
     * result leaves the pager without tabs, because the error listener is empty.
     */
    private fun initTable() {
        val strRequest: JsonObjectRequest = JsonObjectRequest(ApiUtils.getApiUserPage("&name=start_music"),null,
                Response.Listener { response ->
                    try {
                        val jsonObject = MySingleton.decodeJson(activity,response)
                        if (jsonObject != null) {
                            // Gson maps the decoded JSON onto MusicMenuData, and a parse error is
                            // caught and printed below.
                            val data = Gson().fromJson(jsonObject.toString(),MusicMenuData::class.java)
                            initPager(data)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                },
                Response.ErrorListener { })
        val socketTimeout = 5000
        // A retry policy with socketTimeout 5000, 3 and 1f is attached before the request is
        // queued.
        strRequest.retryPolicy = DefaultRetryPolicy(socketTimeout, 3, 1f)
        // Nothing is sent when requestQueue is null.
        MySingleton.requestQueue?.add(strRequest)

    }

    override fun onDestroy() {
        // Matches the registration in onCreateView, so events keep arriving until the dialog is
        // destroyed.
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }
}
