/*
 * Holds the app-wide state that other modules reach through AppHelperFacade, with
 * AppHelperProvider giving ARouter a delegate to this single object. Activities register through
 * addActivity and removeActivity, and the lookups by simple name read that list. The language
 * table lives in memory, with a copy in MMKV that the getter reloads lazily. initIM starts a
 * main-thread heartbeat that reposts itself, plus a chat list load tied to an activity's
 * lifecycle; outIM and removeHeart undo them. pickPhotos hands its listener to PickPhotoFragment
 * through a static field, which the fragment clears once it delivers.
 */
package com.landefen.vika.chat.init

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.view.Window
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.PhoneUtils
import com.faceunity.nama.FURenderHelp
import com.google.gson.Gson
import com.landefen.utils.EventBusUtils
import com.landefen.utils.ext.toast
import com.landefen.utils.imagepicker.AndroidImagePicker
import com.landefen.utils.imagepicker.bean.ImageItem
import com.landefen.utils.middleware.AppHelperFacade
import com.landefen.utils.middleware.OaidListener
import com.landefen.vika.BuildConfig
import com.landefen.vika.R
import com.landefen.vika.chat.model.InternationalLanguageData
import com.landefen.vika.chat.modules.room.Helper.BaseRoomHelper
import com.landefen.vika.chat.thridparty.pay.GooglePayHelper
import com.landefen.vika.chat.viewmodel.ChatListViewModel
import com.tencent.mmkv.MMKV
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * App-wide state and services: the list of open activities, the server's language table, device
 * ids, the chat list load after login and the room heartbeat. Modules outside the app reach it
 * through AppHelperFacade ("/app/appHelper", see AppHelperProvider).
 */
object AppHelper : AppHelperFacade {

    /**
     * Holds the raw JSON that refreshLanguageData stored; the languageData getter reads it and
     * removeOldLanguage deletes it.
     */
    private const val KEY_LANGUAGE_DATA = "international_language_data"
    private const val KEY_NOTIFICATION_PERMISSION_CLICKED = "notification_permission_clicked"

    //房间心跳间隔
    private const val HEART_INTERVAL = 10 * 1000L
    private const val REQUEST_CODE_LOCATION = 0x165

    /**
     * The application context.
     */
    val mContext: Context
        get() = MyApplication.instance

    /**
     * Open activities, oldest first; BaseActivity adds and removes itself.
     */
    val activityList = ArrayList<AppCompatActivity>()

    // ===================== 多语言 =====================

    /**
     * The server's translation table (key -> text) for the user's language, kept across starts.
     */
    var languageData: InternationalLanguageData? = null
        get() {
            // While the field is null, every read tries the stored copy again, so an empty store
            // or unparsable JSON keeps returning null.
            if (field == null) {
                val json = MMKV.defaultMMKV().decodeString(KEY_LANGUAGE_DATA, null)
                if (!json.isNullOrEmpty()) {
                    field = runCatching { Gson().fromJson(json, InternationalLanguageData::class.java) }.getOrNull()
                }
            }
            return field
        }
        private set

    fun refreshLanguageData(json: String) {
        // JSON that does not parse leaves both the in-memory and the stored table as they were.
        val data = runCatching { Gson().fromJson(json, InternationalLanguageData::class.java) }.getOrNull() ?: return
        languageData = data
        // The string itself is stored, the same JSON the getter parses on a later start.
        MMKV.defaultMMKV().encode(KEY_LANGUAGE_DATA, json)
    }

    /**
     * Drops the table of the previous language; the next getInternationalLanguage loads it anew.
     */
    override fun removeOldLanguage() {
        // The stored copy must go too, or the getter would load the old table back on the next
        // read.
        languageData = null
        MMKV.defaultMMKV().removeValueForKey(KEY_LANGUAGE_DATA)
    }

