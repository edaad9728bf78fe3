/*
 * Defines the app-helper contract and, through its companion object, lets callers invoke it as
 * AppHelperFacade.method(). The companion implements the same interface and forwards each call
 * unchanged to one implementation obtained once from MyRouter for the app-helper route. The
 * companion keeps no state of its own, so every result comes from that implementation. Its first
 * use needs the route to resolve to an AppHelperFacade, or the cast fails.
 */
package com.landefen.utils.middleware

import android.content.Context
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.landefen.utils.ext.MyRouter
import com.landefen.utils.imagepicker.AndroidImagePicker
import com.alibaba.android.arouter.facade.template.IProvider

interface AppHelperFacade : IProvider {
    fun initSmAntiFraud()

    fun getSmeiId(): String?

    fun removeOldLanguage()

    fun isNotificationPermissionClicked(): Boolean

    fun setIsNotificationPermissionClicked(isNotificationPermissionClicked: Boolean)

    fun getLanguageString(content: String): String

    /**
     * Returns nothing, so the value can only reach the caller through the listener; passing null
     * leaves no way to receive it.
     */
    fun asyncGetOaid(oaidListener: OaidListener?)

    fun addActivity(activity: AppCompatActivity)

    fun removeActivity(activity: AppCompatActivity)

    fun isChatLoaded(): Boolean

    /**
     * Defaults apply through the companion too: AppHelperFacade.initLocate() passes a null
     * fragment and needRequest false to the implementation.
     */
    fun initLocate(fragment: Fragment? = null, needRequest: Boolean = false)

    fun isLocalCountry(): Boolean

    fun getGoogleToken(): String

    fun isSmeiIdServer(): Boolean

    fun getAppIconRes(): Int

    fun checkDeviceHasNavigationBar(): Boolean

    fun hideNavigationBar(window: Window)

    fun getVersionCode(): Long

    fun getVersionName(): String

    fun getCurrentActivity(): AppCompatActivity?

    fun exitApp()

    fun getActivity(getSimpleName: String?): AppCompatActivity?

    fun isMainActivity(activity: Context?): Boolean

    fun getChannel(): String

    // pick pictures
    fun pickPhotos(context: Context?, num: Int, showCamera: Boolean, showPrivatePhoto: Boolean, listener: AndroidImagePicker.OnImagePickCompleteListener?)

    fun getAllActivityList(): List<AppCompatActivity>

    /**
     * Implements the interface itself, so interface members are callable on the type name; every
     * override is a one-line forward to delegate.
     */
    companion object : AppHelperFacade {
        override fun init(context: Context?) = delegate.init(context)

        override fun initSmAntiFraud() = delegate.initSmAntiFraud()

        override fun getSmeiId(): String? = delegate.getSmeiId()


        override fun removeOldLanguage() = delegate.removeOldLanguage()

        override fun isNotificationPermissionClicked(): Boolean = delegate.isNotificationPermissionClicked()

        override fun setIsNotificationPermissionClicked(isNotificationPermissionClicked: Boolean) = delegate.setIsNotificationPermissionClicked(isNotificationPermissionClicked)

        override fun getLanguageString(content: String): String = delegate.getLanguageString(content)

        override fun asyncGetOaid(oaidListener: OaidListener?) = delegate.asyncGetOaid(oaidListener)

        override fun addActivity(activity: AppCompatActivity) = delegate.addActivity(activity)

        override fun removeActivity(activity: AppCompatActivity) = delegate.removeActivity(activity)

        override fun isChatLoaded(): Boolean = delegate.isChatLoaded()

        override fun initLocate(fragment: Fragment?, needRequest: Boolean) = delegate.initLocate(fragment, needRequest)

        override fun isLocalCountry(): Boolean = delegate.isLocalCountry()

        override fun getGoogleToken(): String = delegate.getGoogleToken()

        override fun isSmeiIdServer(): Boolean = delegate.isSmeiIdServer()

        override fun getAppIconRes(): Int = delegate.getAppIconRes()


        override fun checkDeviceHasNavigationBar(): Boolean = delegate.checkDeviceHasNavigationBar()

        override fun hideNavigationBar(window: Window) = delegate.hideNavigationBar(window)

        override fun getVersionCode(): Long = delegate.getVersionCode()

        override fun getVersionName(): String = delegate.getVersionName()

        // The currentActivity property below wraps this method; its getter is renamed on the JVM
        // because its default getter name would have the same name and signature as this method.
        override fun getCurrentActivity(): AppCompatActivity? = delegate.getCurrentActivity()

        /** The same as getCurrentActivity(), read as a property by its Kotlin callers. */
        @get:JvmName("currentActivityValue")
        val currentActivity: AppCompatActivity? get() = getCurrentActivity()

        override fun exitApp() = delegate.exitApp()

        override fun getActivity(getSimpleName: String?): AppCompatActivity? = delegate.getActivity(getSimpleName)

        override fun isMainActivity(activity: Context?): Boolean = delegate.isMainActivity(activity)

        override fun getAllActivityList(): List<AppCompatActivity> = delegate.getAllActivityList()

        override fun getChannel(): String = delegate.getChannel()

        override fun pickPhotos(context: Context?, num: Int, showCamera: Boolean, showPrivatePhoto: Boolean, listener: AndroidImagePicker.OnImagePickCompleteListener?) = delegate.pickPhotos(context, num, showCamera, showPrivatePhoto, listener)

        // Declared last yet ready before any call, because the companion sets it up when first
        // used, currentActivity has no backing field, and the overrides only read delegate when
        // they run.
        private val delegate: AppHelperFacade = MyRouter.build("/app/appHelper") as AppHelperFacade
    }
}
