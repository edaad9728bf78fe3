/*
 * Shows a dialog with a Monday-first month calendar grid, lets the user step back and forward by
 * month, and fills the grid with data fetched from two server endpoints. getAllMonthDay builds the
 * days of one month and pads them with neighbouring-month days through processDay, getLastMonth
 * and getNextMonth, so every grid row holds a whole week. It then hands the padded list to the
 * adapter and starts both network requests. currentMonthCalendar, the first day of the shown
 * month, is the shared state: the month arrows read it to pick the month to build, and
 * initMonthData reads it for its query.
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
import com.landefen.vika.chat.model.UserLiveCountData
import com.landefen.vika.chat.modules.me.adapter.MyAnchorDialogAdapter
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.databinding.DialogMyAnchorCountBinding
import com.android.volley.Request
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import com.google.gson.Gson
import org.json.JSONObject
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

class MyAnchorCountDialog : BaseFragmentDialog(), View.OnClickListener {
    /**
     * Days of the shown month, rebuilt by getAllMonthDay on each month change.
     */
    private val mDatas: MutableList<CalendarBean> = ArrayList()
    /**
     * Bean for day 1 of the displayed month, null only before the first build; navigation and the
     * count query both take their month from its date.
     */
    private var currentMonthCalendar: CalendarBean? = null
    /**
     * Null when the dialog has no context at inflation; every later use goes through safe calls,
     * so updates are then skipped.
     */
    private var adapter: MyAnchorDialogAdapter? = null
    private lateinit var binding: DialogMyAnchorCountBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogMyAnchorCountBinding.inflate(inflater, container, false)
        binding.title.setText("主播直播人数")

        // Seven columns make each row one week, which is why the month is padded to whole weeks.
        val layoutManager = GridLayoutManager(context, 7)
        binding.recyclerview.setLayoutManager(layoutManager)
        // Change animations are off so range and count updates on existing cells redraw in place
        // instead of cross-fading.
        val itemAnimator = binding.recyclerview.getItemAnimator() as SimpleItemAnimator?
        if (itemAnimator != null) {
            itemAnimator.supportsChangeAnimations = false
            itemAnimator.changeDuration = 0
        }
        adapter = context?.let { MyAnchorDialogAdapter(it) }
        binding.recyclerview.setAdapter(adapter)
        binding.recyclerview.setHasFixedSize(true)
        // Builds the current month before the arrows get their listeners.
        getAllMonthDay(null)
        binding.nextMonth.setOnClickListener(this)
        binding.lastMonth.setOnClickListener(this)
        return binding.root
    }

    /**
     * A null date means the current month. Each bean's date keeps the base instant's time of day,
     * since only the day field is changed.
     */
    private fun getAllMonthDay(date: Date?) {
        mDatas.clear()
        var signCalendar = Calendar.getInstance()
        if (date != null) {
            signCalendar.time = date
        }
        // Read before day 1 is set, but it depends only on the month: a 30-day month yields 30
        // beans with days 1 to 30.
        val maxday = signCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        signCalendar[Calendar.DAY_OF_MONTH] = 1
        for (i in 0 until maxday) {
            val day: Int = signCalendar[Calendar.DAY_OF_MONTH]
            val signBean = CalendarBean()
            signBean.day = day.toString()
            signBean.date = signCalendar.time
            mDatas.add(signBean)
            signCalendar.add(Calendar.DAY_OF_MONTH, 1)
        }

        // Element 0 is always day 1 because the loop started there.
        currentMonthCalendar = mDatas[0]
        signCalendar = Calendar.getInstance()
        signCalendar.time = currentMonthCalendar?.date ?: return
        // Calendar.MONTH is zero-based, so month is the previous month's 1-based number and month
        // + 1 the shown one; for month 3 the labels read 3月, (4月) and 5月.
        val month = signCalendar[Calendar.MONTH]
        // January wraps the previous-month label to 12.
        if (month == 0) {
            binding.lastMonth.setText("12月")
        } else {
            binding.lastMonth.setText("${month}月")
        }
        binding.month.text = "(${month + 1}月)"

        // December wraps the next-month label to 1.
        if (month == 11) {
            binding.nextMonth.setText("1月")
        } else {
            binding.nextMonth.setText("${month + 2}月")
        }

        // The adapter receives the padded list, not only the month's own days.
        val dayList = processDay(mDatas)
        mDatas.addAll(dayList)
        adapter?.clear()
        adapter?.addAll(dayList)
        adapter?.notifyDataSetChanged()
        // Both requests are sent again on every month change, though the range request does not
        // depend on the month.
        initRangeData()
        initMonthData()
    }


    /**
     * Leading previous-month days come first, then the month, then trailing days, so the length is
     * a multiple of seven.
     */
    private fun processDay(signDatas: List<CalendarBean>): List<CalendarBean> {
        if (signDatas.isEmpty()) {
            return ArrayList()
        }
        val dates: MutableList<CalendarBean> = ArrayList()
        val lastMonth = getLastMonth(signDatas[0])
        val nextMonth: List<CalendarBean> = getNextMonth(signDatas[0])
        if (!lastMonth.isNullOrEmpty()){
            dates.addAll(lastMonth)
        }
        dates.addAll(signDatas)
        if (nextMonth.isNotEmpty()) {
            dates.addAll(nextMonth)
        }

        return dates
    }

    /**
     * 获取上个月的填充数据
     */
    private fun getLastMonth(calendarBean: CalendarBean): ArrayList<CalendarBean> {
        // DAY_OF_WEEK runs Sunday = 1 to Saturday = 7, so Sunday becomes 8 and weekOfDay - 2 is
        // the number of days before day 1 in a Monday-first week: a month starting on Thursday (5)
        // gets 3, one starting on Sunday gets 6, one starting on Monday none.
        val localCalendar = Calendar.getInstance()
        localCalendar.time = calendarBean.date
        localCalendar[Calendar.DAY_OF_MONTH] = 1
        var weekOfDay = localCalendar[Calendar.DAY_OF_WEEK]
        if (weekOfDay == Calendar.MONDAY) {
            return ArrayList()
        }
        if (weekOfDay == Calendar.SUNDAY) {
            weekOfDay = 8
        }
        val dates = ArrayList<CalendarBean>()
        for (i in 0 until weekOfDay - 2) {
            val signBean = CalendarBean()
            signBean.dayType = 1
            signBean.weekOfDay = getWeekString(i)
            // Steps back before reading the day and inserts at index 0, so the padding is
            // ascending and ends the day before day 1; dayType 1 marks these as previous-month
            // cells.
            localCalendar.add(Calendar.DAY_OF_MONTH, -1)
            val day = localCalendar[Calendar.DAY_OF_MONTH]
            signBean.day = day.toString()
            signBean.date = localCalendar.time
            dates.add(0, signBean)
        }
        return dates
    }

    /**
     * 获取下个月的填充数据
     */
    private fun getNextMonth(date: CalendarBean): ArrayList<CalendarBean> {
        val localCalendar = Calendar.getInstance()
        localCalendar.time = date.date
        localCalendar.add(Calendar.MONTH, 1)
        // Day 0 of the following month is the last day of this month
        localCalendar[Calendar.DAY_OF_MONTH] = 0
        // The trailing count is 8 - DAY_OF_WEEK: a month ending on Wednesday (4) gets 4 days,
        // Saturday 1, and Sunday none because that week is already complete.
        val weekOfDay = localCalendar[Calendar.DAY_OF_WEEK]
        if (weekOfDay == Calendar.SUNDAY) {
            return ArrayList()
        }
        val i = 8 - weekOfDay
        val dates = ArrayList<CalendarBean>()
        var j = 1
        while (j <= i) {
            val signBean = CalendarBean()
            signBean.dayType = 2
            signBean.weekOfDay = getWeekString(j)
            // The first add lands on day 1 of the following month, and setting the day to j keeps
            // it equal to the counter, so the cells read 1, 2, ... in order; dayType 2 marks them
            // as next-month cells.
            localCalendar.add(Calendar.DAY_OF_MONTH, 1)
            localCalendar[Calendar.DAY_OF_MONTH] = j
            val day: Int = localCalendar[Calendar.DAY_OF_MONTH]
            signBean.day = day.toString()
            signBean.date = localCalendar.time
            dates.add(signBean)
            j++
        }
        return dates
    }

    /**
     * Since the stored date is day 1, adding a month lands on day 1 of the following month, and
     * December rolls into January of the next year.
     */
    fun getNextMonth() {
        val c = Calendar.getInstance()
        val startDate = currentMonthCalendar?.date ?: return
        c.time = startDate
        c.add(Calendar.MONTH, 1)
        val nextMonth = c.time
        getAllMonthDay(nextMonth)
    }

    /**
     * One month back from day 1; January rolls to December of the previous year.
     */
    fun getLastMonth() {
        val c = Calendar.getInstance()
        val startDate = currentMonthCalendar?.date ?: return
        c.time = startDate
        c.add(Calendar.MONTH, -1)
        val lastMonth = c.time
        getAllMonthDay(lastMonth)
    }

    /**
     * Dim amount and centre gravity are assigned before the base class start runs.
     */
    override fun onStart() {
        dimAmount = 0.3f
        gravity = Gravity.CENTER
        super.onStart()
    }

    /**
     * Both arrows share this listener, registered in onCreateView.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.next_month -> getNextMonth()
            R.id.last_month -> getLastMonth()
            else -> {}
        }
    }


    private fun initRangeData() {
        // Range data for the adapter; the URL carries no month, so it is the same on every call.
        val url: String = ApiUtils.getApiUserInfo("live_log_block")

        val request: JsonObjectRequest = JsonObjectRequest(
            Request.Method.GET, url, null,
            { response: JSONObject ->
                try {
                    // The response goes through MySingleton.decodeJson first; a null result is
                    // ignored and parse exceptions are only printed. Volley errors are dropped by
                    // the empty error listener.
                    val tmp = MySingleton.decodeJson(activity, response)
                    if (tmp != null) {
                        val liveLogData =   Gson().fromJson(tmp.toString(), LiveLogBlockData::class.java)
                        if (liveLogData?.live_log_block != null) {
                            adapter?.updateRange(liveLogData.live_log_block)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }, { error: VolleyError? -> })

        request.retryPolicy = DefaultRetryPolicy(5000, 3, 1.0f)

        // If the shared queue is null the request is not sent and the grid shows day numbers only.
        MySingleton.requestQueue?.add(request)


    }

    private fun initMonthData() {
        if (currentMonthCalendar == null) return
        val c = Calendar.getInstance()
        c.time = currentMonthCalendar?.date ?: return
        // The month parameter is 1-based: for the fourth month Calendar.MONTH is 3 and month=4 is
        // sent, with the year of the same date.
        val url: String = ApiUtils.getApiUserInfo("user_talk_count&year=${c.get(Calendar.YEAR)}&month=${c.get(Calendar.MONTH) + 1}")

        val request: JsonObjectRequest = JsonObjectRequest(
            Request.Method.GET, url, null,
            { response: JSONObject ->
                try {
                    val tmp = MySingleton.decodeJson(activity, response)
                    if (tmp != null) {
                        val countData =   Gson().fromJson(tmp.toString(), UserLiveCountData::class.java)
                        if (countData?.user_talk_count != null) {
                            // Counts go to the adapter as parsed; matching them to days is left to
                            // the adapter.
                            adapter?.updateCountData(countData.user_talk_count)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }, { error: VolleyError? -> })

        request.retryPolicy = DefaultRetryPolicy(5000, 3, 1.0f)

        MySingleton.requestQueue?.add(request)
    }

    /**
     * Maps 1 to 7 to the Chinese weekday names Sunday to Saturday, following Calendar's
     * DAY_OF_WEEK numbering; any other value gets a fallback text.
     */
    private fun getWeekString(i: Int): String {
        val week: String
        when (i) {
            1 -> week = "星期日"
            2 -> week = "星期一"
            3 -> week = "星期二"
            4 -> week = "星期三"
            5 -> week = "星期四"
            6 -> week = "星期五"
            7 -> week = "星期六"
            else -> week = "超出范围"
        }
        return week
    }

}
