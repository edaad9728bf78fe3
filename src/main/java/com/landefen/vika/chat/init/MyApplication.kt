/*
 * Sets up the app process: attachBaseContext makes a guarded JLibrary call, then onCreate starts
 * ARouter, Koin and MMKV in every process. Only the main process also gets activity tracking,
 * Fresco, the network callback and the helper SDKs. Koin's appModule supplies one OkHttpClient,
 * which Fresco, OkHttpUtils and the Coil ImageLoader all share, so initKoin must run before client
 * is first read. Activity lifecycle callbacks keep a started-activity count that drives
 * mIsOnBackground, track mCurrentActivity, and show or pause the room float. The companion exposes
 * the instance set in onCreate.
 */
package com.landefen.vika.chat.init

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import android.os.Build
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.decode.SvgDecoder
import coil.decode.VideoFrameDecoder

import com.landefen.appflyer.AppFlyerHelper
import com.landefen.utils.BaiduLoc.LocateHelper
import com.landefen.utils.MMKVUtils
import com.landefen.utils.download.DownLoadFileViewModel
import com.landefen.utils.ext.isConnectedNetwork
import com.landefen.utils.http.HttpDns
import com.landefen.vika.chat.di.MusicLocalModule
import com.landefen.vika.chat.di.NetWorkModule
import com.landefen.vika.chat.di.SearchHistoryModule
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper
import com.landefen.vika.chat.modules.room.floating.FloatManager
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.chat.viewmodel.ChatListViewModel
import com.landefen.vika.chat.viewmodel.ChatMessageViewModel
import com.landefen.vika.chat.viewmodel.DynamicPublishModel
import com.landefen.vika.chat.viewmodel.FavViewModel
import com.landefen.vika.chat.viewmodel.MusicLocalViewModel
import com.landefen.vika.chat.viewmodel.MusicOrderedViewModel
import com.landefen.vika.chat.viewmodel.RepositoryViewModel
import com.landefen.vika.chat.viewmodel.SearchHistoryViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.bun.miitmdid.core.JLibrary
import com.facebook.common.memory.MemoryTrimType
import com.facebook.common.memory.MemoryTrimmableRegistry
import com.facebook.common.memory.NoOpMemoryTrimmableRegistry
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.backends.okhttp3.OkHttpImagePipelineConfigFactory
import com.facebook.imagepipeline.listener.RequestListener
import com.facebook.imagepipeline.listener.RequestLoggingListener
import com.faceunity.nama.XXBeautyApiManager
import com.tencent.mmkv.MMKV
import com.zhy.http.okhttp.OkHttpUtils

import okhttp3.OkHttpClient

import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.dsl.module

/**
 * Implements ImageLoaderFactory so Coil builds its loader from newImageLoader below.
 */
