/*
 * Tears down per-user session state and styles level badges. changeUserByLogin and logout run the
 * same teardown steps: leave the current room, leave game matching, call AppHelper.outIM and
 * removeHeart, drop the encryption public key, clear the noble domain and close MQTT. logout also
 * clears the stored tsl, uid and server public key. It then signs out of Google and can open
 * LoginActivity while finishing the current activity and MainActivity. userLevel and userLiveLevel
 * pick a badge background, text and stroke from the level.
 */
package com.landefen.vika.chat.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import com.landefen.utils.ImageRes
import com.landefen.utils.MMKVUtils
import com.landefen.utils.encryption.EncryptionHelper
import com.landefen.utils.http.HttpDns
import com.landefen.vika.chat.customview.StrokeTextView
import com.landefen.vika.chat.init.AppHelper
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper
import com.landefen.vika.chat.modules.login.LoginActivity
import com.landefen.vika.chat.modules.room.floating.FloatGameManager
import com.landefen.vika.chat.modules.room.floating.FloatManager
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.chat.thridparty.LMQ.MqttHelper
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions

@SuppressLint("InlinedApi")
object UserUtils {
    /**
     * 切换用户
     */
    fun changeUserByLogin() {
        // When the room float is showing, the room is left through quiteBeforeRoom and the float
        // is closed. Otherwise the current room's id is saved as last entered, and then the room
        // is quit.
        if (RoomHelper.showRoomFloat) {
            RoomHelper.quiteBeforeRoom()
            FloatManager.get().close(AppHelper.mContext)
        } else {
            if (RoomManager.roomStateInfo != null) {
                MMKVUtils.saveRoomIdLastEnter(RoomManager.roomStateInfo!!.id.toLong())
                RoomHelper.quiteRoom()
            }
        }

        // A showing game float means matching is in progress, so matching is cancelled before the
        // float closes.
        if (FloatGameManager.showGameFloat) {
            FloatGameManager.requestQuiteMatching()
            FloatGameManager.close()
        }
        AppHelper.outIM()
        AppHelper.chatLoaded = false
        AppHelper.removeHeart()

        EncryptionHelper.removePublicKey()

        // An empty string clears the stored noble domain, and null clears the in-memory copy.
        MMKVUtils.saveNobleDomain("")
        HttpDns.NOBLE_DOMAIN = null
        MqttHelper.close()
    }

    /**
     * 注销用户
     */
    fun logout(activity: Context?, needGoToLoginActivity: Boolean = true) {
        // These teardown steps mirror changeUserByLogin.
        if (RoomHelper.showRoomFloat) {
            RoomHelper.quiteBeforeRoom()
            FloatManager.get().close(AppHelper.mContext)
        } else {
            if (RoomManager.roomStateInfo != null) {
                MMKVUtils.saveRoomIdLastEnter(RoomManager.roomStateInfo!!.id.toLong())
                RoomHelper.quiteRoom()
            }
        }

        if (FloatGameManager.showGameFloat) {
            FloatGameManager.requestQuiteMatching()
            FloatGameManager.close()
        }
        AppHelper.outIM()
        AppHelper.chatLoaded = false
        AppHelper.removeHeart()

        MMKVUtils.saveTsl()
        // A uid of 0 is stored as the logged-out value.
        MMKVUtils.saveUid(0L)
        EncryptionHelper.removePublicKey()
        MMKVUtils.saveServerPublicKey("")
        MMKVUtils.saveNobleDomain("")
        HttpDns.NOBLE_DOMAIN = null
        MqttHelper.close()

        // Google sign-out runs only with a non-null context and a previously signed-in account.
        // Its options are rebuilt just to obtain a client.
        val account = activity?.let { GoogleSignIn.getLastSignedInAccount(it) }
        if (account != null) {
            val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestId()
                .requestIdToken(AppHelper.googleToken)
                .requestEmail()
                .build()

            val mGoogleSignInClient = GoogleSignIn.getClient(activity, gso)
            mGoogleSignInClient.signOut()
        }

        if (needGoToLoginActivity) {
            // AppHelper.mContext is not typed as an Activity, and starting an activity from a
            // non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
            val intentLogin = Intent(AppHelper.mContext, LoginActivity::class.java)

            intentLogin.apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            AppHelper.mContext.startActivity(intentLogin)
            // The passed context is finished only if it is an Activity. MainActivity is then
            // finished unless it is already finishing.
            if (activity is Activity) {
                activity.finish()
            }
            AppHelper.getActivity("MainActivity")?.apply {
                if (!isFinishing)
                    finish()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun userLevel(view: StrokeTextView, level: Int) = with(view) {
        // Background, text and stroke all follow the level; for example, level 5 shows the text
        // "5".
        setBackgroundResource(ImageRes.getUserLevel(level))
        text = "$level"
        setStroke(ImageRes.getUserLevelStroke(level))
    }

    @SuppressLint("SetTextI18n")
    fun userLiveLevel(view: StrokeTextView, level: Int) = with(view) {
        // This uses the live-level resources for background and stroke.
        setBackgroundResource(ImageRes.getUserLiveLevel(level))
        text = "$level"
        setStroke(ImageRes.getUserLiveLevelStroke(level))
    }
}
