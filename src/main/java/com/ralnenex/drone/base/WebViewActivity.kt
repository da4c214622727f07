/*
 * Shows a page in a WebView under a toolbar title, both read from the extras that start puts in
 * the intent; the back button finishes the activity.
 */
package com.ralnenex.drone.base

import android.content.Context
import android.content.Intent
import android.view.View
import com.ralnenex.drone.databinding.ActivityWebViewBinding

class WebViewActivity : BaseActivity() {

    companion object {
        private const val BUNDLE_KEY_URL = "key_url"
        private const val BUNDLE_KEY_TITLE = "key_title"

        @JvmStatic
        fun start(context: Context, url: String, title: String) {
            val intent = Intent(context, WebViewActivity::class.java)
                .putExtra(BUNDLE_KEY_URL, url)
                .putExtra(BUNDLE_KEY_TITLE, title)
            context.startActivity(intent)
        }
    }

    /**
     * Inflated on first use, which is the getContentView call in BaseActivity.onCreate.
     */
    val binding by lazy { ActivityWebViewBinding.inflate(layoutInflater) }

    override fun getContentView(): View? = binding.root

    override fun initViews() {
        binding.toolbar.backButton.setOnClickListener { finish() }
        val title = intent.getStringExtra(BUNDLE_KEY_TITLE) ?: ""
        binding.toolbar.titleText.text = title
        loadWebPage()
    }

    fun loadWebPage() {
        val settings = binding.webView.settings
        settings.javaScriptEnabled = true
        // Read from the intent on each call rather than stored, so every call loads the current
        // intent's URL.
        val url = intent.getStringExtra(BUNDLE_KEY_URL) ?: ""
        binding.webView.loadUrl(url)
    }

    override fun initData() {
    }
}
