/*
 * Hosts the bottom-tab shell. A FragmentTabHost gets one tab per entry in tabs, keyed by tag, and
 * the inflated nav item bindings are kept so the message tab's label can later show an unread
 * count. Launch intents and new intents go through handleIntent, which can reset the tab and route
 * to the gender screen or the teenager-mode screen or dialog. EventBus login_change events and
 * later login intents make IndexFragment call loginPage. Other screens reach in through
 * setMsgUnread and updateIndexGameFragmentStatus.
 */
package com.landefen.vika.chat.modules.main

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.landefen.utils.MMKVUtils
import com.landefen.utils.OtherUtils
import com.landefen.vika.R
import com.landefen.vika.chat.UserHelper
import com.landefen.vika.chat.base.BaseActivity
import com.landefen.vika.chat.im.ui.ChatListFragment
import com.landefen.vika.chat.init.AppHelper
import com.landefen.vika.chat.modules.index.IndexFragment
import com.landefen.vika.chat.modules.index.game.IndexGameFragment
import com.landefen.vika.chat.modules.login.GenderActivity
import com.landefen.vika.chat.modules.main.activity.TeenagersModelActivity
import com.landefen.vika.chat.modules.main.fragment.TeenagersModelDialog
import com.landefen.vika.chat.modules.main.plus.PlusDialogFragment
import com.landefen.vika.chat.modules.me.fragment.MeFragment
import com.landefen.vika.chat.modules.rank.fragment.RankFragment
import com.landefen.vika.chat.viewmodel.ChatListViewModel
import com.landefen.vika.chat.viewmodel.ChatMessageViewModel
import com.landefen.vika.chat.viewmodel.MusicOrderedViewModel
import com.landefen.vika.databinding.MainActivityBinding
import com.landefen.vika.databinding.MainNavItemBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 主页：底部五个标签（首页、消息、我的、排行榜、游戏）和中间的加号
 */
@Route(path = "/app/mainActivity")
class MainActivity : BaseActivity() {
    companion object {
        const val TAB_INDEX = "index"
        const val TAB_MSG = "msg"
        const val TAB_ME = "me"
        const val TAB_RANK = "rank"
        const val TAB_GAME = "game"
    }

    lateinit var binding: MainActivityBinding

    /**
     * The chat database view models live here, so the message tab, NIMManger and the music
     * manager all share the same instances while the main screen exists.
     */
    val musicOrderedViewModel: MusicOrderedViewModel by viewModel()
    val chatListViewModel: ChatListViewModel by viewModel()
    val chatViewModel: ChatMessageViewModel by viewModel()

    /**
     * The last unread count handed in; the message tab shows it.
     */
    private var msgUnread = 0

