/*
 * Drives the shared FloatGameView instance and sends two match requests. Show, pause and close all
 * act on FloatGameView.get(); close also clears showGameFloat, which both requests check first,
 * sending nothing while it is false. Quitting clears the flag only after a decodable response,
 * then runs the optional listener.
 */
package com.landefen.vika.chat.modules.room.floating

import androidx.appcompat.app.AppCompatActivity

import com.landefen.vika.chat.http.DefaultRetryPolicy
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.init.AppHelper
import com.landefen.vika.chat.init.MyApplication
import com.landefen.vika.chat.utils.ApiUtils
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest

object FloatGameManager {
    /**
     * Gates both requests; within this object, only close and a successful quit response set it,
     * and always to false.
     */
    var showGameFloat = false

    fun showByData(cover: String?, gameId: Long?) {
        // Shows on the application's current activity, then refreshes the cover from the data
        // setData just stored.
        FloatGameView.get().setData(cover, gameId).showFloat(MyApplication.instance.mCurrentActivity)
        FloatGameView.get().updateCover()
    }

    fun show(context: AppCompatActivity?) {
        context ?: return
        FloatGameView.get().showFloat(context)
    }

    fun close() {
        showGameFloat = false
        FloatGameView.get().clearData()
    }

    fun pause() {
        FloatGameView.get().closeFloat()
    }

    fun requestQuiteMatching(listener: (() -> Unit)? = null) {
        if (!showGameFloat) return
        // Builds a fragment such as &id=42 from the view's current gameId; a null id yields
        // &id=null.
        val sud = "&id=" + FloatGameView.get().gameId
        val apiUrl = ApiUtils.getApiGameSudQuitMatch(sud)

        MySingleton.addToRequestQueue(
            JsonObjectRequest(
                apiUrl,
                null,
                Response.Listener { response ->
                    try {
                        val successJson = MySingleton.decodeJson(AppHelper.mContext, response)
                        // A null decode result returns early, leaving the flag set and the
                        // listener uncalled.
                        successJson ?: return@Listener
                        showGameFloat = false
                        listener?.invoke()
                    } catch (t: Throwable) {
                    }
                },
                Response.ErrorListener { volleyError ->
                    volleyError.printStackTrace()
                }
            ).apply {
                retryPolicy = DefaultRetryPolicy(5 * 1000, 0, 1f)
            }
        )
    }

    fun requestPrepareGame(gameId : String?,batchId : String?) {
        if (!showGameFloat) return
        // Both ids are concatenated as given, so a null id appears as the text null in the query.
        val sud = "&id=" + gameId + "&batch_id=" + batchId
        val apiUrl = ApiUtils.getApiGameSudConfirmMatch(sud)

        MySingleton.addToRequestQueue(
            JsonObjectRequest(
                apiUrl,
                null,
                Response.Listener { response ->
                    try {
                        MySingleton.decodeJson(AppHelper.mContext, response)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                },
                Response.ErrorListener { volleyError ->
                    volleyError.printStackTrace()
                }
            ).apply {
                retryPolicy = DefaultRetryPolicy(5 * 1000, 0, 1f)
            }
        )
    }
}
