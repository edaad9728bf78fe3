/*
 * Draws an energy ball whose fill follows a 0–100 progress value. setProgress hides the ball at
 * zero. Otherwise it picks the background webp, sets the energy layer's height to a share of
 * waterHeight plus padding, and sizes the wave strip to the width of a circle of diameter
 * waterWidth at that fill height. At 100 the wave is hidden and a show animation starts unless one
 * is already running. A click fetches rule text over Volley and shows it in a dialog.
 */
package com.landefen.vika.chat.modules.chatroom.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import com.landefen.utils.OtherUtils
import com.landefen.utils.config.AssetUrl
import com.landefen.utils.ext.getDp
import com.landefen.vika.R
import com.landefen.vika.chat.http.DefaultRetryPolicy
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.modules.live.widget.RankRuleDialog
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.RoomEnergyBallViewBinding
import com.android.volley.toolbox.JsonObjectRequest
import kotlin.math.roundToInt
import kotlin.math.sqrt

class RoomEnergyBallView : ConstraintLayout {
    private lateinit var binding: RoomEnergyBallViewBinding
    /**
     * All sizes are set in dp and turned into whole pixels once, when the view is built.
     */
    private val ballBgWith = getDp(40f).roundToInt()
    private val ballBgHeight = getDp(40f).roundToInt()
    private var waterWidth = getDp(30f).roundToInt()
    private var waterHeight = getDp(28f).roundToInt()
    private var waterPadding = getDp(6f).roundToInt()
    private val ballWaveWith = getDp(40f).roundToInt()
    private var ballWaveHeight = getDp(16f).roundToInt()
    /**
     * The wave's height-to-width ratio, 16/40 = 0.4, used to keep the wave's shape when its width
     * changes with progress.
     */
    private var ballWaveScale: Float = ballWaveHeight.toFloat() / ballWaveWith
    private var leftScale = false
    private var rightScale = false

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Styleable indices 0 and 1 are read as leftScale and rightScale, both false by default.
        val a = context.obtainStyledAttributes(
            attrs, R.styleable.RoomEnergyBallView, 0, 0
        )
        if (attrs != null) {
            try {
                leftScale = a.getBoolean(0, false)
                rightScale = a.getBoolean(1, false)
            } finally {
                a.recycle()
            }
        }
        initLayout(context)
    }

    private fun initLayout(context: Context) {
        binding = RoomEnergyBallViewBinding.inflate(LayoutInflater.from(context), this, true)
        val layoutParam = binding.ballBg.layoutParams
        layoutParam.width = ballBgWith
        layoutParam.height = ballBgHeight
        binding.ballBg.layoutParams = layoutParam
        ImageUtil.setWebp(binding.ballEnergy, AssetUrl.enrgyBallEnergy())
        ImageUtil.setWebp(binding.ballWave, AssetUrl.enrgyBallWave())

        setOnClickListener {
            requestRule()
        }
        scaleBall()
    }

    fun setScaleRightBall() {
        rightScale = true
        scaleBall()
    }

    fun restScaleRightBall() {
        rightScale = false
        OtherUtils.stopViewAnimation(this)
    }

    fun setProgress(progress: Int, ballPic: String?=null) {
        // Zero only hides and stops the full animation if the ball is showing, and returns before
        // any image or size work.
        if (progress == 0) {
            if (binding.rootView.visibility != GONE) {
                stoptBallFullAni()
                binding.rootView.visibility = GONE
            }
            return
        }
        if(!TextUtils.equals(tag as CharSequence?, ballPic)) {
            ImageUtil.loadImage(binding.level, ballPic)
            binding.level.tag = ballPic
        }
        if (progress == 100) {
            ImageUtil.setWebp(binding.ballBg, AssetUrl.enrgyBallLight())
        } else {
            ImageUtil.setWebp(binding.ballBg, AssetUrl.enrgyBallNormal())
        }
        binding.rootView.visibility = VISIBLE
        val layoutParam = binding.ballEnergyLayout.layoutParams
        // Integer math truncates, so a tiny share is clamped to 1 px. At density 1, waterHeight is
        // 28: progress 3 gives 84/100 = 0, clamped to 1; progress 50 gives 14, plus padding 6
        // makes 20.
        layoutParam.height = if (progress*waterHeight/100 >= 1) waterHeight*progress/100 else 1  //若比例小于1像素则修正
        layoutParam.height += waterPadding
        binding.ballEnergyLayout.layoutParams = layoutParam
        binding.ballEnergyLayout.visibility = VISIBLE

        //设置水波
        val wavePram = binding.ballWave.layoutParams
        val radius = waterWidth / 2
        // Both branches give the chord of a circle of radius r at height h above its bottom,
        // 2·sqrt(r² − (h − r)²). With r = 15 and waterHeight = 28, progress 50 gives h = 14 and
        // sqrt(224) → 14, so the width is 28. Progress 75 gives h − r = 6 and sqrt(189) → 13, so
        // the width is 26.
        if (progress <= 50) {
            val toGoHeight = waterHeight*progress/100 //因为在100%时，toGoHeight会等于waterHeight
            wavePram.width =
                sqrt((radius * 2 * toGoHeight - toGoHeight * toGoHeight).toDouble()).toInt() * 2
        } else {
            val toGoHeight = waterHeight*progress/100 - radius
            wavePram.width =
                sqrt((radius * radius - toGoHeight * toGoHeight).toDouble()).toInt() * 2
        }
        // Keeps the 0.4 ratio; a width of 28 gives a height of 11.
        wavePram.height = (wavePram.width * ballWaveScale).toInt()
        binding.ballWave.layoutParams = wavePram
        // A full ball shows no wave line.
        binding.ballWave.visibility = if (progress >= 100) GONE else VISIBLE
        startBallFullAni(progress)
    }

    private fun startBallFullAni(progress: Int) {
        if (progress != 100) {
            return
        }
        // Starts the animation only if none is attached, it has not started, or it has ended, so
        // repeated updates at 100 do not restart a running one.
        if (animation == null || !animation.hasStarted() || animation.hasEnded()) {
            startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_ball_show))
        }
    }

    private fun stoptBallFullAni() {
        OtherUtils.stopViewAnimation(this)
        scaleBall()
    }

    private fun scaleBall() {
    }

    private fun requestRule() {
        // Repeated fast taps are dropped before any request is built.
        if (OtherUtils.isFastDoubleClick()) { //快速点击过滤
            return
        }
        val reqApi = ApiUtils.getApiUserInfo("ball_rule")
        val jsonObjectRequest = JsonObjectRequest(reqApi, null, { response ->
            try {
                val json = MySingleton.decodeJson(context, response)
                // A null decode shows no dialog; a missing key or other error inside is caught and
                // printed.
                if(json != null) {
                    RankRuleDialog(context, json.getString("ball_rule")).show()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }) { }
        jsonObjectRequest.retryPolicy = DefaultRetryPolicy(5 * 1000, 3, 1f)
        // If requestQueue is null, the safe call skips the add and nothing is sent.
        MySingleton.requestQueue?.add(jsonObjectRequest)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Ends any running ball animation when the view leaves the window.
        OtherUtils.stopViewAnimation(this)
    }
}