    /**
     * Order matters: index 0 is the home tab, and the stored first_menu value is an index into
     * this array, so 4 opens the game tab.
     */
    private val tabs = arrayOf(
        Triple(TAB_INDEX, R.string.main_tab_index, IndexFragment::class.java),
        Triple(TAB_MSG, R.string.main_tab_msg, ChatListFragment::class.java),
        Triple(TAB_ME, R.string.main_tab_me, MeFragment::class.java),
        Triple(TAB_RANK, R.string.main_tab_rank, RankFragment::class.java),
        Triple(TAB_GAME, R.string.main_tab_game, IndexGameFragment::class.java)
    )
    /**
     * Filled in initTabs and keyed by tab tag; setMsgUnread returns quietly if the message entry
     * is missing.
     */
    private val tabItems = HashMap<String, MainNavItemBinding>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MainActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initTabs()
        binding.startLive.setOnClickListener {
            OtherUtils.clickAnimation(binding.startLive)
            PlusDialogFragment().show(supportFragmentManager, "plus")
        }
        // Registered before handleIntent and unregistered in onDestroy, so onMessageEvent runs
        // only between those points.
        EventBus.getDefault().register(this)
        // isCreate true skips the loginPage call that onNewIntent makes for a login intent.
        handleIntent(intent, true)
        // A login has just loaded the session, but its chat list load ran on the closing login
        // screen; a stored session (the app restarted) loads its start profile, chat server and list.
        if (intent?.getStringExtra("from") == "login") AppHelper.initIM() else if (MMKVUtils.getUid() != 0L) UserHelper.getUserInfo()
    }

    private fun initTabs() {
        // setup must run before addTab. Each tab's fragment is added to the real content container
        // under its tag, which is how findTab finds it later.
        binding.tabhost.setup(this, supportFragmentManager, R.id.realtabcontent)
        binding.tabhost.tabWidget.showDividers = 0
        for ((tag, label, fragment) in tabs) {
            val item = MainNavItemBinding.inflate(LayoutInflater.from(this))
            item.ivMainNavItem.setImageResource(R.drawable.main_tab_icon)
            item.tvTab.setText(label)
            tabItems[tag] = item
            binding.tabhost.addTab(binding.tabhost.newTabSpec(tag).setIndicator(item.root), fragment, null)
        }
        // The start tab comes from the start profile's first_menu, the home tab when unset.
        binding.tabhost.currentTab = MMKVUtils.getFirstMenu().takeIf { it in tabs.indices } ?: 0
        // Every tab switch redraws the message label with the kept count; the default -1 leaves
        // the count as it is.
        binding.tabhost.setOnTabChangedListener { setMsgUnread() }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent current, so later reads see this intent instead of the launch
        // one.
        setIntent(intent)
        handleIntent(intent, false)
    }

    /**
     * "no_animation": no transition; "init": back to the home tab; "from"=login: the account
     * changed, so the home tab rebuilds its pages and a first login picks a gender.
     */
    private fun handleIntent(intent: Intent?, isCreate: Boolean) {
        intent ?: return
        if (intent.getBooleanExtra("no_animation", false)) {
            overridePendingTransition(0, 0)
        }
        if (intent.getBooleanExtra("init", false)) {
            binding.tabhost.currentTab = 0
        }
        val fromLogin = intent.getStringExtra("from") == "login"
        if (fromLogin && !isCreate) {
            (findTab(TAB_INDEX) as? IndexFragment)?.loginPage()
        }
        // The checks run in order. A logged-in user whose gender is 0 goes to GenderActivity
        // first. Teenager mode opens only otherwise. The teenager dialog shows only for login
        // intents when neither screen opened.
        if (MMKVUtils.getUid() != 0L && MMKVUtils.getGender() == 0) {
            startActivity(Intent(this, GenderActivity::class.java))
        } else if (MMKVUtils.getTeenagerModel()) {
            startActivity(Intent(this, TeenagersModelActivity::class.java))
        } else if (fromLogin) {
            TeenagersModelDialog().show(supportFragmentManager, "teenager")
        }
    }

    private fun findTab(tag: String): Fragment? = supportFragmentManager.findFragmentByTag(tag)

    /**
     * unread -1 keeps the count; isReceiveMsg false only redraws the badge with the count kept.
     */
    fun setMsgUnread(unread: Int = -1, isReceiveMsg: Boolean = true) {
        // setMsgUnread(5) stores 5 and shows the unread label. setMsgUnread(5, false) keeps the
        // old count. setMsgUnread(150) shows 99+. A count of 0 shows the plain label.
        if (unread >= 0 && isReceiveMsg) {
            msgUnread = unread
        }
        val item = tabItems[TAB_MSG] ?: return
        item.tvTab.text = if (msgUnread > 0) {
            getString(R.string.main_tab_msg_unread, getString(R.string.main_tab_msg),
                if (msgUnread > 99) "99+" else msgUnread.toString())
        } else {
            getString(R.string.main_tab_msg)
        }
    }

    /**
     * The game dialog hides the game page's coin line while it is open.
     */
    fun updateIndexGameFragmentStatus(isShowGameDialog: Boolean) {
        findIndexGame(supportFragmentManager)?.updateIndexGameFragmentStatus(isShowGameDialog)
    }

    private fun findIndexGame(fm: FragmentManager): IndexGameFragment? {
        for (f in fm.fragments) {
            if (f is IndexGameFragment) return f
            // Searches depth-first through each added fragment's child manager, so a game page
            // nested inside another fragment is also found; the first match wins.
            if (f.isAdded) findIndexGame(f.childFragmentManager)?.let { return it }
        }
        return null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(message: Any?) {
        // A message that is not a map, or a map of any other type, is ignored.
        val map = message as? HashMap<*, *> ?: return
        if (map["type"] == "login_change") {
            (findTab(TAB_INDEX) as? IndexFragment)?.loginPage()
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
