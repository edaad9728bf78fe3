/*
 * Builds advertisement banners and turns a tap on an advertisement into the screen or action named
 * by its payload. The first getBanner creates a banner that fills its parent's width and passes it
 * to the second getBanner. That second overload fills the banner with image pages, a centred page
 * indicator and a click listener. A click looks up the advertisement at the tapped position and
 * passes its custom payload to setClick. setClick switches on the action string to start an
 * activity, enter a room, open a web view, run an update check or call requestSudGame.
 * requestSudGame asks the server for a follow-up action and handles the reply in the request's
 * success callback.
 */
package com.landefen.vika.chat.modules.live.adhelper

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.landefen.utils.MMKVUtils
import com.landefen.utils.PermissionUtils
import com.landefen.utils.ext.toast
import com.landefen.vika.R
import com.landefen.vika.chat.CheckUpdateVersionHelper
import com.landefen.vika.chat.customview.PopLoading
import com.landefen.vika.chat.customview.webview.MyWebView
import com.landefen.vika.chat.http.DefaultRetryPolicy
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.model.ListAdBean
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper
import com.landefen.vika.chat.modules.homepage.HomepageActivity
import com.landefen.vika.chat.modules.invite.InviteActivity
import com.landefen.vika.chat.modules.me.AgentRechargeActivity
import com.landefen.vika.chat.modules.me.AuthNameActivity
import com.landefen.vika.chat.modules.me.EditInformationActivity
import com.landefen.vika.chat.modules.me.RateActivity
import com.landefen.vika.chat.modules.me.RechargeActivity
import com.landefen.vika.chat.modules.me.RoomActionActivity
import com.landefen.vika.chat.modules.me.WithdrawalActivity
import com.landefen.vika.chat.modules.room.floating.FloatGameManager
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.chat.utils.ApiUtils
import com.android.volley.toolbox.JsonObjectRequest
import com.bigkoo.convenientbanner.ConvenientBanner
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator
import com.bigkoo.convenientbanner.listener.OnItemClickListener

object ADHelper {
    /**
     * RecyclerView.LayoutParams let the banner sit as a list item, full width with content height.
     * The banner is returned even when the inner call gives null because an argument was null, and
     * in that case it has no pages.
     */
    fun getBanner(
        context: Context?,
        adListBeens: ArrayList<ListAdBean>?,
        localImages: ArrayList<String>?
    ): ConvenientBanner<String> {
        val convenientBanner = ConvenientBanner<String>(context)
        convenientBanner.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        getBanner(convenientBanner, context, adListBeens, localImages)
        return convenientBanner
    }

    /**
     * Returns null without touching the banner when any of the four arguments is null.
     */
    fun getBanner(
        convenientBanner: ConvenientBanner<String>?,
        context: Context?,
        adListBeens: ArrayList<ListAdBean>?,
        localImages: List<String>?
    ): ConvenientBanner<String>? {
        if (convenientBanner != null) {
            if (context != null) {
                if (adListBeens != null) {
                    if (localImages != null) {
                        // Pages come from localImages, with one LocalImageHolderView per string,
                        // but clicks read adListBeens, so the two lists are paired only by index.
                        // For example, tapping page 2 sends adListBeens[2].custom to setClick.
                        convenientBanner
                            .setPages(
                                CBViewHolderCreator {
                                    LocalImageHolderView()
                                }, localImages
                            )
                            .setPageIndicator(
                                intArrayOf(
                                    R.drawable.ic_page_indicator,
                                    R.drawable.ic_page_indicator_focused
                                )
                            )
                            .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                            .setOnItemClickListener(
                                OnItemClickListener { position: Int ->
                                    setClick(
                                        context,
                                        adListBeens[position].custom
                                    )
                                }
                            )
                        return convenientBanner
                    }
                }
            }
        }
        return null
    }

