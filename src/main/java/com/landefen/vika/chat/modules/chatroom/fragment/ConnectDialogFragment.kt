/*
 * Shows an undimmed dialog that lists the room's want-talk users and offers a switch control. Once
 * the view binding is inflated, onActivityCreated wires the RecyclerView to a MicListAdapter,
 * attaches the switch handler and then calls initData. initData takes the room id from
 * RoomManager.roomStateInfo and sends a Volley JsonObjectRequest. On success it decodes the reply
 * through MySingleton, parses it with fastjson into WantTalkUserListData, and then either refills
 * the adapter or shows the empty-state layout. The binding is lateinit, so initData and the click
 * handler rely on onCreateView having run first.
 */
package com.landefen.vika.chat.modules.chatroom.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.landefen.utils.BaseFragmentDialog
import com.landefen.vika.chat.http.DefaultRetryPolicy
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.model.WantTalkUserListData
import com.landefen.vika.chat.modules.chatroom.adapter.MicListAdapter
import com.landefen.vika.chat.modules.room.Helper.BaseRoomHelper
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.databinding.DialogFragmentConnectBinding
import com.alibaba.fastjson.JSON
import com.android.volley.toolbox.JsonObjectRequest

class ConnectDialogFragment : BaseFragmentDialog()
{
    private var micListAdapter: MicListAdapter? = null

    private lateinit var binding:DialogFragmentConnectBinding
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding=DialogFragmentConnectBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        dimAmount=0f
        super.onStart()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        // The adapter stays null when the fragment has no activity, and every later
        // micListAdapter?. call then does nothing.
        micListAdapter = activity?.let { MicListAdapter(it, this) }
        binding.recyclerView.adapter = micListAdapter
        binding.switchMic.setOnClickListener {
            val roomStateInfo =RoomManager.roomStateInfo

            if (roomStateInfo != null)
            {
                // TextUtils.equals returns false for a null auto_start_talk, so the dialog only
                // closes free mic and dismisses when the flag is exactly "0"; otherwise the click
                // has no effect.
                if (TextUtils.equals(roomStateInfo.auto_start_talk, "0"))
                {
                    BaseRoomHelper.requestCloseFreeMic(1, context)
                    dismiss()
                }
            }
        }
        initData()
    }

    fun initData()
    {


        // With no room state no request is sent and the list keeps whatever the adapter already
        // holds.
        val userProfile = RoomManager.roomStateInfo ?: return
        val extra = "&id=" + userProfile.id

        var jsonRequest = JsonObjectRequest(ApiUtils.getApiRoomWantTalkUserList(extra), null,
            {
                try{
                    // A null result from decodeJson skips the update entirely, leaving the current
                    // list untouched.
                    val jsonObject = MySingleton.decodeJson(activity, it)
                    if (jsonObject != null)
                    {
                        val wantTalkUserListData=JSON.parseObject(jsonObject.toString(),WantTalkUserListData::class.java)
                        // Clearing before the empty check means a reply with an empty or missing
                        // list also wipes the old rows.
                        micListAdapter?.clear()
                        if (wantTalkUserListData==null||wantTalkUserListData.want_talk_user_list==null||wantTalkUserListData.want_talk_user_list.isEmpty())
                        {
                            binding.recyclerView.visibility=View.GONE
                            binding.linearLayoutNoData.visibility=View.VISIBLE
                        }
                        else
                        {
                            micListAdapter?.addAll(wantTalkUserListData.want_talk_user_list)
                        }
                    }
                }catch (e:Exception)
                {
                    e.printStackTrace()
                }
            },
            {
                MySingleton.showVolleyError(activity, it)
            })
        // The custom policy is set before queueing so it applies from the first attempt.
        jsonRequest.retryPolicy = DefaultRetryPolicy(5000, 3, 1f)
        MySingleton.addToRequestQueue(jsonRequest)
    }
}
