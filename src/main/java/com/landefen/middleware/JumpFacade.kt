/*
 * Opens screens through ARouter by path string and packs the arguments as Postcard extras, whose
 * key names the target has to read back exactly. Each method builds a Postcard, adds optional
 * extras or flags only when they are supplied, then calls navigation(). Every path must match a
 * registered route exactly.
 */
package com.landefen.middleware

import android.app.Activity
import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter

object JumpFacade {

    fun jumpPhotoViewActivity(position: Int, photoList : ArrayList<String>) {
        ARouter.getInstance().build("/app/photoViewerActivity")
            .withInt("position", position)
            .withStringArrayList("photo_list", photoList)
            .navigation()
    }

    /**
     * addFlags ORs the flags in only when they are non-null, so null keeps the default launch
     * flags.
     */
    fun jumpHomePageActivity(uid: Long, flags: Int? = null) {
        val postcard = ARouter.getInstance().build("/app/homePageActivity")
            .withLong("uid", uid)
        if (flags != null) {
            postcard.addFlags(flags)
        }
        postcard.navigation()
    }

    /**
     * navigation(context, requestCode) starts the screen for a result, which is delivered to the
     * context's onActivityResult under requestCode (1 unless given).
     */
    fun jumpHomePageDynamicDetailActivity(context: Activity,uid: Long, requestCode: Int = 1,
                                          flags: Int? = null) {
        val postcard = ARouter.getInstance().build("/app/homePageDynamicDetailActivity").withLong("uid", uid)
        if (flags != null){
            postcard.addFlags(flags)
        }
        postcard.navigation(context, requestCode)
    }

    /**
     * When isReport is true, the method adds index=1. When it is false, no index extra is sent at
     * all.
     */
    fun jumpContactUsActivity(to_type: String, to_uid: Long, isReport : Boolean) {
        val postcard = ARouter.getInstance().build("/app/contactUsActivity")
            .withString("to_type", to_type)
            .withLong("to_uid", to_uid)

        if(isReport) {
            postcard.withInt("index", 1)
        }
        // withFlags sets the flags outright instead of ORing them in, so NEW_TASK is the only flag
        // on this Postcard.
        postcard.withFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation()
    }

    /**
     * Each argument becomes an extra or flag only when it is non-null. For example,
     * jumpMainActivity(from = "x") sends only from, with no no_animation key and no added flags.
     */
    fun jumpMainActivity(from: String? = null, noAnimation: Boolean? = null,
                         flags: Int? = null) {
        val postcard = ARouter.getInstance().build("/app/mainActivity")
        if (from != null) {
            postcard.withString("from", from)
        }
        if(noAnimation != null) {
            postcard.withBoolean("no_animation", noAnimation)
        }
        if (flags != null) {
            postcard.addFlags(flags)
        }
        postcard.navigation()
    }

    /**
     * Uses the same route as jumpMainActivity, but always sends init, which is false by default.
     */
    fun jumpHallActivity(init: Boolean = false) {
        ARouter.getInstance().build("/app/mainActivity")
            .withBoolean("init", init)
            .navigation()
    }

    fun jumpSearchActivity() {
        ARouter.getInstance()
            .build("/app/searchActivity")
            .navigation()
    }

    fun jumpUplineActivity() {
        ARouter.getInstance()
            .build("/app/uplineActivity")
            .navigation()
    }

    fun jumpUplineInviteActivity() {
        ARouter.getInstance()
            .build("/app/uplineInviteActivity")
            .navigation()
    }

    fun jumpMyContributionLevelActivity() {
        ARouter.getInstance()
            .build("/app/myContributionLevelActivity")
            .navigation()
    }

    fun jumpSettingActivity() {
        ARouter.getInstance()
            .build("/app/settingActivity")
            .navigation()
    }

    fun jumpFavActivity() {
        ARouter.getInstance()
            .build("/app/favActivity")
            .navigation()
    }

    fun jumpFansActivity() {
        ARouter.getInstance()
            .build("/app/fansActvity")
            .navigation()
    }

    fun jumpEditInformationActivity() {
        ARouter.getInstance().build("/app/editInformation").navigation()
    }
}