    /**
     * A null action, or one not listed below, does nothing. Branches that need params return early
     * when it is null, and id-based branches treat an id of 0 as absent.
     */
    fun setClick(context: Context, customBean: ListAdBean.CustomBean) {
        val action: String? = customBean.action
        val params: ListAdBean.CustomBean.ParamsBean? = customBean.params
        when (action ?: return) {
            "room/in" -> {
                params ?: return
                if (params.id == 0L) return
                // The room id is passed twice, once as its string form and once as the Long
                // itself.
                RoomHelper.enterRoom(
                    context,
                    params.id.toString(),
                    params.id,
                    false,
                    null,
                    false,
                    null
                )
            }

            "room/start-live" -> {
                // Room entry is deferred to the callback handed to requestPermissionAnchor. It
                // uses the current user's uid from MMKVUtils as the room string and 0 as the
                // numeric id.
                PermissionUtils.requestPermissionAnchor(null) {
                    RoomHelper.enterRoom(
                        context,
                        MMKVUtils.uid.toString(),
                        0L,
                        false,
                        null,
                        true,
                        null
                    )
                }
            }

            "url" -> {
                params ?: return
                // The link must be present, but the title may be null and is passed as it is.
                params.link ?: return
                MyWebView.getInstance()
                    .setTitle(params.title)
                    .setUrl(params.link)
                    .show(context)
            }

            "sud_game_start" -> {
                params ?: return
                val id = params.game_id
                // A game_id of 0 skips the server request entirely.
                if ((id == 0L)) {
                    return
                }
                requestSudGame(context, id)
            }

            "pay" -> {
                val intent = Intent(context, RechargeActivity::class.java)
                intent.putExtra("from", "video_list")
                context.startActivity(intent)
            }

            "agent/list" -> {
                context.startActivity(Intent(context, AgentRechargeActivity::class.java))
            }

            "withdraw" -> {
                context.startActivity(Intent(context, WithdrawalActivity::class.java))
            }

            "user/task" -> {
                context.startActivity(Intent(context, RateActivity::class.java))
            }

            "user/invite" -> {
                context.startActivity(Intent(context, InviteActivity::class.java))
            }

            "update" -> {
                PopLoading.getInstance().setText(context.getString(R.string.check_tips)).show(context)
                // The cast requires context to be an Activity, and any other Context throws
                // ClassCastException here. The loading popup is shown before the check begins.
                CheckUpdateVersionHelper.checkUpdateManual(context as Activity)
            }

            "user/profile/edit" -> {
                context.startActivity(Intent(context, EditInformationActivity::class.java))
            }
            "user/homepage" -> {
                params ?: return
                val id = params.id
                if (id == 0L) return
                val intent = Intent(context, HomepageActivity::class.java)
                // The uid goes in as a Long extra, while rank/match below passes its id as a
                // String extra under "id".
                intent.putExtra("uid", id)
                context.startActivity(intent)
            }
            "user/auth/card" -> {
                context.startActivity(Intent(context, AuthNameActivity::class.java))
            }
            "rank/match" -> {
                params ?: return
                val id = params.id
                if (id == 0L) return
                val intent = Intent(context, RoomActionActivity::class.java)
                intent.putExtra("id", id.toString())
                context.startActivity(intent)
            }
        }
    }

    // 游戏操作
    private fun requestSudGame(context: Context, id: Long) {
        // While RoomManager reports a room state, no request is made and the out_room_ann text is
        // shown as a toast instead.
        val roomstate = RoomManager.getRoomStateInfo()
        if (roomstate != null) {
            val ann=context.resources.getString(R.string.out_room_ann)
            context.toast(ann)
            return
        }
        // The game id is appended to the API URL as an "&id=" query fragment.
        val sudUrl = ApiUtils.getApiGameSudStart("&id=$id")
        val jsonObjectRequest = JsonObjectRequest(
            sudUrl, null, { response ->
            try {
                // A null result from decodeJson is ignored. For a non-null result, the reply's
                // action picks the next step: "room/in" enters the room whose id is in params, and
                // "sud_match" shows the floating window with match_icon and the original game id.
                // Any other action, or a JSON exception such as a missing "params" key, ends the
                // callback with no visible effect, since the catch block and the error listener
                // are both empty.
                val jsonObject = MySingleton.decodeJson(context, response)
                if (jsonObject != null) {
                    val params = jsonObject.getJSONObject("params")
                    when (jsonObject.getString("action")) {
                        "room/in" -> {
                            RoomHelper.enterRoom(
                                context,
                                params.getString("id")
                            )
                        }
                        "sud_match" -> {
                            //显示赛事浮窗
                            FloatGameManager.showByData(
                                params.getString("match_icon"),
                                id
                            )
                        }
                    }

                }
            } catch (t: Throwable) {

            }
        },
            {
            }
        )
        jsonObjectRequest.retryPolicy = DefaultRetryPolicy(
            5000, 3, 1f
        )
        // The request runs asynchronously, so requestSudGame returns before any reply arrives.
        MySingleton.addToRequestQueue(jsonObjectRequest)
    }
}
