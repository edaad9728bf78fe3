/*
 * Shows a month calendar of a user's live-stream record in a dialog with previous-month and
 * next-month buttons. getAllMonthDay builds the days of one month and pads them with the last days
 * of the month before and the first days of the month after. The padding makes the 7-column grid
 * start on a Monday and end on a Sunday. It hands that list to the adapter and then fires two
 * network requests whose results the adapter overlays. currentMonthCalendar keeps the first day of
 * the shown month; the month buttons shift it by one month and rebuild everything through
 * getAllMonthDay. The uid from the arguments goes into both requests.
 */
package com.landefen.vika.chat.modules.me.widget

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.landefen.utils.BaseFragmentDialog
import com.landefen.vika.R
import com.landefen.vika.chat.http.DefaultRetryPolicy
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.model.CalendarBean
import com.landefen.vika.chat.model.LiveLogBlockData
import com.landefen.vika.chat.model.LiveLogData
import com.landefen.vika.chat.modules.me.adapter.MyAnchorDialogAdapter
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.databinding.DialogMyAnchorBinding
import com.android.volley.toolbox.JsonObjectRequest
import com.google.gson.Gson
import java.util.Calendar
import java.util.Date

class MyAnchorDialog : BaseFragmentDialog() {

    private var adapter: MyAnchorDialogAdapter? = null
    private lateinit var binding: DialogMyAnchorBinding
    private var uid: Long = 0
    /**
     * Days of the shown month, cleared and refilled by every getAllMonthDay call; the padded list
     * given to the adapter is appended after them.
     */
    private val mDatas: MutableList<CalendarBean> = ArrayList()

    /**
     * First day of the shown month, the starting point for month navigation and for the month
     * request. Because it is always the 1st, adding or subtracting a month never spills into
     * another month the way a 31st would.
     */
    private var currentMonthCalendar: CalendarBean? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogMyAnchorBinding.inflate(inflater, container, false)
        val bundle = arguments
        if (bundle != null) {
            val title = bundle.getString("title")
            uid = bundle.getLong("uid", 0)
            binding.title.text = "${title}的直播记录"
        }
        // A missing or zero uid requests dismissal, yet the setup below still runs and the view is
        // still returned.
        if (uid == 0L) dismiss()

        // Seven columns give one row per week; getLastMonth and getNextMonth pad the month out to
        // whole Monday-to-Sunday rows.
        val manager = GridLayoutManager(context, 7)
        binding.recyclerview.layoutManager = manager
        //取消加载时的闪烁动画
        val itemAnimator = binding.recyclerview.itemAnimator as SimpleItemAnimator?
        if (itemAnimator != null) {
            itemAnimator.supportsChangeAnimations = false
            itemAnimator.changeDuration = 0
        }
        // Stays null without a context, which is why every later adapter call is null-safe.
        adapter = context?.let { MyAnchorDialogAdapter(it) }
        binding.recyclerview.adapter = adapter
        binding.recyclerview.setHasFixedSize(true)
        // Null means the current month; this first build also sends the first two requests.
        getAllMonthDay(null)

