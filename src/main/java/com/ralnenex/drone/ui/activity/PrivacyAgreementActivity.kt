/*
 * Lists the privacy pages: the privacy policy, the user agreement, the personal information the
 * app collects and the personal information it shares. Each row opens its page in WebViewActivity;
 * the two lists are sections of the privacy policy page.
 */
package com.ralnenex.drone.ui.activity

import android.view.View
import com.ralnenex.drone.R
import com.ralnenex.drone.base.BaseActivity
import com.ralnenex.drone.base.WebViewActivity

class PrivacyAgreementActivity : BaseActivity() {

    override fun getContentView(): View =
        layoutInflater.inflate(R.layout.activity_privacy_agreement, null)

    override fun initViews() {
        openOnClick(R.id.fl_privacy_policy, "file:///android_asset/web/privacyPolicy.html", "隐私政策")
        openOnClick(R.id.fl_user_agreement, "file:///android_asset/web/userAgreement.html", "用户协议")
        openOnClick(R.id.fl_personal_list, "file:///android_asset/web/privacyPolicy.html#personal_list", getString(R.string.personal_list))
        openOnClick(R.id.fl_shared_personal_list, "file:///android_asset/web/privacyPolicy.html#shared_personal_list", getString(R.string.shared_personal_list))
    }

    private fun openOnClick(id: Int, url: String, title: String) {
        findViewById<View>(id).setOnClickListener { WebViewActivity.start(this, url, title) }
    }

    override fun initData() {
    }
}
