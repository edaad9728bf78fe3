/*
 * Handles one draw result for one of three blind boxes in a RoomBlindBoxDialog and updates that
 * dialog's views and adapters. It hides the box's tint, passes the pool gift list to
 * updateGiftList, and, if the total still fits four items, loads the new prizes into fixed image
 * slots that slide in. A coroutine in the dialog's lifecycleScope then appends the prizes to the
 * box's list one at a time, paced by delays that depend on type. Once the total passes four, the
 * box's recycler view replaces the image slots, and the bean text is updated at once.
 */
package com.landefen.vika.chat.modules.chatroom.widget.dialog

import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import androidx.lifecycle.lifecycleScope

import com.landefen.utils.MMKVUtils
import com.landefen.vika.R
import com.landefen.vika.chat.model.GameWheelResultData
import com.landefen.vika.chat.modules.chatroom.adapter.RoomBlindBoxAdapter
import com.landefen.vika.chat.utils.ImageUtil

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Works as a callback taking a nullable result; index picks the box and owner supplies the
 * binding, adapters, scope and list state.
 */
internal class RequestGiftContinuousLambda(
    private val index: Int,
    private val owner: RoomBlindBoxDialog,
) : (GameWheelResultData?) -> Unit {
    override fun invoke(data: GameWheelResultData?) {
        owner.run {
            // A null result or an empty prize list leaves everything untouched, including the tint
            // views.
            if (data == null || data.prize.isNullOrEmpty()) return@run
            var adapter: RoomBlindBoxAdapter? = null
            // Index 0 and 1 map to boxes 1 and 2; any other value falls to box 3.
            when (index) {
                0 -> {
                    binding.box1TintImage.visibility = View.GONE
                    binding.box1TintText.visibility = View.GONE
                    adapter = adapterBox1
                }
                1 -> {
                    binding.box2TintImage.visibility = View.GONE
                    binding.box2TintText.visibility = View.GONE
                    adapter = adapterBox2
                }
                else -> {
                    binding.box3TintImage.visibility = View.GONE
                    binding.box3TintText.visibility = View.GONE
                    adapter = adapterBox3
                }
            }
            updateGiftList(data.pool_gift_list)
            adapter?.run {
                // Up to four prizes are shown in the fixed image slots; more switch to the list
                if (itemCount + data.prize.size < 5) {
                    var imageView: ImageView? = null
                    // The loop runs over the positions the new prizes will take after existing
                    // items. For example, itemCount 1 and two prizes gives inx 1 and 2, which read
                    // prize[0] and prize[1].
                    for (inx in itemCount until itemCount + data.prize.size) {
                        if (TextUtils.equals(data.prize[inx - itemCount].bag_notice, "1")) {
                            // A bag_notice of "1" stores the red-dot flag and marks the bag view.
                            MMKVUtils.saveBagRed(true)
                            binding.bagRed.setBackgroundResource(R.drawable.shape_circle_solid)
                        }
                        // Later slots animate faster: 500, 400, 300 and 200 ms for slots one to
                        // four.
                        when (inx) {
                            0 -> {
                                imageView = when (index) {
                                    0 -> binding.box1Image1
                                    1 -> binding.box2Image1
                                    else -> binding.box3Image1
                                }
                                imageView.animate().translationX(0f).setDuration(500).start()
                            }
                            1 -> {
                                imageView = when (index) {
                                    0 -> binding.box1Image2
                                    1 -> binding.box2Image2
                                    else -> binding.box3Image2
                                }
                                imageView.animate().translationX(0f).setDuration(400).start()
                            }
                            2 -> {
                                imageView = when (index) {
                                    0 -> binding.box1Image3
                                    1 -> binding.box2Image3
                                    else -> binding.box3Image3
                                }
                                imageView.animate().translationX(0f).setDuration(300).start()
                            }
                            3 -> {
                                imageView = when (index) {
                                    0 -> binding.box1Image4
                                    1 -> binding.box2Image4
                                    else -> binding.box3Image4
                                }
                                imageView.animate().translationX(0f).setDuration(200).start()
                            }
                        }
                        // Because itemCount plus the batch size is below five here, inx never
                        // exceeds 3, so a slot is always chosen.
                        if (imageView != null) {
                            // The tag keeps the prize object on its image view.
                            imageView.setTag(data.prize[inx - itemCount])
                            ImageUtil.loadImage(imageView, data.prize[inx - itemCount].pic)
                        }
                    }
                }
                // The coroutine pauses before it adds anything to the list. So itemCount in the
                // check below is the count from before this batch is added.
                lifecycleScope.launch {
                    // Type "1" adds prize[0] pool_lottery_num times, spreading delayTime evenly
                    // with integer division. For example, a delayTime of 1000 with 10 draws waits
                    // 100 ms before each add. A count of zero makes the range empty, so no
                    // division runs.
                    if (type == "1") {
                        for (inx in 1..data.pool_lottery_num.toInt()) {
                            delay((delayTime / data.pool_lottery_num.toInt()).toLong())
                            data.prize[0].run {
                                if (TextUtils.equals(bag_notice, "1")) {
                                    MMKVUtils.saveBagRed(true)
                                    binding.bagRed.setBackgroundResource(R.drawable.shape_circle_solid)
                                }
                            }
                            // Each add copies the current list, appends one prize and submits the
                            // copy as a new list.
                            submitList
                                .toMutableList()
                                .apply { add(data.prize[0]) }
                                .toList().also { submitList(it) }
                            // Keeps the newest item in view after each add.
                            recyclerview.scrollToPosition(submitList.size - 1)
                        }
                    } else if (type == "2") {
                        // Type "2" pauses 1 ms for a single draw and 200 ms for ten; any other
                        // count starts without this pause.
                        when (data.pool_lottery_num) {
                            1 -> delay(1)
                            10 -> delay(200)
                        }
                        // Here index is the prize position and shadows the box index.
                        data.prize.forEachIndexed { index, gamePrize ->
                            gamePrize.run {
                                if (TextUtils.equals(bag_notice, "1")) {
                                    MMKVUtils.saveBagRed(true)
                                    binding.bagRed.setBackgroundResource(R.drawable.shape_circle_solid)
                                }
                            }
                            // Each prize waits 500 ms before it is appended.
                            resetWebpDelay2()
                            submitList
                                .toMutableList()
                                .apply { add(gamePrize) }
                                .toList().also { submitList(it) }
                            recyclerview.scrollToPosition(submitList.size - 1)
                        }
                    }
                }
                // The list replaces the four image slots once this batch brings the total past
                // four items.
                if (itemCount + data.prize.size > 4) {
                    when (index) {
                        0 -> {
                            binding.box1Recyclerview.visibility = View.VISIBLE
                            binding.box1Image1.visibility = View.GONE
                            binding.box1Image2.visibility = View.GONE
                            binding.box1Image3.visibility = View.GONE
                            binding.box1Image4.visibility = View.GONE
                            // The scroll target is the last existing item, clamped to 0 when the
                            // list is empty.
                            binding.box1Recyclerview.smoothScrollToPosition(maxOf(itemCount - 1, 0))
                        }
                        1 -> {
                            binding.box2Recyclerview.visibility = View.VISIBLE
                            binding.box2Image1.visibility = View.GONE
                            binding.box2Image2.visibility = View.GONE
                            binding.box2Image3.visibility = View.GONE
                            binding.box2Image4.visibility = View.GONE
                            binding.box2Recyclerview.smoothScrollToPosition(maxOf(itemCount - 1, 0))
                        }
                        else -> {
                            binding.box3Recyclerview.visibility = View.VISIBLE
                            binding.box3Image1.visibility = View.GONE
                            binding.box3Image2.visibility = View.GONE
                            binding.box3Image3.visibility = View.GONE
                            binding.box3Image4.visibility = View.GONE
                            binding.box3Recyclerview.smoothScrollToPosition(maxOf(itemCount - 1, 0))
                        }
                    }
                }
                // The bean value is shown right away, before the coroutine adds any prizes.
                binding.flower.text = data.bean
            }
        }
    }
}
