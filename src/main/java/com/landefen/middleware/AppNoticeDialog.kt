/*
 * Shows a notice dialog built from an AppNotice passed as a serializable argument under "notice".
 * onCreateView reads the arguments and dismisses at once when no notice is present. Otherwise
 * parseContentView turns the content into styled text, and viewEvent wires the buttons. The text
 * gets "[##]" placeholders filled with custom entry titles, the first <b>…</b> range in bold, and
 * each title as a colored link. Both buttons notify the optional listener and dismiss; only
 * confirm also calls MMKVUtils.saveAppNotice(false).
 */
package com.landefen.middleware

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.landefen.middleware.databinding.DialogAppNoticeBinding
import com.landefen.utils.BaseFragmentDialog
import com.landefen.utils.MMKVUtils
import com.landefen.utils.middleware.ApiUtilsFacade
import com.landefen.utils.middleware.WebViewFacade

class AppNoticeDialog : BaseFragmentDialog() {

    /**
     *  notice
     */
    private var mAppNotice: AppNotice? = null

    /**
     * Optional; when it is unset the buttons still dismiss, just without callbacks.
     */
    private var listener: OnOkClickListener? = null

    fun setOnClickConfirmListener(l: OnOkClickListener) {
        this.listener = l
    }

    /**
     * Called before dismissal: onYesclick after confirm, onCancelclick after cancel.
     */
    interface OnOkClickListener {
        fun onYesclick()
        fun onCancelclick()
    }

    private lateinit var binding: DialogAppNoticeBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogAppNoticeBinding.inflate(inflater, container, false)
        val bundle = arguments
        if (bundle != null) {
            // A missing "notice" entry leaves this null, which makes the dialog dismiss below.
            mAppNotice = bundle.getSerializable("notice") as AppNotice?
            val title = bundle.getString("title")
            val confirm_text = bundle.getString("confirm_text")
            val cancel_text = bundle.getString("cancel_text")
            // Each override applies only when non-empty, so the layout defaults stay for null or
            // blank strings.
            if (!TextUtils.isEmpty(title)) {
                binding.appNoticeTitle.text = title
            }
            if (!TextUtils.isEmpty(confirm_text)) {
                binding.appNoticeOk.text = confirm_text
            }
            if (!TextUtils.isEmpty(cancel_text)) {
                binding.appNoticeCancel.text = cancel_text
            }
        }
        // Without a notice there is nothing to show, so no view is returned.
        if (mAppNotice == null) {
            dismiss()
            return null
        }
        // This replaces any title taken from the "title" argument above.
        binding.appNoticeTitle.text = mAppNotice!!.title
        parseContentView(binding.appNoticeContent, mAppNotice!!.content)
        viewEvent()
        // Back press and outside touches are ignored; only the two buttons close the dialog.
        isCancelable = false
        return binding.root
    }


    private fun parseContentView(mContent: TextView, content: String) {
        // With no custom entries no placeholder is filled and no link is made; the bold span and
        // the text are still set.
        val customList = mAppNotice?.custom.orEmpty()
        // Each custom entry fills the next "[##]" in list order, so content needs one placeholder
        // per entry; e.g. "See [##] and [##]" with titles Terms and Privacy gives "See Terms and
        // Privacy".
        val stringBuilder = StringBuilder(content)
        for (custom in customList) {
            val indexof = stringBuilder.indexOf("[##]")
            stringBuilder.replace(indexof, indexof + 4, custom.title)
        }
        //将字符高亮
        val hightIndexOfKey = stringBuilder.indexOf("<b>")
        // the end index shifts back once the opening tag is removed
        var hightLastIndexOfKey = stringBuilder.indexOf("</b>") - "<b>".length
        // Example: "a<b>bc</b>d" gives start 1 and end 6 - 3 = 3, so "bc" in "abcd" is bold. Every
        // tag is removed, but only the first pair is styled.
        val resultText = stringBuilder
            .toString()
            .replace(
                "<b>",
                ""
            )
            .replace(
                "</b>",
                ""
            )
        // Clamps the end so setSpan never reaches past the text.
        if (hightLastIndexOfKey >= resultText.length) {
            hightLastIndexOfKey = resultText.length
        }
        val result = SpannableString(resultText)
        // No "<b>" gives a start of -1, and no "</b>" gives an end of -4, so either case skips
        // bolding.
        if (hightIndexOfKey >= 0 && hightLastIndexOfKey > hightIndexOfKey) {
            result.setSpan(
                StyleSpan(Typeface.BOLD),
                hightIndexOfKey,
                hightLastIndexOfKey,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
        }

        //将字符高亮
        for (custom in customList) {
            val key = custom.title!!
            // Spans cover the first match of the title, so a title that also appears earlier in
            // the text is styled at that earlier spot.
            val indexOfKey = result.indexOf(key)
            result.setSpan(
                ForegroundColorSpan(Color.parseColor("#FFFF675A")),
                indexOfKey,
                indexOfKey + key.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            result.setSpan(object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    // Drops the default link underline, so only the color marks the title.
                    ds.isUnderlineText = false
                }

                override fun onClick(widget: View) {
                    // The action picks which agreement URL WebViewFacade opens; for any other
                    // action the tap does nothing.
                    if (TextUtils.equals(custom.action, "user/service-agreement")) {
                        WebViewFacade.setTitle(custom.title)
                            .setNoReplaceUrl(ApiUtilsFacade.getApiUserServiceAgreement())
                            .show(requireActivity())
                    } else if (TextUtils.equals(custom.action, "user/privacy-agreement")) {
                        WebViewFacade.setTitle(custom.title)
                            .setNoReplaceUrl(ApiUtilsFacade.getApiUserPrivacyAgreement())
                            .show(requireActivity())
                    } else if (TextUtils.equals(custom.action, "user/host-agreement")) {
                        WebViewFacade.setTitle(custom.title)
                            .setNoReplaceUrl(ApiUtilsFacade.getApiUserHostAgreement())
                            .show(requireActivity())
                    }

                }
            }, indexOfKey, indexOfKey + key.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        mContent.movementMethod = LinkMovementMethod.getInstance()
        mContent.text = result
    }


    private fun viewEvent() {
        binding.appNoticeCancel.setOnClickListener {
            if (listener != null) {
                listener!!.onCancelclick()
            }
            dismiss()
        }
        binding.appNoticeOk.setOnClickListener {
            // Only confirm saves this; cancel leaves the stored value as it was.
            MMKVUtils.saveAppNotice(false)
            if (listener != null) {
                listener!!.onYesclick()
            }
            dismiss()
        }
    }


    override fun onStart() {
        dimAmount = 0.3f
        gravity = Gravity.CENTER
        super.onStart()
    }


}
