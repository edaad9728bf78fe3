/*
 * Lets the user pick an hourly start time on a wheel, shows an end time two hours later, and saves
 * the choice to the server. onCreateView reads the starting hour and tip text from the arguments,
 * fills the wheel and keeps `time` in step with each selection. save() sends `time` as
 * day_live_start_at. On a decoded reply it shows a toast, calls the optional listener and closes
 * the dialog.
 */
package com.landefen.vika.chat.modules.chatroom.widget.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.landefen.utils.BaseFragmentDialog
import com.landefen.utils.ImageUtils
import com.landefen.utils.ext.toast
import com.landefen.vika.R
import com.landefen.vika.chat.http.DefaultRetryPolicy
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.modules.chatroom.widget.RoomStartLiveWheelView
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.databinding.DialogStartLiveTimeBinding
import com.android.volley.toolbox.JsonObjectRequest

class RoomStartLiveTimeDialog(private val listener: (()->(Unit))?) :
    BaseFragmentDialog(),
    View.OnClickListener
{
    private lateinit var binding: DialogStartLiveTimeBinding
    // Hour index that save() sends. It is set from the "time" argument (default 0) and then from
    // each wheel selection.
    private var time = 0
    private var timeList = arrayListOf(
        "00:00","01:00","02:00","03:00","04:00","05:00","06:00","07:00",
        "08:00","09:00","10:00","11:00","12:00","13:00","14:00","15:00",
        "16:00","17:00","18:00","19:00","20:00","21:00","22:00","23:00")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogStartLiveTimeBinding.inflate(layoutInflater)
        arguments?.let { bundle->
            time = bundle.getInt("time", 0)
            binding.startTime.setSeletion(time)
            binding.tips.text = bundle.getString("tips")
            // Only the upper bound is checked. With time 23 the end index wraps to 1, so the label
            // reads 01:00.
            if(time < timeList.size) {
                // End time is two hours after the start, wrapping past midnight
                val index = if(time+2 < timeList.size) time+2 else time+2-timeList.size
                binding.endTime.text = timeList[index]
            }
        }
        binding.timeLayout.setBackgroundDrawable(ImageUtils.createBackground(null, "FF3758", .5f, 4))
        binding.startTime.setNeedCallBackAuto(true)
        binding.startTime.setItems(timeList)
        binding.startTime.setOnWheelViewListener(object : RoomStartLiveWheelView.OnWheelViewListener {
            override fun onSelected(selectedIndex: Int, item: String) {
                // Stores the selected index minus 2, so the end index time+2 equals selectedIndex
                // and the label shows timeList[selectedIndex]. For example, selecting index 10
                // saves 8 and shows 10:00.
                time = selectedIndex - 2
                if(time < timeList.size) {
                    val index = if(time+2 < timeList.size) time+2 else time+2-timeList.size
                    binding.endTime.text = timeList[index]
                }
            }
        })
        binding.save.setOnClickListener(this)
        return binding.root
    }

    override fun onStart() {
        dimAmount = .3f
        gravity = Gravity.BOTTOM
        super.onStart()
    }

    override fun onClick(view: View) {
        when(view.id) {
            R.id.save-> {
                save()
            }
        }
    }

    private fun save() {
        val json = "&key=day_live_start_at&value=$time"
        val jsObjRequest =
            JsonObjectRequest(ApiUtils.getApiUserSet(json), null, {
                try {
                    // If decoding yields null, there is no toast, no listener call and no dismiss,
                    // so the dialog stays open.
                    MySingleton.decodeJson(context, it)?.let { json_obj ->
                        when {
                            json_obj.has("ok_msg") -> context.toast(json_obj.getString("ok_msg"))
                            else -> context?.let { ctx -> ctx.toast(ctx.resources.getString(R.string.toast_save_success)) }
                        }
                        listener?.invoke()
                        dismiss()
                    }
                }catch(e: Exception) {
                    e.printStackTrace()
                }
            }, {})
        jsObjRequest.retryPolicy = DefaultRetryPolicy(5000, 3, 1f)
        // If no queue is returned, the request is never sent.
        MySingleton.getRequestQueue()?.add(jsObjRequest)
    }

}
