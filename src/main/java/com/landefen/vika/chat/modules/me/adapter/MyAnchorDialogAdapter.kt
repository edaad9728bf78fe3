/*
 * Shows a month calendar as a grid of day cells, each drawn from a CalendarBean with a day label
 * and a time line underneath. A full bind draws the day number and highlights today. Three string
 * payloads repaint parts of a cell in place: a background band for a LiveLogBlock range, and
 * time-line text from a LiveLog or UserLiveCount list matched by position. Callers must load the
 * days with addAll before calling updateData, updateCountData or updateRange, since the padding
 * and the notifications both walk the current days. Any full rebind blanks the time line, so that
 * text reappears only when an update method sends its payload again.
 */
package com.landefen.vika.chat.modules.me.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.landefen.utils.ImageUtils
import com.landefen.utils.OtherUtils
import com.landefen.vika.R
import com.landefen.vika.chat.model.CalendarBean
import com.landefen.vika.chat.model.LiveLog
import com.landefen.vika.chat.model.LiveLogBlock
import com.landefen.vika.chat.model.UserLiveCount
import com.landefen.vika.databinding.ItemMyAnchorDialogBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class MyAnchorDialogAdapter(private val context: Context) : RecyclerView.Adapter<MyAnchorDialogAdapter.ViewHolder>() {

    /**
     * Day cells in grid order; their positions index the two lists below.
     */
    private val mDatas = mutableListOf<CalendarBean>()

    /**
     * Per-cell log entries, lined up with mDatas by index after updateData pads the front.
     */
    private val liveLogList = mutableListOf<LiveLog>()

    private val userLiveCountList = mutableListOf<UserLiveCount>()

    /**
     * Range to highlight; while null, the live_log_block payload leaves backgrounds as they are.
     */
    private var liveLogBlock: LiveLogBlock? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemMyAnchorDialogBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, context)
    }

    override fun getItemCount(): Int = mDatas.size

    /**
     * Does nothing when already empty; otherwise drops the days and the highlight range but keeps
     * the log and count lists.
     */
    fun clear() {
        if (mDatas.isNotEmpty()) {
            mDatas.clear()
            notifyDataSetChanged()
            liveLogBlock = null
        }
    }

    fun addAll(list: List<CalendarBean>?) {
        if (list != null) {
            mDatas.addAll(list)
            notifyDataSetChanged()
        }
    }

    /**
     * Sends the live_log_block payload to every cell so only backgrounds are recomputed and day
     * labels stay as drawn.
     */
    fun updateRange(block: LiveLogBlock) {
        liveLogBlock = block
        for (i in 0 until mDatas.size) {
            notifyItemChanged(i, "live_log_block")
        }
    }

    /**
     * Pads only when there are fewer entries than cells: it finds the first cell whose day of
     * month formats as 01 and inserts that many blank entries at the front. Example: 35 cells
     * starting with three days of the previous month and 31 entries get 3 placeholders, so the
     * entry for the 1st moves to index 3.
     */
    fun updateData(block: List<LiveLog>) {
        liveLogList.clear()
        liveLogList.addAll(block)
        if (mDatas.size > liveLogList.size) {
            // Pad the front so entries line up with the first day of the month
            for (i in 0 until mDatas.size) {
                val date = mDatas[i].date
                if (date != null) {
                    val strDay = SimpleDateFormat("dd").format(date)
                    if (TextUtils.equals(strDay, "1") || TextUtils.equals(strDay, "01")) {
                        for (j in 0 until i) {
                            // Placeholders carry date 0, the epoch instant, so the same-day check
                            // in the bind matches only a cell dated on that epoch day and blanks
                            // the others.
                            liveLogList.add(0, LiveLog(0, "", 0, ""))
                        }
                        // Only the first 01 cell sets the padding; later 01 cells add none.
                        break
                    }
                }
            }
        }
        // A payload notify rewrites only the time line and keeps the day label and today
        // highlight.
        for (i in 0 until mDatas.size) {
            notifyItemChanged(i, "live_log")
        }
    }

    /**
     * Pads the count list exactly as updateData pads the log list.
     */
    fun updateCountData(block: List<UserLiveCount>) {
        userLiveCountList.clear()
        userLiveCountList.addAll(block)
        if (mDatas.size > userLiveCountList.size) {
            // Pad the front so entries line up with the first day of the month
            for (i in 0 until mDatas.size) {
                val date = mDatas[i].date
                if (date != null) {
                    val strDay = SimpleDateFormat("dd").format(date)
                    if (TextUtils.equals(strDay, "1") || TextUtils.equals(strDay, "01")) {
                        for (j in 0 until i) {
                            userLiveCountList.add(0, UserLiveCount(0, ""))
                        }
                        break
                    }
                }
            }
        }
        for (i in 0 until mDatas.size) {
            notifyItemChanged(i, "user_live_count")
        }
    }

    /**
     * With no payload this falls back to the full bind. Payloads arriving together are applied in
     * order, and live_log and user_live_count both write itemTime, so the later one wins.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            val itemData = mDatas[position]
            payloads.forEach { payload ->
                if (payload is String) {
                    if (TextUtils.equals(payload, "live_log_block")) {
                        liveLogBlock?.run {
                            // Block times are in seconds and Date takes milliseconds, hence the
                            // factor of 1000.
                            val dateStart = Date(start_time * 1000L)
                            val dateEnd = Date(end_time * 1000L)
                            var isMyRange = false
                            // The strict after/before test leaves out the boundary instants, so
                            // the two same-day checks below add cells on the start or end day.
                            // Example: a block from the 10th 14:00 to the 12th 09:00 still
                            // highlights a cell dated the 10th at midnight through the start-day
                            // check.
                            if (itemData.date != null && itemData.date!!.after(dateStart) && itemData.date!!.before(dateEnd)) {
                                isMyRange = true
                            } else {
                                if (itemData.date != null && isSameDay(itemData.date!!, dateStart)) {
                                    isMyRange = true
                                } else {
                                    if (itemData.date != null && isSameDay(itemData.date!!, dateEnd)) {
                                        isMyRange = true
                                    }
                                }
                            }
                            if (isMyRange) {
                                holder.binding.root.setBackgroundColor(context.resources.getColor(R.color.mainColor05))
                            } else {
                                holder.binding.root.setBackgroundColor(context.resources.getColor(R.color.transparent))
                            }
                        }
                    } else if (TextUtils.equals(payload, "live_log")) {
                        // Positions past the end of the list keep whatever time text the view
                        // already shows.
                        if (position < liveLogList.size) {
                            val date = Date(liveLogList[position].date * 1000L)
                            // Text is shown only when the entry's date falls on the cell's day, so
                            // an entry that does not line up with its cell is blanked instead of
                            // shown on the wrong day.
                            if (itemData.date != null && isSameDay(itemData.date!!, date)) {
                                holder.binding.itemTime.text = liveLogList[position].text
                                // States other than 0, 1 and 2 leave the text colour as it was.
                                when (liveLogList[position].state) {
                                    0 -> {
                                        holder.binding.itemTime.setTextColor(context.resources.getColor(R.color.black30))
                                    }
                                    1 -> {
                                        holder.binding.itemTime.setTextColor(context.resources.getColor(R.color.colorFFAB00))
                                    }
                                    2 -> {
                                        holder.binding.itemTime.setTextColor(context.resources.getColor(R.color.mainColor))
                                    }
                                }
                            } else {
                                holder.binding.itemTime.text = ""
                            }
                        }
                    } else if (TextUtils.equals(payload, "user_live_count")) {
                        if (position < userLiveCountList.size) {
                            val date = Date(userLiveCountList[position].date * 1000L)
                            if (itemData.date != null && isSameDay(itemData.date!!, date)) {
                                holder.binding.itemTime.text = userLiveCountList[position].text
                                holder.binding.itemTime.setTextColor(context.resources.getColor(R.color.mainColor))
                            } else {
                                holder.binding.itemTime.text = ""
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Today's cell gets a drawn background and white text. Other cells get a transparent
     * background and one text colour for dayType 0 and another for any other value. Both branches
     * clear the time line.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val itemData = mDatas[position]
        holder.binding.itemText.text = itemData.day
        if (itemData.date != null && isSameDay(itemData.date!!)) {
            holder.binding.itemText.background = ImageUtils.createBackground(
                "FF3758",
                null,
                0f,
                9
            ) as Drawable
            holder.binding.itemText.setTextColor(context.resources.getColor(R.color.white))
            holder.binding.itemTime.text = ""
        } else {
            holder.binding.itemText.setBackgroundColor(context.resources.getColor(R.color.transparent))
            if (itemData.dayType == 0) {
                holder.binding.itemText.setTextColor(context.resources.getColor(R.color.black50))
            } else {
                holder.binding.itemText.setTextColor(context.resources.getColor(R.color.black10))
            }
            holder.binding.itemTime.text = ""
        }
    }

    /**
     * Compares with the current device date by formatting both as yyyyMMdd in the default time
     * zone, so the time of day is ignored.
     */
    private fun isSameDay(date1: Date): Boolean {
        val sdf = SimpleDateFormat("yyyyMMdd")
        val day = sdf.format(date1)
        val today = sdf.format(Calendar.getInstance().time)
        return day == today
    }

    private fun isSameDay(date1: Date, date2: Date): Boolean {
        val sdf = SimpleDateFormat("yyyyMMdd")
        val day1 = sdf.format(date1)
        val day2 = sdf.format(date2)
        return day1 == day2
    }

    class ViewHolder(itemBinding: ItemMyAnchorDialogBinding, context: Context) : RecyclerView.ViewHolder(itemBinding.root) {

        val binding = itemBinding

        /**
         * Cell height for a seven-column grid: screen width less 20 dp, divided by 7 with integer
         * division. Example: 1080 px with 20 dp as 60 px gives 1020 / 7 = 145 px.
         */
        private val stickerIconSize = (OtherUtils.getScreenWidth(context) - OtherUtils.dpToPx(20)) / 7

        /**
         * layoutParams is already set here because the item was inflated against its parent; only
         * the height is replaced.
         */
        init {
            val params = itemBinding.root.layoutParams
            params.height = stickerIconSize
            itemBinding.root.layoutParams = params
        }
    }
}