    /**
     * Server texts may be keys of the translation table; text that is no key is shown as it is.
     */
    override fun getLanguageString(content: String): String {
        // With a table mapping "title_key" to "Room", the text "title_key" gives "Room" and "Hi"
        // gives "Hi". With no table, every text comes back unchanged.
        return languageData?.key?.get(content) ?: content
    }

    /**
     * String and String? map to the same JVM type, so this overload needs its own JVM name; null
     * gives an empty string.
     */
    @JvmName("getLanguageStringOrEmpty")
    fun getLanguageString(content: String?): String {
        return if (content == null) "" else getLanguageString(content)
    }

    // ===================== Activity =====================

    override fun addActivity(activity: AppCompatActivity) {
        // Removing first moves a re-added activity to the end instead of listing it twice: [A, B]
        // plus A gives [B, A].
        activityList.remove(activity)
        activityList.add(activity)
    }

    override fun removeActivity(activity: AppCompatActivity) {
        activityList.remove(activity)
    }

    /**
     * The newest open activity whose class has this simple name.
     */
    override fun getActivity(getSimpleName: String?): AppCompatActivity? {
        // With two instances of one class open, the one added later is returned; null or no match
        // gives null.
        return activityList.lastOrNull { it.javaClass.simpleName == getSimpleName }
    }

    fun hasActivity(simpleName: String?): Boolean = getActivity(simpleName) != null

    /**
     * This is the live list itself, so it changes as activities come and go.
     */
    override fun getAllActivityList(): List<AppCompatActivity> = activityList

    override fun getCurrentActivity(): AppCompatActivity? = MyApplication.instance.mCurrentActivity

    override fun isMainActivity(activity: Context?): Boolean = activity?.javaClass?.simpleName == "MainActivity"

    override fun exitApp() {
        // Copied first: each finish leads to removeActivity in onDestroy.
        ArrayList(activityList).forEach { it.finish() }
        // Clearing at once empties the list before the finished activities reach onDestroy.
        activityList.clear()
    }

    // ===================== 图片选择 =====================

    /**
     * Opens the system photo picker for up to num images and hands the picked images, copied to
     * the cache folder, to the listener. The system picker offers neither the camera nor the
     * user's private album, so showCamera and showPrivatePhoto change nothing here.
     */
    override fun pickPhotos(
        context: Context?,
        num: Int,
        showCamera: Boolean,
        showPrivatePhoto: Boolean,
        listener: AndroidImagePicker.OnImagePickCompleteListener?
    ) {
        // A context that is not a FragmentActivity, such as the application context, opens
        // nothing, and the listener is never called.
        val activity = context as? FragmentActivity ?: return
        // A finishing activity, or one whose state is already saved, gets no picker.
        if (activity.isFinishing || activity.supportFragmentManager.isStateSaved) return
        // A listener cannot travel in fragment arguments, so the static field carries it. A second
        // call before the first result replaces the first listener.
        PickPhotoFragment.pendingListener = listener
        activity.supportFragmentManager.beginTransaction()
            .add(PickPhotoFragment.newInstance(num), PickPhotoFragment.TAG)
            .commitAllowingStateLoss()
    }

    // ===================== 定位 =====================

    /**
     * Starts locating when the permission is granted. Without it, and with needRequest and a
     * fragment, the permission is asked for first.
     */
    override fun initLocate(fragment: Fragment?, needRequest: Boolean) {
        val granted = ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        if (granted) {
            // Does nothing while MyApplication has no locateHelper.
            MyApplication.instance.locateHelper?.start()
        } else if (needRequest && fragment != null && fragment.isAdded) {
            fragment.requestPermissions(
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                REQUEST_CODE_LOCATION
            )
        }
    }

    override fun isLocalCountry(): Boolean {
        val telephony = mContext.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        // Compares the SIM's country code, in lower case, with "cn". Without a SIM or a telephony
        // service the code is null and the answer is false.
        return TextUtils.equals(telephony?.simCountryIso?.lowercase(), "cn")
    }

