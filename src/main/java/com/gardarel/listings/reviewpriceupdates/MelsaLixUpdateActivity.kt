/*
 * Hosts a WebView that loads the URL from the "extra_url" extra and lets the page send JSON
 * messages through a JavaScript object named "androidApp". WebMessageBridge turns those messages
 * into ExternalBrowserViewModel events, and setupObservers passes the events to ReviewEventLambda.
 * onCreate injects first, then binds the layout, then configures and loads the WebView, then
 * starts observing. The view model is created lazily on first use and rejects a missing or blank
 * URL.
 */
package com.gardarel.listings.reviewpriceupdates

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.webkit.JavascriptInterface
import androidx.lifecycle.ViewModelProvider
import app.melsalix.viewmodel.ExternalBrowserViewModel
import app.melsalix.viewmodel.FunctionObserver
import app.melsalix.viewmodel.JsConsoleChromeClient
import app.valrivan.PageFinishedClient
import app.melsalix.viewmodel.ReviewEventLambda
import app.melsalix.viewmodel.ReviewViewModelFactory
import com.gardarel.listings.databinding.ActivityReviewPricingUpdateBinding
import app.navigation4.Navigator
import app.review.UserPreferences
import androidx.activity.ComponentActivity
import com.gardarel.js.R
import javax.inject.Inject
import org.json.JSONException
import org.json.JSONObject
import dagger.android.AndroidInjection

class MelsaLixUpdateActivity : ComponentActivity() {

    private val viewModel: ExternalBrowserViewModel by lazy {
        val url = intent.extras?.getString("extra_url") ?: ""
        // The first access is in setupMapView during onCreate, so an absent or blank extra makes
        // the screen fail to start.
        if (url.isBlank()) throw IllegalArgumentException("Url for review pricing cannot be null")
        // ViewModelProvider reuses an instance already in this activity's store, so the factory
        // only runs when none exists yet.
        ViewModelProvider(
            this,
            ReviewViewModelFactory(this,url)
        )[ExternalBrowserViewModel::class.java]
    }

    private lateinit var binding: ActivityReviewPricingUpdateBinding

    @Inject
    lateinit var eventTracker: UserPreferences

    @Inject
    lateinit var appCoordinator: Navigator

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {

        // Injection runs before super.onCreate so the injected fields are set before any lifecycle
        // work starts.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        val root = layoutInflater.inflate(R.layout.activity_review_pricing_update, null, false)
        binding = ActivityReviewPricingUpdateBinding.bind(root)
        setContentView(binding.root)
        setupMapView()
        setupObservers()
    }

    override fun onResume() {
        super.onResume()

    }

    /**
     * Because super is not called, the system back key does nothing on this screen.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        // Disallow back Press
    }

    // Receives the messages the loaded page posts to "androidApp".
    class WebMessageBridge(private val activity: MelsaLixUpdateActivity) {
        /**
         * WebView calls this off the main thread, which is why events are posted rather than set.
         * Malformed JSON or a missing "message" key throws JSONException. For example,
         * {"message":"openBrowser","url":""} posts nothing, and any message other than
         * "openBrowser" or "close" is ignored.
         */
        @JavascriptInterface
        @Suppress("unused")
        @Throws(JSONException::class)
        fun postMessage(messageJson: String) {
            val message = JSONObject(messageJson)
            if (message.getString("message") == "openBrowser") {
                val url = message.getString("url")
                if (url.isNotEmpty()){
                    activity.viewModel.events.postValue(ExternalBrowserViewModel.ExternalBrowserEvent.OpenExternalBrowser(url))
                }
            }else if(message.getString("message") == "close"){
                activity.viewModel.events.postValue(ExternalBrowserViewModel.ExternalBrowserEvent.CloseEvent)
            }
        }
    }

    private fun setupObservers() {
        viewModel.events.observe(this, FunctionObserver(ReviewEventLambda(this)))
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupMapView() {
        binding.webView.apply {
            this.webViewClient = PageFinishedClient()
            this.webChromeClient = JsConsoleChromeClient()
            settings.javaScriptEnabled = true
            settings.javaScriptCanOpenWindowsAutomatically = true
            settings.domStorageEnabled = true
            // The object is registered before loadUrl so the first page loaded can already reach
            // "androidApp".
            addJavascriptInterface(WebMessageBridge(this@MelsaLixUpdateActivity), "androidApp")
            Log.d("AppLogTag", "setupMapView:  ${viewModel.externalUrl ?: ""}")
            loadUrl(viewModel.externalUrl ?: "")
        }
    }
}
