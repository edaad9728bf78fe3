/*
 * Handles the result of a blind-box draw for one of three boxes on a RoomBlindBoxDialog and
 * updates that box's views. The index picks the box: 0 and 1 map to the first two, and any other
 * value maps to the third. The same choice selects both the binding views and the adapter. For a
 * result with prizes, the dialog's gift list is refreshed and prizes that still fit are shown in
 * the four fixed image slots with a slide-back animation. All prizes are then appended to the
 * adapter, the box switches to its RecyclerView once it holds more than four, and the bean value
 * goes to the flower label.
 */
package com.landefen.vika.chat.modules.chatroom.widget.dialog

import android.view.View
import android.widget.ImageView
import com.landefen.utils.MMKVUtils
import com.landefen.vika.R
import com.landefen.vika.chat.model.GameWheelResultData
import com.landefen.vika.chat.modules.chatroom.adapter.RoomBlindBoxAdapter
import com.landefen.vika.chat.utils.ImageUtil

/**
 * Serves as a (GameWheelResultData?) -> Unit callback; index and dialog are fixed at construction,
 * so each instance updates a single box.
 */
internal class RequestGiftCallback(
    private val index: Int,
    private val dialog: RoomBlindBoxDialog
) : Function1<GameWheelResultData?, Unit> {
    override fun invoke(data: GameWheelResultData?) {
        if (data != null) {
            // A null result or an empty prize list leaves every view untouched, including the gift
            // list and the flower text.
            if (data.prize != null && data.prize.isNotEmpty()) {
                //抽盲盒动画
                var adapter: RoomBlindBoxAdapter? = null
                // Hides the chosen box's tint image and text, and picks the adapter that every
                // later step reads and fills.
                when (index) {
                    0 -> {
                        dialog.binding.box1TintImage.visibility = View.GONE
                        dialog.binding.box1TintText.visibility = View.GONE
                        adapter = dialog.adapterBox1
                    }

                    1 -> {
                        dialog.binding.box2TintImage.visibility = View.GONE
                        dialog.binding.box2TintText.visibility = View.GONE
                        adapter = dialog.adapterBox2
                    }

                    else -> {
                        dialog.binding.box3TintImage.visibility = View.GONE
                        dialog.binding.box3TintText.visibility = View.GONE
                        adapter = dialog.adapterBox3
                    }
                }
                // Passes this result's pool list to the dialog whichever box was drawn, before the
                // box contents change.
                dialog.updateGiftList(data.pool_gift_list)

                // Slots are filled only while the total after this draw stays below five, which
                // keeps slot indices in 0..3; for example, 2 held plus 2 new gives 4 and fills
                // slots 2 and 3, while 3 held plus 2 new gives 5 and goes straight to the list
                // view.
                adapter?.let { adapter ->
                    //当显示不足5个导入本次添加的几个图片进去
                    if(adapter.itemCount + data.prize.size < 5) {
                        // i runs over the slots the new prizes will take, and i minus itemCount is
                        // the prize index; addAll runs only after this loop, so itemCount stays
                        // fixed while the offsets are computed.
                        for (i in adapter.itemCount..<(adapter.itemCount + data.prize.size)) {
                            // 通知中是否显示小红点
                            if(data.prize[i- adapter.itemCount].bag_notice == "1"){
                                // Persists the flag through MMKVUtils and sets the circle drawable
                                // on bagRed right away.
                                MMKVUtils.saveBagRed(true)
                                dialog.binding.bagRed.setBackgroundResource(R.drawable.shape_circle_solid)
                            }
                            //下面的为礼物图标
                            val view: ImageView? = when (i) {
                                // Slot i maps to the i-th image view of the chosen box, and the
                                // slide duration shrinks by 100 ms for each later slot.
                                0 -> when (index) {
                                    0 -> {
                                        dialog.binding.box1Image1
                                    }

                                    1 -> {
                                        dialog.binding.box2Image1

                                    }

                                    else -> {
                                        dialog.binding.box3Image1
                                    }
                                }.apply {
                                    // apply returns the view itself, so the animation starts and
                                    // the view also becomes this branch's result.
                                    animate()
                                        .translationX(0f) // X轴位移恢复到初始位置
                                        .setDuration(500) // 动画持续时间为500毫秒
                                        .start()

                                }

                                1 -> when (index) {
                                    0 -> {
                                        dialog.binding.box1Image2
                                    }

                                    1 -> {
                                        dialog.binding.box2Image2

                                    }

                                    else -> {
                                        dialog.binding.box3Image2
                                    }
                                }.apply {
                                    animate()
                                        .translationX(0f) // X轴位移恢复到初始位置
                                        .setDuration(400) // 动画持续时间为400毫秒
                                        .start()
                                }

                                2 -> when (index) {
                                    0 -> {
                                        dialog.binding.box1Image3
                                    }

                                    1 -> {
                                        dialog.binding.box2Image3

                                    }

                                    else -> {
                                        dialog.binding.box3Image3
                                    }
                                }.apply {
                                    animate()
                                        .translationX(0f) // X轴位移恢复到初始位置
                                        .setDuration(300) // 动画持续时间为300毫秒
                                        .start()
                                }

                                3 -> when (index) {
                                    0 -> {
                                        dialog.binding.box1Image4
                                    }

                                    1 -> {
                                        dialog.binding.box2Image4

                                    }

                                    else -> {
                                        dialog.binding.box3Image4
                                    }
                                }.apply {
                                    animate()
                                        .translationX(0f) // X轴位移恢复到初始位置
                                        .setDuration(200) // 动画持续时间为200毫秒
                                        .start()
                                }

                                else -> null  // 其他情况，不应该发生
                            }

                            // Tags the view with its prize object and loads that prize's pic; the
                            // null from the else branch skips this step.
                            view?.apply {
                                tag = data.prize[i- adapter.itemCount]
                                ImageUtil.loadImage(this, data.prize[i- adapter.itemCount].pic)
                            }
                        }
                    }
                    // Every prize is added to the adapter whether or not it went into a slot, so
                    // itemCount counts all prizes added to this box.
                    adapter.addAll(data.prize)

                    //当超过4个以RecyclerView形式显示
                    if (adapter.itemCount > 4) {
                        // Above four items the fixed slots cannot hold them all, so the
                        // RecyclerView is shown, the four image views are hidden, and the list
                        // scrolls to the newest entry at itemCount - 1.
                        when (index) {
                            0 -> {
                                dialog.binding.box1Recyclerview.visibility = View.VISIBLE
                                dialog.binding.box1Image1.visibility = View.GONE
                                dialog.binding.box1Image2.visibility = View.GONE
                                dialog.binding.box1Image3.visibility = View.GONE
                                dialog.binding.box1Image4.visibility = View.GONE
                                dialog.binding.box1Recyclerview.smoothScrollToPosition(adapter.itemCount - 1)
                            }

                            1 -> {
                                dialog.binding.box2Recyclerview.visibility = View.VISIBLE
                                dialog.binding.box2Image1.visibility = View.GONE
                                dialog.binding.box2Image2.visibility = View.GONE
                                dialog.binding.box2Image3.visibility = View.GONE
                                dialog.binding.box2Image4.visibility = View.GONE
                                dialog.binding.box2Recyclerview.smoothScrollToPosition(adapter.itemCount - 1)
                            }

                            else -> {
                                dialog.binding.box3Recyclerview.visibility = View.VISIBLE
                                dialog.binding.box3Image1.visibility = View.GONE
                                dialog.binding.box3Image2.visibility = View.GONE
                                dialog.binding.box3Image3.visibility = View.GONE
                                dialog.binding.box3Image4.visibility = View.GONE
                                dialog.binding.box3Recyclerview.smoothScrollToPosition(adapter.itemCount - 1)
                            }
                        }
                    }
                    // Runs only on the non-empty prize path.
                    dialog.binding.flower.text = data.bean
                }
            }
        }
    }
}