    // ===================== 美颜 =====================

    fun initFaceUnity() {
        // Only builds whose mBeautyStyle is "XIANGXIN" set up the beauty SDK.
        if (TextUtils.equals(MyApplication.instance.mBeautyStyle, "XIANGXIN")) {
            FURenderHelp.init(mContext)
        }
    }

    /**
     * Whether the beauty SDK is ready for a live start. Without a beauty SDK in the build the room
     * starts without beauty; while the SDK's models are not loaded yet the start waits.
     */
    fun isFaceUnityInstall(context: Context): Boolean {
        if (!TextUtils.equals(MyApplication.instance.mBeautyStyle, "XIANGXIN")) return true
        if (FURenderHelp.isSdkInit()) return true
        // The registration at start may have failed; it is tried again.
        FURenderHelp.init(context.applicationContext)
        // The caller gets false, and the user sees a loading toast, while the models load.
        context.toast(context.getString(R.string.pop_loading))
        return false
    }

    // ===================== 渠道、版本 =====================

    /**
     * The channel set in the manifest meta-data "CHANNEL", else the build flavor.
     */
    override fun getChannel(): String {
        // If the package entry or its meta-data is missing, this ends in null. A numeric meta-data
        // value comes back through toString.
        val channel = runCatching {
            mContext.packageManager.getApplicationInfo(mContext.packageName, PackageManager.GET_META_DATA)
                .metaData?.get("CHANNEL")?.toString()
        }.getOrNull()
        // An empty or absent CHANNEL falls back to the build flavor.
        return if (channel.isNullOrEmpty()) BuildConfig.FLAVOR else channel
    }

    override fun getVersionCode(): Long = BuildConfig.VERSION_CODE.toLong()

    override fun getVersionName(): String = BuildConfig.VERSION_NAME

    fun getAppVersionName(): String = BuildConfig.VERSION_NAME

    override fun getAppIconRes(): Int = R.mipmap.app_launcher

