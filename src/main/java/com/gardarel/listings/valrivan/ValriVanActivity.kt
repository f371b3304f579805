/*
 * Shows the page named by the "extra_url" extra in a WebView and maps the JSON messages that page
 * sends through the "androidApp" object onto ValriVanViewModel events. setupObservers hands those
 * events to ValriVanEventHandler. onCreate injects dependencies, binds the layout, configures and
 * loads the WebView, and then starts observing. The view model is built lazily on first access and
 * refuses a missing or blank URL.
 */
package com.gardarel.listings.valrivan

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.webkit.JavascriptInterface
import androidx.lifecycle.ViewModelProvider
import app.valrivan.PageFinishedClient
import app.valrivan.FunctionObserver
import app.valrivan.LoggingWebChromeClient
import app.valrivan.ValriVanEventHandler
import app.valrivan.ValriVanViewModel
import app.valrivan.ValriVanViewModelFactory
import com.gardarel.listings.databinding.ActivityReviewInstantBookBinding
import app.navigation4.Navigator
import app.review.UserPreferences
import androidx.activity.ComponentActivity
import com.gardarel.js.R
import javax.inject.Inject
import org.json.JSONException
import org.json.JSONObject
import dagger.android.AndroidInjection

class ValriVanActivity : ComponentActivity() {

    private val viewModel: ValriVanViewModel by lazy {
        val url = intent.extras?.getString("extra_url") ?: ""
        // First reached in setupMapView, so a blank or absent extra makes onCreate throw.
        if (url.isBlank()) throw IllegalArgumentException("Url for review instant book cannot be null")
        ViewModelProvider(
            this,
            ValriVanViewModelFactory(this, url)
        )[ValriVanViewModel::class.java]
    }

    private lateinit var binding: ActivityReviewInstantBookBinding

    @Inject
    lateinit var eventTracker: UserPreferences

    @Inject
    lateinit var appCoordinator: Navigator

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {

        // Injection comes before super.onCreate so the injected fields exist before lifecycle work
        // begins.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        val root = layoutInflater.inflate(R.layout.activity_review_instant_book, null, false)
        binding = ActivityReviewInstantBookBinding.bind(root)
        setContentView(binding.root)
        setupMapView()
        setupObservers()
    }

    override fun onResume() {
        super.onResume()

    }

    /**
     * Because super is not called, the back key has no effect here.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        // Disallow back Press
    }

    // Receives the messages the loaded page posts to "androidApp".
    class WebMessageBridge(private val activity: ValriVanActivity) {
        @JavascriptInterface
        @Suppress("unused")
        @Throws(JSONException::class)
        fun postMessage(messageJson: String) {
            val message = JSONObject(messageJson)
            when (message.getString("message")) {
                "success" -> {
                    activity.viewModel.events.postValue(
                        ValriVanViewModel.ReviewEvent.Close)
                }
                "cancel" -> {
                    activity.viewModel.events.postValue(
                        ValriVanViewModel.ReviewEvent.Close)
                }
                "openBrowser" -> {
                    val url = message.getString("url")
                    if (url.isNotEmpty()){
                        activity.viewModel.events.postValue(ValriVanViewModel.ReviewEvent.OpenExternalBrowser(url))
                    }
                }
                "listings tab" -> {
                    activity.viewModel.events.postValue(ValriVanViewModel.ReviewEvent.Submitted)
                }
            }
        }
    }

    private fun setupObservers() {
        viewModel.events.observe(this, FunctionObserver(0, ValriVanEventHandler(this)))
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupMapView() {
        binding.webView.apply {
            this.webViewClient = PageFinishedClient()
            this.webChromeClient = LoggingWebChromeClient()
            settings.javaScriptEnabled = true
            settings.javaScriptCanOpenWindowsAutomatically = true
            settings.domStorageEnabled = true
            // The object is added before loadUrl so the first loaded page can call "androidApp".
            addJavascriptInterface(WebMessageBridge(this@ValriVanActivity), "androidApp")
            Log.d("AppLogTag", "setupMapView:  ${viewModel.embeddedUrl ?: ""}")
            loadUrl(viewModel.embeddedUrl ?: "")
        }
    }
}
