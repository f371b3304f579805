/*
 * Debug activity that shows an embedded map page in a WebView and has a screenshot button.
 * onCreate inflates the binding, sets up the WebView and then loads the page.
 */
package com.gardarel.android.ui.debug

import android.os.Bundle
import base.BaseActivity
import app.ui.bridge.AppWebViewClient
import app.ui.bridge.ScreenClickListener
import databinding.ActivityMapPocBinding

class MapPOCActivity: BaseActivity() {

    lateinit var binding: ActivityMapPocBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMapPocBinding.inflate(layoutInflater)
        setContentView(binding.root)


        // History and cache are cleared before setup, so the page loads fresh instead of from a
        // cached copy.
        binding.webView.run {
            clearHistory()
            clearCache(true)
            webViewClient = AppWebViewClient()
            // JavaScript, automatic window opening and DOM storage are switched on before loadUrl,
            // so the page has them from its first load.
            settings.javaScriptEnabled = true
            settings.javaScriptCanOpenWindowsAutomatically = true
            settings.domStorageEnabled = true

            loadUrl("https://map-embed.example/embed/powerHostMap")

        }

        binding.btnScreenshot.setOnClickListener(ScreenClickListener(this@MapPOCActivity, 0))
    }
}