    /**
     * Opens the app's page in Google Play (packageName, or this app when empty), or in the
     * browser when Play is missing.
     */
    fun updateToGooglePlay(context: Context?, packageName: String?) {
        if (context == null) return
        // A null or empty packageName opens this app's own page.
        val id = if (packageName.isNullOrEmpty()) context.packageName else packageName
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$id"))
        // The intent is tied to the Play Store app. Without it, startActivity throws
        // ActivityNotFoundException and the web page is tried.
        intent.setPackage("com.android.vending")
        // A context that is not an activity needs NEW_TASK to start one.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            val web = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$id"))
            if (context !is Activity) web.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // If there is no browser either, the failure is swallowed and nothing opens.
            runCatching { context.startActivity(web) }
        }
    }

    // ===================== 设备标识 =====================

    /**
     * The phone's IMEI, or null where the system does not give it out (Android 10 and later, or
     * without the phone permission).
     */
    val imei: String?
        get() = runCatching { PhoneUtils.getIMEI() }.getOrNull()?.takeIf { it.isNotEmpty() }

    /**
     * The advertising id (OAID) once asyncGetOaid has found one.
     */
    var oaid: String? = null
        private set

    /**
     * No OAID provider is part of this build, so the listener hears err; the caller then goes on
     * without the id.
     */
    override fun asyncGetOaid(oaidListener: OaidListener?) {
        // Copied to a local because a mutable property cannot be smart-cast after the null check.
        val id = oaid
        if (!id.isNullOrEmpty()) {
            oaidListener?.oaid(id)
        } else {
            oaidListener?.err(OAID_NOT_SUPPORTED)
        }
    }

    private const val OAID_NOT_SUPPORTED = 1008612

    /**
     * The device id that quick login knows this device by; no anti-fraud SDK is part of this build,
     * so it is the platform's own id for the app on this device, read once the user accepts the terms.
     */
    @get:JvmName("smeiIdValue")
    var smeiId: String? = null
        private set

    /**
     * smeiId's getter is renamed to smeiIdValue so it does not clash with this override on the
     * JVM; the same holds for isSmeiIdServer and googleToken below.
     */
    override fun getSmeiId(): String? = smeiId

    override fun initSmAntiFraud() {
        // ANDROID_ID; from Android 8 on, its value differs for each app signing key and user.
        smeiId = Settings.Secure.getString(mContext.contentResolver, Settings.Secure.ANDROID_ID)
    }

    /**
     * The device-id service is on: login waits only for the API host. With it off, LoginActivity's
     * wait asks for the id again and again and never goes on.
     */
    @get:JvmName("isSmeiIdServerValue")
    val isSmeiIdServer: Boolean
        get() = true

    override fun isSmeiIdServer(): Boolean = isSmeiIdServer

    // ===================== Google =====================

    @get:JvmName("googleTokenValue")
    val googleToken: String
        get() = mContext.getString(R.string.google_server_client_id)

    /**
     * The OAuth client id whose id token the server checks at Google login.
     */
    override fun getGoogleToken(): String = googleToken

    /**
     * Google purchases paid but not yet confirmed to the server are sent again.
     */
    fun initGoogle() {
        GooglePayHelper.requestConsumeGooglePay()
    }

    // ===================== 私信、心跳 =====================

    /**
     * True once the chat list has been loaded after login.
     */
    @get:JvmName("chatLoadedValue")
    @set:JvmName("chatLoadedValue")
    var chatLoaded = false

    override fun isChatLoaded(): Boolean = chatLoaded

    /**
     * The property's getter and setter are renamed to chatLoadedValue because this function
     * already takes the JVM name setChatLoaded.
     */
    fun setChatLoaded(isChatLoaded: Boolean) {
        chatLoaded = isChatLoaded
    }

    /**
     * The running chat list load, kept so the next initIM or outIM can cancel it.
     */
    private var imJob: Job? = null
    /**
     * Bound to the main looper, so requestHeart always runs on the main thread.
     */
    private val heartHandler = Handler(Looper.getMainLooper())
    private val heartRunnable = object : Runnable {
        override fun run() {
            // requestHeart does nothing while no room is entered.
            BaseRoomHelper.requestHeart()
            // Reposting itself keeps the beat at HEART_INTERVAL, 10 * 1000 = 10000 ms, until
            // removeHeart. Started at 0 s, it fires at 10 s, 20 s and 30 s.
            heartHandler.postDelayed(this, HEART_INTERVAL)
        }
    }

    /**
     * After login: starts the room heartbeat and loads the chat list news into the database;
     * ChatListFragment waits for load_chat_list_finish.
     */
    fun initIM() {
        // Removing first stops a second initIM from starting a second loop and doubling the rate.
        // The first beat comes one interval after this call, not at once.
        removeHeart()
        heartHandler.postDelayed(heartRunnable, HEART_INTERVAL)

        // MainActivity is preferred. With no activity at all, the heartbeat still runs, but the
        // chat list is not loaded and chatLoaded stays as it was.
        val activity = getActivity("MainActivity") ?: getCurrentActivity() ?: return
        imJob?.cancel()
        // lifecycleScope cancels the load when the activity is destroyed; then neither the flag
        // nor the event follows.
        imJob = activity.lifecycleScope.launch {
            // 0 failed, 1 loaded (more may follow), 2 all loaded; the list shows what is stored
            // either way.
            activity.getViewModel<ChatListViewModel>().loadNewChatList(activity).first()
            // The flag is set before the event so that its receivers already see isChatLoaded as
            // true.
            chatLoaded = true
            EventBusUtils.loadChatListFinish()
        }
    }

    /**
     * On logout: stops the chat list load and lets the next login open its own user's database.
     */
    fun outIM() {
        imJob?.cancel()
        imJob = null
        // Without an open MainActivity the database is not cleared. The heartbeat is stopped only
        // by removeHeart.
        getActivity("MainActivity")?.getViewModel<ChatListViewModel>()?.clearDatabase()
    }

    fun removeHeart() {
        // Removes every pending post of the runnable, which ends the loop.
        heartHandler.removeCallbacks(heartRunnable)
    }

    // ===================== 导航栏、通知 =====================

    override fun checkDeviceHasNavigationBar(): Boolean = BarUtils.isSupportNavBar()

    override fun hideNavigationBar(window: Window) {
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        // Swiping from the edge shows the bar briefly, and it then hides again.
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        controller.hide(WindowInsetsCompat.Type.navigationBars())
    }

    override fun isNotificationPermissionClicked(): Boolean {
        return MMKV.defaultMMKV().decodeBool(KEY_NOTIFICATION_PERMISSION_CLICKED, false)
    }

    override fun setIsNotificationPermissionClicked(isNotificationPermissionClicked: Boolean) {
        MMKV.defaultMMKV().encode(KEY_NOTIFICATION_PERMISSION_CLICKED, isNotificationPermissionClicked)
    }

    override fun init(context: Context?) {}
}

