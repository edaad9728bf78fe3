/*
 * Shows a notice that cannot be cancelled, built from the "notice" AppNotice argument plus
 * optional title and button texts. OK saves false through MMKVUtils, Cancel does not, and both
 * call the listener if one is set, then dismiss. When the notice has custom entries,
 * parseContentView fills each "[##]" placeholder with a custom title in list order. It then bolds
 * one <b>…</b> range and makes each title a coloured, underline-free link that opens an agreement
 * page in MyWebView. Without custom entries the tags are only stripped.
 */
package com.landefen.vika.chat.modules.me.widget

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
import com.landefen.utils.BaseFragmentDialog
import com.landefen.utils.MMKVUtils
import com.landefen.vika.chat.customview.webview.MyWebView
import com.landefen.vika.chat.model.AppNotice
import com.landefen.vika.chat.model.Custom
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.databinding.DialogAppNoticeBinding

class AppNoticeDialog : BaseFragmentDialog() {


    private var mAppNotice: AppNotice? = null
    private var binding: DialogAppNoticeBinding? = null

    fun setOnClickConfirmListener(l: OnOkClickListener) {
        listener = l
    }

    private var listener: OnOkClickListener? = null

    interface OnOkClickListener {
        fun onYesclick()
        fun onCancelclick()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogAppNoticeBinding.inflate(inflater, container, false)
        val arguments = arguments
        arguments?.apply {
            mAppNotice = getSerializable("notice") as AppNotice?
            val title = getString("title")
            val ok = getString("confirm_text")
            val cancel = getString("cancel_text")
            title?.let {
                if (!TextUtils.isEmpty(it)) {
                    binding!!.appNoticeTitle.text = it
                }
            }
            ok?.let {
                if (!TextUtils.isEmpty(it)) {
                    binding!!.appNoticeOk.text = it
                }
            }
            cancel?.let {
                if (!TextUtils.isEmpty(it)) {
                    binding!!.appNoticeCancel.text = it
                }
            }
        }
        // Without a notice the dialog closes at once, and returning null creates no content view.
        if (null == mAppNotice) {
            dismiss()
            return null
        }
        // Overwrites any title taken from the arguments, since a notice is always present at this
        // point.
        binding!!.appNoticeTitle.text = mAppNotice!!.title
        parseContentView(binding!!.appNoticeContent, mAppNotice!!.content)
        binding!!.appNoticeCancel.setOnClickListener {
            if (null != listener) {
                listener!!.onCancelclick()
            }
            dismiss()
        }
        binding!!.appNoticeOk.setOnClickListener {
            // Only the OK path writes this flag, so cancelling leaves the stored value as it was.
            MMKVUtils.saveAppNotice(false)
            if (null != listener) {
                listener!!.onYesclick()
            }
            dismiss()
        }
        // Back presses and outside touches no longer close the dialog; only the two buttons do.
        isCancelable = false

        return binding!!.root
    }

    private fun parseContentView(mContent: TextView, content: String) {
        // No custom list means no placeholders to fill and no links, so the text is shown plain
        // without its tags.
        if (null == mAppNotice?.custom) {
            mContent.text = content.replace("<b>", "").replace("</b>", "")
            return
        }
        val list = mAppNotice!!.custom
        val builder = StringBuilder(content)
        list?.run {
            for (custom in this) {
                // Each pass fills the first remaining placeholder. Example: "Read [##] and [##]"
                // with titles A and B becomes "Read A and B".
                val index = builder.indexOf("[##]")
                builder.replace(index, index + "[##]".length, custom.title)
            }
        }

        // Assumes one <b>...</b> pair; the start index is still right after removing the tags, but
        // the end index still counts the 3-char "<b>", so it is shifted back by that length.
        var mIndex = builder.indexOf("<b>")
        val eIndex = builder.indexOf("</b>")

        val targetStr = builder.toString().replace("<b>", "").replace("</b>", "")

        // Example: "ab<b>cd</b>" becomes "abcd", start 2, raw end 7 shifted to 4.
        val end = eIndex - "<b>".length

        val style = SpannableString(targetStr)

        // Bold is applied only when a <b> tag was found and the shifted end lies after the start.
        if (mIndex >= 0 && end > mIndex) {
            style.setSpan(StyleSpan(Typeface.BOLD), mIndex, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }

        list?.run {
            for (custom in this) {
                // The span lands on the first place the title occurs in the stripped text, which
                // may be earlier than where the placeholder was.
                val index = targetStr.indexOf(custom.title)
                style.setSpan(
                    ForegroundColorSpan(Color.parseColor("#FFFF675A")),
                    index,
                    index + custom.title.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                val mClickableSpan: ClickableSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // Each of the three known action strings maps to one ApiUtils agreement
                        // URL; any other action does nothing on click.
                        if (TextUtils.equals(custom.action, "user/service-agreement")) {
                            MyWebView.getInstance()
                                .setTitle(custom.title)
                                .setNoReplaceUrl(ApiUtils.apiUserServiceAgreement)
                                .show(activity)
                        } else if (TextUtils.equals(custom.action, "user/privacy-agreement")) {
                            MyWebView.getInstance()
                                .setTitle(custom.title)
                                .setNoReplaceUrl(ApiUtils.apiUserPrivacyAgreement)
                                .show(activity)
                        } else if (TextUtils.equals(custom.action, "user/host-agreement")) {
                            MyWebView.getInstance()
                                .setTitle(custom.title)
                                .setNoReplaceUrl(ApiUtils.apiUserHostAgreement)
                                .show(activity)
                        }
                    }

                    // super is not called, so the default link colour and underline are skipped,
                    // and the ForegroundColorSpan colour shows instead.
                    override fun updateDrawState(ds: TextPaint) {
                        ds.isUnderlineText = false
                    }
                }
                style.setSpan(
                    mClickableSpan,
                    index,
                    index + custom.title.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }
        // ClickableSpan clicks reach onClick only with a movement method such as
        // LinkMovementMethod.
        mContent.movementMethod = LinkMovementMethod.getInstance()
        mContent.text = style
    }

    override fun onStart() {
        dimAmount = 0.3f
        gravity = Gravity.CENTER
        super.onStart()
    }

}