        // Both buttons are handled by this dialog's own onClick.
        binding.nextMonth.setOnClickListener(this)
        binding.lastMonth.setOnClickListener(this)
        return binding.root
    }

    /**
     * 加载日期
     * @param calendar
     */
    private fun getAllMonthDay(calendar: Date?) {
        // Starts from the given date, or from today when it is null, and walks forward one day at
        // a time from the 1st, so a 30-day month yields 30 beans with day "1" to "30".
        mDatas.clear()
        val gc = Calendar.getInstance()
        if (calendar != null) {
            gc.time = calendar
        }
        val dayNumbOfMonth = gc.getActualMaximum(Calendar.DAY_OF_MONTH)
        gc[Calendar.DAY_OF_MONTH] = 1
        for (i in 0 until dayNumbOfMonth) {
            val day = gc[Calendar.DAY_OF_MONTH]
            val bean = CalendarBean()
            bean.day = day.toString()
            bean.date = gc.time
            mDatas.add(bean)
            gc.add(Calendar.DAY_OF_MONTH, 1) //指向下一天
        }
        // Index 0 is always the 1st, since the loop above begins there and every month has at
        // least 28 days.
        currentMonthCalendar = mDatas[0]
        val tempCalendar = Calendar.getInstance()
        tempCalendar.time = currentMonthCalendar?.date ?: return
        // Zero-based month index (January = 0). Used as-is it equals the one-based number of the
        // previous month, so for March (2) the labels read 2月, (3月) and 4月; January and December
        // wrap to 12月 and 1月.
        val nextMonth = tempCalendar[Calendar.MONTH]
        if (nextMonth == Calendar.JANUARY) {
            binding.lastMonth.text = "12月"
        } else {
            binding.lastMonth.text = "${nextMonth}月"
        }
        binding.month.text = "(${nextMonth + 1}月)"
        if (nextMonth == Calendar.DECEMBER) {
            binding.nextMonth.text = "1月"
        } else {
            binding.nextMonth.text = "${nextMonth + 2}月"
        }
        //拼接前一个月的数据和后一个月的数据
        val nowMonth = processDay(mDatas)
        // processDay returns the padded grid list; it is appended to mDatas and becomes the
        // adapter's whole content before both requests run.
        mDatas.addAll(nowMonth)
        adapter?.clear()
        adapter?.addAll(nowMonth)
        adapter?.notifyDataSetChanged()
        initRangeData()
        initMonthData()
    }

    /**
     * 拼接前一个月的数据和后一个月的数据
     * @param signDatas 数据源
     * @return
     */
    private fun processDay(signDatas: List<CalendarBean>): List<CalendarBean> {
        // Builds a new list in three parts: previous-month padding, then the given days, then
        // next-month padding. An empty input gives an empty list. Both padding helpers work from
        // the first element, which must be the 1st of the month.
        val calendarViewBeans: MutableList<CalendarBean> = ArrayList()
        if (signDatas.isNullOrEmpty()) return ArrayList()
        val beforeMonth = getLastMonth(signDatas[0])
        val behindMonth = getNextMonth(signDatas[0])
        if (beforeMonth.isNotEmpty()) {
            calendarViewBeans.addAll(beforeMonth)
        }
        calendarViewBeans.addAll(signDatas)
        if (behindMonth.isNotEmpty()) {
            calendarViewBeans.addAll(behindMonth)
        }
        return calendarViewBeans
    }

    /**
     * 获取前一个月数据
     * @param calendarBean
     * @return
     */
    private fun getLastMonth(calendarBean: CalendarBean): ArrayList<CalendarBean> {
        val calendar = Calendar.getInstance()
        calendar.time = calendarBean.date
        calendar[Calendar.DATE] = 1
        val weekDay = calendar[Calendar.DAY_OF_WEEK] //2=星期一
        val day = if (weekDay == Calendar.SUNDAY) 8 else weekDay
        //这是比较奇葩，由于Calendar.SUNDAY是1，我不能改变Calendar源码，只能在这里加上7判断了。
        val dayOfMonth = day - 2
        val calendarViewBeansNew = ArrayList<CalendarBean>()
        // A month starting on Monday needs no padding.
        if (weekDay != Calendar.MONDAY) {
            var i = 0
            while (i < dayOfMonth) {
                val calendarViewBeanNew = CalendarBean()
                calendarViewBeanNew.dayType = 1
                calendarViewBeanNew.weekOfDay = getWeekString(i)
                // Steps back one day per pass and inserts at the front, so the list ends in date
                // order on the last day of the previous month; dayType 1 marks these cells.
                calendar.add(Calendar.DATE, -1)
                val firstDay = calendar[Calendar.DATE]
                calendarViewBeanNew.day = firstDay.toString()
                calendarViewBeanNew.date = calendar.time
                calendarViewBeansNew.add(0, calendarViewBeanNew) //倒序
                i++
            }
        }
        return calendarViewBeansNew
    }

    /**
     * 获取后一个月的数据
     * @param calendarBean
     * @return
     */
    private fun getNextMonth(calendarBean: CalendarBean): ArrayList<CalendarBean> {
        val calendar = Calendar.getInstance()
        calendar.time = calendarBean.date
        calendar.add(Calendar.MONTH, 1)
        // Moving a month ahead and then setting DATE to 0 rolls back, under the default lenient
        // Calendar, to the last day of the original month.
        calendar[Calendar.DATE] = 0
        val weekDay = calendar[Calendar.DAY_OF_WEEK]
        // Counts the cells needed after that last day to reach Sunday: a month ending on Friday
        // (6) gets 7 - 6 + 1 = 2, Saturday and Sunday. A month ending on Sunday needs none.
        val dayOfMonth = Calendar.SATURDAY - weekDay + 1
        val calendarViewBeansNew = ArrayList<CalendarBean>()
        if (weekDay != Calendar.SUNDAY) {
            var i = 0
            var j = 1
            while (i < dayOfMonth) {
                val calendarViewBeanNew = CalendarBean()
                calendarViewBeanNew.dayType = 2
                calendarViewBeanNew.weekOfDay = getWeekString(j)
                // The first pass lands on the 1st of the following month, and setting DATE to j
                // keeps each pass on day j, giving days 1, 2, … in order, marked with dayType 2.
                calendar.add(Calendar.DATE, 1)
                calendar[Calendar.DATE] = j
                val firstDay = calendar[Calendar.DATE]
                calendarViewBeanNew.day = firstDay.toString()
                calendarViewBeanNew.date = calendar.time
                calendarViewBeansNew.add(calendarViewBeanNew) //顺序
                i++
                j++
            }
        }
        return calendarViewBeansNew
    }

    /**
     * 下个月
     */
    fun getNextMonth() {
        // Public no-argument overload used by the next button: it shifts currentMonthCalendar one
        // month ahead and rebuilds the grid. Nothing happens before the first build has set it.
        val tempCalendar = Calendar.getInstance()
        currentMonthCalendar?.let {
            tempCalendar.time = it.date
            tempCalendar.add(Calendar.MONTH, 1)
            getAllMonthDay(tempCalendar.time)
        }
    }

    /**
     * 上一个月
     */
    fun getLastMonth() {
        // Same as the forward move but one month back; from January, Calendar.add lands on
        // December of the year before.
        val lastMonth = Calendar.getInstance()
        currentMonthCalendar?.let {
            lastMonth.time = it.date
            lastMonth.add(Calendar.MONTH, -1)
            getAllMonthDay(lastMonth.time)
        }
    }

    override fun onStart() {
        dimAmount = 0.3f
        gravity = Gravity.CENTER
        super.onStart()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.next_month -> {
                getNextMonth()
            }
            R.id.last_month -> {
                getLastMonth()
            }
        }
    }

    private fun initRangeData() {
        // The URL carries only uid and not the month, so each month switch asks for the same block
        // data again and passes it to updateRange.
        val url = "live_log_block&uid=$uid"
        val jsonObjectRequest = JsonObjectRequest(
            ApiUtils.getApiUserInfo(url),
            null,
            { response ->
                try {
                    // Decoding or parsing errors are caught and only logged, so a bad response
                    // leaves the adapter unchanged.
                    val json = MySingleton.decodeJson(activity, response)
                    if (json != null) {
                        val data = Gson().fromJson(
                            json.toString(),
                            LiveLogBlockData::class.java
                        )
                        if (data != null && data.live_log_block != null) {
                            adapter?.updateRange(data.live_log_block)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }) { }
        // Failures reach the empty error listener above, leaving the grid without this data; both
        // requests in this file use the same retry settings.
        jsonObjectRequest.retryPolicy =
            DefaultRetryPolicy(
                5000,
                3,
                1f
            )
        MySingleton.requestQueue?.add(jsonObjectRequest)
    }

    private fun initMonthData() {
        // Nothing is requested until a month has been built.
        val date = currentMonthCalendar?.date ?: return
        val tempCalendar = Calendar.getInstance()
        tempCalendar.time = date
        // The month is sent one-based: March is stored as 2 and sent as month=3.
        val url = "live_log|live_log_valid_day_text&uid=$uid&year=${tempCalendar[Calendar.YEAR]}&month=${tempCalendar[Calendar.MONTH] + 1}"
        val jsonObjectRequest = JsonObjectRequest(
            ApiUtils.getApiUserInfo(url),
            null,
            { response ->
                try {
                    val json = MySingleton.decodeJson(activity, response)
                    if (json != null) {
                        val data = Gson().fromJson(
                            json.toString(),
                            LiveLogData::class.java
                        )
                        if (data != null && data.live_log != null) {
                            adapter?.updateData(data.live_log)
                        }
                        // Set whenever the response decodes, even when live_log is absent; a null
                        // parsed object sets null text.
                        binding.totalTime.text = data?.live_log_valid_day_text
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }) { }
        jsonObjectRequest.retryPolicy =
            DefaultRetryPolicy(
                5000,
                3,
                1f
            )
        MySingleton.requestQueue?.add(jsonObjectRequest)
    }

    /**
     * Maps 1 to Sunday through 7 to Saturday, following the Calendar.DAY_OF_WEEK numbering; any
     * other value gets the fallback text.
     */
    private fun getWeekString(i: Int): String {
        return when (i) {
            1 -> "星期日"
            2 -> "星期一"
            3 -> "星期二"
            4 -> "星期三"
            5 -> "星期四"
            6 -> "星期五"
            7 -> "星期六"
            else -> "超出范围"
        }
    }
}