/**
 * The AppHelperFacade that ARouter builds for "/app/appHelper"; it forwards to AppHelper.
 */
@Route(path = "/app/appHelper")
class AppHelperProvider : AppHelperFacade by AppHelper

/**
 * Headless fragment that runs the system photo picker for AppHelper.pickPhotos and removes itself
 * when the result is handed on.
 */
class PickPhotoFragment : Fragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here, where the arguments are known; this is still before CREATED.
        val num = arguments?.getInt(ARG_NUM) ?: 1
        // The multiple picker accepts only a maximum above 1, so only num above 1 uses it, capped
        // at num images: num 9 allows nine. 1, 0 or a missing argument gives the single picker.
        val launcher: ActivityResultLauncher<PickVisualMediaRequest> = if (num > 1) {
            registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia(num)) { uris -> deliver(uris) }
        } else {
            registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri -> deliver(listOfNotNull(uri)) }
        }
        // Launched only on first creation. After recreation, the launcher registered above
        // receives the result that is still pending.
        if (savedInstanceState == null) {
            launcher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        }
    }

    private fun deliver(uris: List<Uri>) {
        // A detached fragment drops the result; it keeps the listener and stays added.
        val context = context ?: return
        val items = ArrayList<ImageItem>()
        // One timestamp serves the whole batch, and the index keeps the names apart, as
        // pick_<time>_0.jpg and pick_<time>_1.jpg.
        val time = System.currentTimeMillis()
        uris.forEachIndexed { index, uri ->
            // The callers read files by path, so each picked image is copied to the cache folder.
            val name = "pick_${time}_$index.jpg"
            val file = File(context.cacheDir, name)
            // A null stream, or any failure while copying, counts as not copied, and that image is
            // left out.
            val copied = runCatching {
                context.contentResolver.openInputStream(uri)?.use { input ->
                    file.outputStream().use { input.copyTo(it) }
                } != null
            }.getOrDefault(false)
            if (copied) items.add(ImageItem(file.absolutePath, name, time, "image"))
        }
        val listener = pendingListener
        // Cleared before the call, so the listener is used only once.
        pendingListener = null
        // If the picker was cancelled or every copy failed, no listener is called.
        if (items.isNotEmpty()) listener?.onImagePickComplete(items, null)
        // The fragment removes itself so that the next pickPhotos adds a fresh one.
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }

    companion object {
        const val TAG = "PickPhotoFragment"
        private const val ARG_NUM = "num"
        internal var pendingListener: AndroidImagePicker.OnImagePickCompleteListener? = null

        fun newInstance(num: Int) = PickPhotoFragment().apply {
            arguments = Bundle().apply { putInt(ARG_NUM, num) }
        }
    }
}