class MyApplication : Application(), ImageLoaderFactory {
    /**
     * Set only by networkChange on API 24 and up; removeNetworkListener needs it to unregister the
     * callback.
     */
    private var connectivityManager: ConnectivityManager? = null
    /**
     *存活（已start未stop）的Activity数量
     */
    private var liveActivityCount = 0
    /**
     *是否切换到后台
     */
    var mIsOnBackground = false
        private set
    private var mOpenMainActivityCount = 0
    /**
     *最近一次resume的AppCompatActivity
     */
    var mCurrentActivity: AppCompatActivity? = null
        private set
    /**
     * Created only in the main process and stays null elsewhere, hence the safe call in
     * onTerminate.
     */
    var locateHelper: LocateHelper? = null
    var flag = -1
    private var networkCallback: ConnectivityManager.NetworkCallback?=null
    /**
     * Resolved lazily from Koin on first read, so reading it before initKoin has run fails; in the
     * main process the first read is in initFresco.
     */
    val client: OkHttpClient by inject()
    override fun onCreate() {
        super.onCreate()
        ARouter.init(this)
        // Assigned before Koin starts; the companion getters throw
        // UninitializedPropertyAccessException if read before this line.
        instance = this
        initKoin()
        MMKV.initialize(this)
        // A secondary process skips everything in this block, so it has no Fresco, lifecycle
        // tracking, network callback or SDK setup.
        if(isMainProcess()){
            setActivityCallBack()
            initFresco(this, client)
            //解决AndroidP上弹框异常
            closeAndroidPDialog()
            locateHelper = LocateHelper()
            networkChange()
            // Gives OkHttpUtils the same Koin single client that Fresco and Coil use.
            OkHttpUtils.initClient(client)
            //初始化人脸美颜
            AppHelper.initFaceUnity()
            AppHelper.initGoogle()
            AppFlyerHelper.initAppFlyer(this)
        }


    }
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Runs before onCreate and in every process; runCatching swallows any Throwable so this
        // call cannot abort startup.
        runCatching {
            JLibrary.InitEntry(base)
        }
    }

    override fun onTerminate() {
        // Android calls onTerminate only in emulated process environments, so this cleanup does
        // not run when a real device kills the process.
        super.onTerminate()
        AppHelper.removeHeart()
        locateHelper?.destroy()
        removeNetworkListener()
    }

    private fun setActivityCallBack() {
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            // Returning from background (count had reached 0) restarts the room live preview once,
            // then clears the flag so later starts skip it.
            override fun onActivityStarted(activity: Activity) {
                liveActivityCount++
                if (mIsOnBackground) {
                    RoomManager.restartLivePreview()
                    mIsOnBackground = false
                }
            }

            override fun onActivityResumed(activity: Activity) {
                // Only AppCompatActivity instances are tracked; resuming a plain Activity leaves
                // the previous value in place.
                if (activity is AppCompatActivity) {
                    mCurrentActivity = activity
                    // A minimised room floats over each screen that comes to the front.
                    if (RoomHelper.showRoomFloat) FloatManager.get().show(activity)
                }
                // Any resumed activity counts while the condition holds: the first qualifying
                // resume only bumps the counter from 0 to 1, and every later one calls
                // jumpToRoom(false, activity).
                if(AppHelper.hasActivity("MainActivity")&&MMKVUtils.uid!=0L){
                    if(mOpenMainActivityCount>0){
                        RoomHelper.jumpToRoom(false,activity)
                    }
                    mOpenMainActivityCount++
                }
            }

            override fun onActivityPaused(activity: Activity) {
                // The in-app float is attached to the screen's window, so it leaves with it.
                if (RoomHelper.showRoomFloat) FloatManager.get().pause(activity)
            }

            override fun onActivityStopped(activity: Activity) {
                // Moving from A to B starts B before A stops, so the count goes 1, 2, 1 and never
                // hits 0; only stopping the last visible activity marks the app as backgrounded.
                liveActivityCount--
                //最后一个Activity已经停止
                if (liveActivityCount == 0) {
                    mIsOnBackground = true
                }
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    /**
     * Builds the Fresco pipeline on the shared OkHttp client, with a trim callback, a logging
     * listener and reduced bitmap memory.
     */
    private fun initFresco(application: MyApplication, client: OkHttpClient) {
        val memoryTrimmableRegistry: MemoryTrimmableRegistry = NoOpMemoryTrimmableRegistry.getInstance()
        //注册内存紧张时的处理工作
        memoryTrimmableRegistry.registerMemoryTrimmable { trimType ->
            val suggestedTrimRatio = trimType.suggestedTrimRatio
            // Trim types are matched by suggestedTrimRatio, so any other type with the same ratio
            // as one of these three also clears the memory caches.
            if (MemoryTrimType.OnCloseToDalvikHeapLimit.suggestedTrimRatio == suggestedTrimRatio
                || MemoryTrimType.OnSystemLowMemoryWhileAppInBackgroundLowSeverity.suggestedTrimRatio == suggestedTrimRatio
                || MemoryTrimType.OnSystemLowMemoryWhileAppInForeground.suggestedTrimRatio == suggestedTrimRatio
            ) {
                Fresco.getImagePipeline().clearMemoryCaches()
            }
        }


        // RequestLoggingListener is attached to every image request made through this pipeline.
        val listeners = HashSet<RequestListener>()
        listeners.add(RequestLoggingListener())

        // RGB_565 stores 2 bytes per pixel instead of ARGB_8888's 4, halving decoded bitmap memory
        // but dropping alpha; downsampling and network resize reduce it further.
        val config = OkHttpImagePipelineConfigFactory
                .newBuilder(application, client)
                .setDownsampleEnabled(true)
                .setResizeAndRotateEnabledForNetwork(true)
                .setBitmapsConfig(Bitmap.Config.RGB_565)
                .setMemoryTrimmableRegistry(memoryTrimmableRegistry)
                .setRequestListeners(listeners)
                .build()
        Fresco.initialize(application, config)
    }

    /**
     * Returns true only if a running process has this pid and is named exactly as the package, so
     * a process such as "<package>:remote" returns false.
     */
    private fun isMainProcess():Boolean{
        val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val runningAppProcesses = activityManager.runningAppProcesses
        val name = this.packageName
        val pid = android.os.Process.myPid()
        for (info in runningAppProcesses) {
            if (info.pid == pid && name == info.processName) {
                return true
            }
        }
        return false
    }
    /**
     * Modules are only registered here; roomModule reads MMKVUtils.uid when each factory is
     * resolved, not when Koin starts.
     */
    private fun initKoin() = startKoin {
            androidContext(this@MyApplication)
            modules(roomModule, appModule)
    }
    //人脸美颜模式
    val mBeautyStyle: String by lazy {
        // Computed once on first read; later changes to XXBeautyApiManager.isEnabled() are not
        // reflected.
        initBeautyStyle()
    }

    private fun initBeautyStyle(): String {
        return if (XXBeautyApiManager.isEnabled()) {
            "XIANGXIN"
        } else {
            "UNKNOW"
        }
    }
    /**
     * The first block only makes the PackageParser$Package(String) constructor accessible. The
     * second sets mHiddenApiWarningShown on the current ActivityThread to true. Separate
     * runCatching blocks keep a failure in the first from skipping the second.
     */
    private fun closeAndroidPDialog() {
        runCatching {
            val cls: Class<*> = Class.forName("android.content.pm.PackageParser\$Package")
            val declaredConstructor = cls.getDeclaredConstructor(String::class.java)
            declaredConstructor.isAccessible = true
        }
        runCatching {
            val cls: Class<*> = Class.forName("android.app.ActivityThread")
            val declaredMethod = cls.getDeclaredMethod("currentActivityThread")
            declaredMethod.isAccessible = true
            // currentActivityThread is static, so it is invoked with a null receiver.
            val activityThread = declaredMethod.invoke(null)

            val mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown")
            mHiddenApiWarningShown.isAccessible = true
            mHiddenApiWarningShown.setBoolean(activityThread, true)
        }
    }
    //网络监听
    private var isFirstNetworkChange = true
    /**
     * On API 24 and up, requests callbacks for a default NetworkRequest and resets HttpDns domains
     * when a network becomes available again; below 24 nothing is registered.
     */
    private fun networkChange(){
        runCatching {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                connectivityManager =getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                connectivityManager?.let {
                    networkCallback = object : ConnectivityManager.NetworkCallback() {
                        override fun onAvailable(network: Network) {
                            super.onAvailable(network)
                            // The first onAvailable after registration is ignored; each later one
                            // calls resetDomain if connected and HttpDns is initialized. If no
                            // network existed at registration, the flag is already false, so the
                            // first onAvailable resets too.
                            if (isFirstNetworkChange){
                                isFirstNetworkChange = false
                            }else{
                                if (AppHelper.mContext.isConnectedNetwork() && HttpDns.isInited) {
                                    HttpDns.resetDomain()
                                }
                            }
                        }
                    }
                    // The !! holds because networkCallback was assigned just above.
                    it.requestNetwork(NetworkRequest.Builder().build(), networkCallback!!)
                    //没有网络的时候，网络恢复后立即切换服务器
                    if (!AppHelper.mContext.isConnectedNetwork()){
                        isFirstNetworkChange = false
                    }
                }
            }
        }
    }
    private fun removeNetworkListener(){
        // runCatching absorbs the exception unregisterNetworkCallback throws if the callback is
        // not registered.
        runCatching {
            if (networkCallback!=null){
                connectivityManager?.unregisterNetworkCallback(networkCallback!!)
            }
        }
    }
    override fun newImageLoader(): ImageLoader {
        // Crossfade is enabled with a 50 ms duration; hardware bitmaps are disabled, RGB_565 is
        // allowed, and video frames and SVGs get their own decoders on the shared client.
        return ImageLoader.Builder(this)
            .crossfade(true)
            .crossfade(50)
            .allowHardware(false)
            .components {
                // Video
                add(VideoFrameDecoder.Factory())

                // SVGs
                add(SvgDecoder.Factory())
            }
            .allowRgb565(true)
            .okHttpClient(client)
            .build()
    }

    private val roomModule = module {
        // factory makes a new database on every resolution and reads uid then, so a resolution
        // after uid changes uses the new uid.
        factory {
            SearchHistoryModule.provideSearchHistoryDatabase(androidApplication(), MMKVUtils.uid)
        }
        // get() resolves the database factory above, so each Dao comes with a fresh database
        // instance.
        factory { SearchHistoryModule.provideSearchHistoryDao(get()) }
        factory {
            MusicLocalModule.provideMusicLocalModuleDatabase(androidApplication(), MMKVUtils.uid)
        }
        factory { MusicLocalModule.provideMusicLocalModuleDao(get()) }
    }
    private val appModule = module {
        // A single client for the whole process; Retrofit and the other singles below receive it
        // through get().
        single {
            NetWorkModule.provideOkHttpClient(
                NetWorkModule.provideSocketFactory(NetWorkModule.provideTrustManager()),
                NetWorkModule.provideTrustManager()
            )
        }
        single {
            NetWorkModule.provideRetrofit(get())
        }
        single {
            NetWorkModule.provideResponseBody(get())
        }
        // Each get() is resolved by the constructor parameter's type from the declarations above.
        viewModel {
            SearchHistoryViewModel(get(), get(), androidApplication())
        }
        viewModel {
            MusicLocalViewModel(get(), androidApplication())
        }
        viewModel{
            FavViewModel(androidApplication(),get())
        }
        viewModel{
            ChatListViewModel(get(),androidApplication())
        }

        viewModel{
            ChatMessageViewModel(get(), androidApplication())
        }
        viewModel{
            MusicOrderedViewModel(androidApplication())
        }
        viewModel {
            DownLoadFileViewModel(androidApplication(),get())
        }
        viewModel{
            RepositoryViewModel(androidApplication())
        }
        viewModel{
            DynamicPublishModel(androidApplication())
        }
    }

    companion object {
        /**
         * Renames the property getter because its default JVM name, getInstance, would clash with
         * the getInstance() function below.
         */
        @get:JvmName("instanceValue")
        lateinit var instance: MyApplication
        fun instance(): MyApplication {
            return instance
        }

        fun getInstance(): MyApplication = instance
    }

}
