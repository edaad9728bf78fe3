/*
 * A centered dialog shows a wish introduction text and two lists, wish results and wishes, all
 * filled from one combined API request made in init. init runs when the view is created, and again
 * whenever an EventBus event arrives as a HashMap whose "type" is "update_wish_record". The
 * EventBus subscription spans onCreate to onDestroy. Long-pressing a result row opens
 * RoomWishRecordDialog and closes this one. Confirm calls EventBusUtils.clickWishGift and cancel
 * dismisses.
 */
package com.landefen.vika.chat.modules.chatroom.widget.dialog

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.landefen.utils.BaseFragmentDialog
import com.landefen.utils.EventBusUtils
import com.landefen.vika.R
import com.landefen.vika.chat.http.DefaultRetryPolicy
import com.landefen.vika.chat.http.MySingleton
import com.faceunity.nama.impl.OnItemTouchListener
import com.landefen.vika.chat.model.WishListData
import com.landefen.vika.chat.modules.chatroom.widget.adapter.RoomWishAdapter
import com.landefen.vika.chat.modules.chatroom.widget.adapter.RoomWishRecordAdapter
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.databinding.DialogRoomWishBinding
import com.android.volley.toolbox.JsonObjectRequest
import com.google.gson.Gson
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class RoomWishDialog : BaseFragmentDialog(), View.OnClickListener {
    private lateinit var binding: DialogRoomWishBinding

    private var adapter: RoomWishRecordAdapter? = null
    /**
     * Lazy because requireContext() only works once the fragment is attached; the first use is in
     * onCreateView.
     */
    private val adapterWish: RoomWishAdapter by lazy {
        RoomWishAdapter(requireContext())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // EventBus throws if the same subscriber is registered twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogRoomWishBinding.inflate(inflater,container,false)
        binding.dialogContent.movementMethod = ScrollingMovementMethod.getInstance()
        binding.dialogCancel.setOnClickListener(this)
        binding.dialogConfirm.setOnClickListener(this)

        // Null when no activity is attached; the later addAll call uses a safe call, so the
        // records are then skipped.
        adapter = activity?.let { RoomWishRecordAdapter(it) }
        binding.recordRecyclerview.adapter = adapter
        // Change animations are turned off so rows updated by a refresh are redrawn in place
        // rather than cross-faded.
        val itemAnimator = binding.recordRecyclerview.itemAnimator as SimpleItemAnimator?
        if (itemAnimator != null) {
            itemAnimator.supportsChangeAnimations = false
            itemAnimator.changeDuration = 0
        }
        binding.recordRecyclerview.setHasFixedSize(true)
        binding.recordRecyclerview.addOnItemTouchListener(object :
            OnItemTouchListener(binding.recordRecyclerview) {
            override fun onLongItemClick(vh: RecyclerView.ViewHolder?, position: Int) {
                // The new dialog is shown through the activity's fragment manager rather than this
                // dialog's child manager, so it is not removed when dismiss() runs next.
                if (context is AppCompatActivity){
                    RoomWishRecordDialog().show((context as AppCompatActivity).supportFragmentManager, "RoomWishRecordDialog")
                    dismiss()
                }
            }

            override fun onItemClick(vh: RecyclerView.ViewHolder?, position: Int) {
            }
        })

        binding.wishRecyclerview.adapter = adapterWish
        val itemAnimator1 = binding.wishRecyclerview.itemAnimator as SimpleItemAnimator?
        if (itemAnimator1 != null) {
            itemAnimator1.supportsChangeAnimations = false
            itemAnimator1.changeDuration = 0
        }
        binding.wishRecyclerview.setHasFixedSize(true)

        if (Build.VERSION.SDK_INT < 24){
            binding.dialogConfirm.visibility = View.GONE
        }
        init()
        return binding.root
    }

    override fun onStart() {
        dimAmount = 0.2F
        gravity = Gravity.CENTER
        secondLevelView = true
        super.onStart()
    }

    override fun onClick(view: View) {
        when(view.id){
            R.id.dialog_confirm -> {
                EventBusUtils.clickWishGift()
            }
            R.id.dialog_cancel -> dismiss()
        }
    }

    /**
     * Receives every posted event type and filters on the map's "type" key; MAIN delivery keeps
     * init and its view updates on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: Any?) {
        try {
            if (event == null) return
            if (event is HashMap<*, *>) {
                if ((event as HashMap<*, *>)["type"] == "update_wish_record") {
                    init()
                }
            }
        } catch (e: Throwable) {
            // failures while refreshing are ignored
        }
    }

    private fun init(){
        // One request asks for three fields joined by "|"; the response fields wish_intro,
        // wish_result_list and wish_list feed the text view and the two adapters.
        val url = ApiUtils.getApiUserInfo("wish_intro|wish_result_list|wish_list")
        val request = JsonObjectRequest(
            url, null, { response: JSONObject? ->
                try {
                    // A null result leaves every view unchanged, and any exception while parsing
                    // is printed and skipped the same way.
                    val jsonObject = MySingleton.decodeJson(activity,response)
                    if (jsonObject != null) {
                        val data = Gson().fromJson(jsonObject.toString(), WishListData::class.java)
                        binding.dialogContent.text = data.wish_intro
                        adapter?.addAll(data.wish_result_list)
                        adapterWish.addAll(data.wish_list)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }, { })
        request.retryPolicy = DefaultRetryPolicy(5000, 3, 1.0F)
        // With a null queue the request is never sent and nothing is shown.
        MySingleton.requestQueue?.add(request)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the registration in onCreate, so events stop arriving once the fragment is
        // destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

}
