/*
 * Renders a list of reward tasks and sends taps on them either to the owning TaskItemFragment or
 * to a room action. addAll replaces the list held in mDatas, and onBindViewHolder turns each
 * ListBean into a title, a progress bar, a prize line and a gift icon that swings while its reward
 * can be claimed. A tap on the progress bar claims the reward through fragment.prizeTask. A tap on
 * the row is routed by checking where the fragment sits: under a RateActivity it only shows a
 * toast, and inside a RoomTaskFragmentDialog it runs RoomHelper.roomActionClick and may then close
 * that dialog.
 */
package com.landefen.vika.chat.modules.me.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.landefen.utils.OtherUtils
import com.landefen.utils.ext.toast
import com.landefen.vika.R
import com.landefen.vika.chat.model.TaskData.TaskPanelBean.ListBean
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper
import com.landefen.vika.chat.modules.chatroom.widget.dialog.RoomTaskFragmentDialog
import com.landefen.vika.chat.modules.me.RateActivity
import com.landefen.vika.chat.modules.me.fragment.TaskFragment
import com.landefen.vika.chat.modules.me.fragment.TaskItemFragment
import com.landefen.vika.chat.modules.room.activities.BaseRoomActivity
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.ItemTaskAwardBinding

class TaskItemAdapter(private val mContext: Context, private val fragment: TaskItemFragment) :
    RecyclerView.Adapter<TaskItemAdapter.ViewHolder>() {
    /**
     * Owned by this adapter and replaced as a whole by addAll; every bound position indexes into
     * it.
     */
    private val mDatas: MutableList<ListBean> = ArrayList()

    class ViewHolder(val binding: ItemTaskAwardBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.background = ImageUtil.createBackground("FFFFFF", radius = 8f)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemTaskAwardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return mDatas.size
    }

    /**
     * A null argument leaves the current rows untouched, while an empty list clears them.
     */
    fun addAll(roomTasks: List<ListBean>?) {
        roomTasks?.let {
            mDatas.clear()
            mDatas.addAll(roomTasks)
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = mDatas[position]
        //任务项
        holder.binding.apply {
            itemTitle.text = bean.title
            // A TextView only runs a marquee while it is selected, so long titles depend on this
            // flag.
            itemTitle.isSelected = true
            itemIntro.text = bean.intro
            //进度
            if (bean.percent.toDouble() == 100.0 && !TextUtils.equals(bean.button_click, "1")) {
                //不可点击且进度为100,显示进度条不可点击,且进度为0
                itemProgressbar.progress = 0
            } else {
                // Reached when percent is not 100 or the button is clickable, with the value
                // truncated by toInt, so "45.6" shows 45; a finished task whose button_click is
                // not "1" shows 0 through the branch above.
                itemProgressbar.progress = bean.percent.toDouble().toInt()
            }
            itemButtonText.text = bean.button_text
            // TextUtils.equals accepts null, so a missing button_click counts as not clickable and
            // the text is dimmed to 0.8.
            itemButtonText.alpha = if (TextUtils.equals(bean.button_click, "1")) 1f else 0.8f
            itemPrizeText.text = bean.prize_text
            itemProgressbar.isEnabled = TextUtils.equals(bean.button_click, "1")
            // A disabled view delivers no clicks, so the claim only fires when button_click is
            // "1"; a null task_id sends nothing.
            itemProgressbar.setOnClickListener {
                bean.task_id?.let { taskId -> fragment.prizeTask(taskId) }
            }
            // button_state 0 picks the first drawable, and any other value picks the second.
            itemIcon.setImageResource(if (bean.button_state == 0) R.drawable.jiangli_bx_weikai else R.drawable.jiangli_bx_dakai)
            if (TextUtils.equals(bean.button_click, "1") && bean.button_state == 0) {
                // Swings from -15 to 15 degrees around the icon's centre every 200 ms, reversing
                // forever, but only for a claimable task whose button_state is 0.
                val customAnimation = RotateAnimation(
                    -15f, 15f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f
                )
                customAnimation.duration = 200
                customAnimation.repeatMode = Animation.REVERSE
                customAnimation.repeatCount = -1
                itemIcon.animation = customAnimation
            } else {
                // Runs on every other bind because holders are reused, so an icon that swung for
                // an earlier row gets its animation stopped here.
                OtherUtils.stopViewAnimation(itemIcon)
            }
            // Does nothing when bean.click is null or when the fragment's parent is not a
            // TaskFragment.
            taskClick.setOnClickListener {
                if (bean.click != null) {
                    if (fragment.parentFragment is TaskFragment) {
                        // On the rating screen the task cannot be carried out, so the user only
                        // gets the enter-room toast.
                        if ((fragment.parentFragment as TaskFragment).activity is RateActivity) {
                            //在评分页面,提示进入房间
                            mContext.toast(mContext.resources.getString(R.string.toast_enter_room))
                        } else if ((fragment.parentFragment as TaskFragment).parentFragment is RoomTaskFragmentDialog) {
                            //房间任务
                            if (mContext is AppCompatActivity) {
                                if (mContext is BaseRoomActivity) {
                                    // While the start-live layout exists and is visible, the
                                    // action is replaced by the same toast and the handler returns
                                    // early.
                                    if (mContext.hasStartLiveLayout()) {
                                        val liveLayout = mContext.startLiveLayout
                                        if (liveLayout?.visibility == View.VISIBLE) {
                                            //开播布局
                                            mContext.toast(mContext.resources.getString(R.string.toast_enter_room))
                                            return@setOnClickListener
                                        }
                                    }
                                }
                                // The callback closes the room task dialog for every action except
                                // "tips", which keeps the dialog open behind the tip.
                                RoomHelper.roomActionClick(mContext, bean.click?.custom) { action ->
                                    if (action != "tips") {
                                        ((fragment.parentFragment as TaskFragment).parentFragment as RoomTaskFragmentDialog).dismiss()
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
