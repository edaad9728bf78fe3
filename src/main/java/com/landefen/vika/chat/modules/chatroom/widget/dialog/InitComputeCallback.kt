/*
 * Fills the mix dialog's bean cost label and builds a "material" line that shows each selected
 * gift's picture followed by the bean total in a highlight colour. It changes nothing if the data
 * is null or if toGiftId no longer matches the material adapter's selection, and it checks the
 * selection again after the images have loaded. Pictures load one after another in a coroutine
 * tied to the dialog's lifecycle, and each one adds a text placeholder to a shared builder. Image
 * spans are then laid over those placeholders by position, so placeholder order must match the
 * order of the image list.
 */
package com.landefen.vika.chat.modules.chatroom.widget.dialog

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.DynamicDrawableSpan
import android.text.style.ForegroundColorSpan
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.landefen.utils.OtherUtils
import com.landefen.vika.R
import com.landefen.vika.chat.customview.CenterImageSpan
import com.landefen.vika.chat.utils.ImageUtil
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

//gift compute callback
internal class InitComputeCallback(
    private val toGiftId: String,
    private val dialog: RoomMixGiftDialog,
) : (GiftUpComputeData?) -> Unit {

    override fun invoke(mixData: GiftUpComputeData?) {
        // Drops a result that is out of date: if the user picked a different gift after the
        // request, or the data is null, the labels stay as they were.
        if (TextUtils.equals(toGiftId, dialog.adapterMaterial.selectString)
            && mixData != null
        ) {
            dialog.binding.mixBean.text =
                String.format(dialog.resources.getString(R.string.mix_gift_bean), mixData.bean_need)
            // The image line is built only while the host activity is an AppCompatActivity that is
            // not finishing.
            if (dialog.activity is AppCompatActivity && !(dialog.activity as AppCompatActivity).isFinishing) {
                val spannableStringBuilder = SpannableStringBuilder()
                val images: MutableList<Drawable> = ArrayList()
                // Each loaded picture stands behind these five characters, which an image span
                // later covers.
                val substring = "image"
                spannableStringBuilder.append("(" + dialog.resources.getString(R.string.material) + ":")
                // If a load throws, the exception ends up here and the rest of the coroutine,
                // including the mixTotal update, does not run.
                val webpExceptionHandler = CoroutineExceptionHandler { _, _ ->
                    // failures while loading the gift images are ignored
                }
                dialog.lifecycleScope.launch(webpExceptionHandler) {
                    for (gift in mixData.select_gift) {
                        // Awaiting each job before starting the next keeps the placeholders and
                        // the images list in the same order, so index i matches span position i.
                        val job = async(Dispatchers.IO) {
                            ImageUtil.suspendLoadImageDrawable(
                                dialog.context,
                                gift.pic
                            )?.let {
                                spannableStringBuilder.append(substring)
                                images.add(it)
                            }
                        }
                        job.await()
                    }
                    for (i in images.indices) {
                        // Every picture is drawn as an 18dp square.
                        images[i].setBounds(0, 0, OtherUtils.dpToPx(18), OtherUtils.dpToPx(18))
                        val span = CenterImageSpan(images[i], DynamicDrawableSpan.ALIGN_BASELINE)
                        // Spans start after the first 4 characters and step by the placeholder
                        // length of 5, so image 1 covers characters 9 up to 14.
                        spannableStringBuilder.setSpan(
                            span,
                            4 + substring.length * i,
                            4 + substring.length * (i + 1),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    // The selection may have changed while images loaded, so a stale result is
                    // dropped here before the label is written.
                    if (!TextUtils.equals(toGiftId, dialog.adapterMaterial.selectString)) return@launch
                    val spannableString = SpannableString(
                        dialog.resources.getString(R.string.bean_need_bean) + mixData.select_bean_need + dialog.resources.getString(
                            R.string.bean
                        ) + ")"
                    )
                    // Colours the last select_bean_need.length + 2 characters before the final
                    // ")"; for example, a 20-character string with "300" is coloured from 14 up to
                    // 19.
                    spannableString.setSpan(
                        ForegroundColorSpan(Color.parseColor("#FFDD86")),
                        spannableString.length - mixData.select_bean_need.length - 3,
                        spannableString.length - 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannableStringBuilder.append(spannableString)
                    dialog.binding.mixTotal.text = spannableStringBuilder
                    // -0x1 is the ARGB int 0xFFFFFFFF, opaque white.
                    dialog.binding.mixTotal.setTextColor(-0x1)
                }
            }
        }
    }
}
