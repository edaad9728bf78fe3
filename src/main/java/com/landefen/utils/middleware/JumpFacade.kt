/*
 * Starts app screens by building ARouter postcards for fixed route paths, attaching arguments
 * under fixed keys such as uid, position and photo_list, and navigating at once. The target
 * screens must read those same keys.
 */
package com.landefen.utils.middleware

import android.app.Activity
import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter

object JumpFacade {
    fun jumpHomePageActivity(uid: Long, flags: Int? = null) {
        val postcard = ARouter.getInstance().build("/app/homePageActivity")
            .withLong("uid", uid)
        // A null flags argument skips addFlags, leaving the postcard's default flags.
        flags?.let { postcard.addFlags(it) }
        postcard.navigation()
    }

    fun jumpPhotoViewActivity(position: Int, photoList: ArrayList<String>?) {
        ARouter.getInstance().build("/app/photoViewerActivity")
            .withInt("position", position)
            .withStringArrayList("photo_list", photoList)
            .navigation()
    }

    fun jumpHomePageDynamicDetailActivity(context: Activity, uid: Long, requestCode: Int = 1, flags: Int? = null) {
        val postcard = ARouter.getInstance().build("/app/homePageDynamicDetailActivity").withLong("uid", uid)
        flags?.let { postcard.addFlags(it) }
        // Navigating with the activity and requestCode starts the screen for a result delivered
        // back to that activity, with request code 1 unless the caller passes another.
        postcard.navigation(context, requestCode)
    }


    fun jumpContactUsActivity(to_type: String, to_uid: Long, isReport: Boolean) {
        val postcard = ARouter.getInstance()
            .build("/app/contactUsActivity")
            .withString("to_type", to_type)
            .withLong("to_uid", to_uid)
        // The index extra is set to 1 only for reports; otherwise it is absent and the target
        // falls back on its own default.
        if (isReport) postcard.withInt("index", 1)
        postcard.withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .navigation()
    }

    fun jumpImagesGridActivity() {
        ARouter.getInstance().build("/app/imageGridActivity").navigation()
    }

    fun jumpVideoGridActivity() {
        ARouter.getInstance().build("/app/videoGridActivity").navigation()
    }
}
