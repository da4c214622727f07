/*
 * Full-screen privacy consent dialog that turns two bracketed titles in the agreement text into
 * tappable links, each opening a bundled HTML page in WebViewActivity. The first 《…》 pair links to
 * the privacy policy and the last pair to the user agreement. Agreeing records key_privacy as true
 * in MmkvStore and closes the dialog. Disagreeing leaves it open and shows DisagreementDialog on
 * top as a child fragment. It cannot be closed by touching outside.
 */
package com.ralnenex.drone.ui.dialog

import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import app.util2.MmkvStore
import com.ralnenex.drone.R
import com.ralnenex.drone.base.WebViewActivity
import com.ralnenex.drone.databinding.DialogPrivacyAgreementBinding
import com.ralnenex.drone.widget.DisagreementDialog
import com.jallaza.common.base.BaseDialogFragment

/**
 * @Description 隐私协议
 */

class PrivacyAgreementDialog : BaseDialogFragment() {

    private val binding by lazy {
        DialogPrivacyAgreementBinding.inflate(layoutInflater)
    }

    override fun createContentView(): View {
        return binding.root
    }

    override fun initContent() {
        val content = resources.getString(R.string.account_privacy_agreement_content)
        val span = SpannableString(content)

        // 添加隐私协议点击事件
        val privacyAgreementSpan = ForegroundColorSpan(resources.getColor(R.color.color_34b5e3))
        // The range comes from the first 《 and the first 》, and the +1 makes the end exclusive so
        // the closing bracket is included. For "A《B》C《D》" this gives 1 to 4, which covers 《B》. The
        // text must contain a bracket pair, because otherwise the start is -1 and setSpan throws.
        val startIndex1 = span.indexOf("《")
        val endIndex1 = span.indexOf("》") + 1
        span.setSpan(privacyAgreementSpan, startIndex1, endIndex1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)

        val privacyClickSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebViewActivity.start(activity!!,"file:///android_asset/web/privacyPolicy.html","隐私政策")
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Drops the default link underline while keeping the rest of the link styling.
                ds.isUnderlineText = false
            }
        }
        span.setSpan(privacyClickSpan, startIndex1, endIndex1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)

        // 添加用户协议点击事件
        val path = "file:///android_asset/web/userAgreement.html"
        val title = "用户协议"
        val userAgreementSpan = ForegroundColorSpan(resources.getColor(R.color.color_34b5e3))
        // lastIndexOf picks the final pair, so for "A《B》C《D》" the range is 5 to 8. If the text has
        // only one pair, both links cover the same range.
        val startIndex2 = span.lastIndexOf("《")
        val endIndex2 = span.lastIndexOf("》") + 1
        span.setSpan(userAgreementSpan, startIndex2, endIndex2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        val clickSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebViewActivity.start(activity!!,path , title)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }
        span.setSpan(clickSpan, startIndex2, endIndex2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // LinkMovementMethod routes taps on the text to the ClickableSpan handlers.
        binding.policyText.movementMethod = LinkMovementMethod.getInstance()
        binding.policyText.text = span

        binding.tvPrivacyDisagree.setOnClickListener(this::onDisagreeClick)
        binding.tvPrivacyAgree.setOnClickListener(this::onAgreeClick)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            setBackgroundDrawableResource(R.drawable.shape_et_bkg_0)
            attributes = attributes.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
        dialog?.setCanceledOnTouchOutside(false)
    }

    /**
     * 不同意，弹出确认框
     */
    private fun onDisagreeClick(view: View) {
        DisagreementDialog().show(childFragmentManager,"DisagreementDialog")
    }

    /**
     * 同意
     */
    private fun onAgreeClick(view: View) {
        MmkvStore.putBoolean("key_privacy", true)
        dismiss()
    }
}
