/*
 * Hosts a WebView page whose URL, title, toolbar visibility and events all come from
 * EmbeddedWebPageViewModel. setupWebView clears old cookies and sets fresh accessToken and userId
 * cookies before loading the built URL. The page reaches native code through the "androidApp"
 * JavaScript bridge, whose messages are handed to the main thread. Camera requests from the page
 * are granted only for the loaded page's origin, and any pending request is parked until the
 * system prompt answers. Back presses and the toolbar arrow both go through showExitConfirmation.
 */
package com.gardarel.neighborutils.embeddedweb

import android.Manifest
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebView

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.net.toUri

import com.gardarel.listings.questionnaire.vehiclemap.AppWebViewClient
import com.gardarel.neighborutils.R
import com.gardarel.neighborutils.embeddedweb.bottomsheets.ExitConfirmationSheet
import com.gardarel.repositories.SessionStore
import com.gardarel.utils.ActivityCallbackHelper
import com.gardarel.utils.PermissionHelper
import com.gardarel.utils.applyNavigationIconTint
import com.gardarel.utils.extractSpaceId

import app.AppCoordinator
import app.AppEventNotifier
import dagger.hilt.android.AndroidEntryPoint
import databinding.EmbeddedWebPageBinding
import events.SpaceViewedEvent
import javax.inject.Inject
import logging.Logger

@AndroidEntryPoint
class EmbeddedWebPageActivity : AppCompatActivity() {

    @Inject
    lateinit var store: SessionStore

    @Inject
    lateinit var appConfig: AppCoordinator

    @Inject
    lateinit var logger: Logger

    @Inject
    lateinit var permissionHelper: PermissionHelper


    @Inject
    lateinit var connectivityMonitor: AppEventNotifier


    lateinit var binding: EmbeddedWebPageBinding


    /**
     * Holds the page's request while the system camera prompt is open; it is set in
     * handlePermissionRequest and handed to PermissionResultHandler when the result arrives.
     */
    private var pendingPermissionRequest: PermissionRequest? = null
    var filePathCallback: ValueCallback<Array<Uri>>? = null


    val callbackHelper = ActivityCallbackHelper(this) { finish() }

    /**
     * Lazy, so binding is read only on first use, after onCreate has assigned it; earlier access
     * would throw UninitializedPropertyAccessException.
     */
    val webView by lazy { binding.webView }

    val viewModel: EmbeddedWebPageViewModel by viewModels(
        extrasProducer = { EmbeddedWebPageViewModel.creationExtras(this) },
    )

    /**
     * Registered as a property initializer so registration happens before the activity is started,
     * as the Activity Result API requires.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
    ) { isGranted ->
        with(PermissionResultHandler(pendingPermissionRequest = pendingPermissionRequest)) {
            handlePermissionResult(isGranted)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = EmbeddedWebPageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        viewModel.title.observe(this) { title ->
            binding.toolbar.title = title
        }

        val toolbar = binding.toolbar
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        toolbar.setBackgroundColor(toolbar.resources.getColor(R.color.white))

        toolbar.navigationIcon?.applyNavigationIconTint(this)

        toolbar.setTitleTextAppearance(binding.root.context, R.style.Themes_Neighbor_TextAppearance_H3)

        // The arrow uses the same exit path as system back, so both behave identically.
        toolbar.setNavigationOnClickListener { showExitConfirmation() }

        viewModel.toolbarVisible.observe(this) { isVisible ->
            binding.toolbar.visibility = if (isVisible) View.VISIBLE else View.GONE
        }

        // The callback is enabled, so system back never finishes the activity directly;
        // showExitConfirmation decides.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                showExitConfirmation()
            }
        })

        window.statusBarColor = resources.getColor(R.color.white)

        setupWebView()

        // Dismiss and Close both finish the activity, and ShowConfirmation reuses the back flow;
        // other events, such as UtilityBillUploaded, fall to the empty branch here.
        viewModel.events.observe(this) { event ->
            when (event) {
                is EmbeddedWebPageViewModel.Event.Dismiss,
                is EmbeddedWebPageViewModel.Event.Close -> {
                    finish()
                }

                is EmbeddedWebPageViewModel.Event.ShowConfirmation -> {
                    showExitConfirmation()
                }

                else -> {}
            }
        }
    }

    /**
     * Only SpaceInfoMode asks before leaving, and the sheet's callback finishes the activity;
     * every other mode finishes at once.
     */
    fun showExitConfirmation() {
        val isFromSpace = viewModel.mode is EmbeddedWebMode.SpaceInfoMode
        if (isFromSpace) {
            ExitConfirmationSheet {
                finish()
            }.show(supportFragmentManager, "ExitConfirmationSheet")

        } else {
            finish()
        }

    }


    fun setupWebView() {
        val webView = binding.webView


        webView.webViewClient = AppWebViewClient(this, 1)


        // FLAG_DEBUGGABLE is a bit in the flags mask, so remote WebView inspection is switched on
        // only for debuggable builds.
        if ((0 != (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE))) {
            WebView.setWebContentsDebuggingEnabled(true)
        }

        webView.webChromeClient = EmbeddedWebChromeClient(this)

        // Enable JavaScript and other settings
        with(webView.settings) {
            javaScriptEnabled = true

            domStorageEnabled = true

            // Enable file access for file:// URLs
            allowFileAccess = true
            allowContentAccess = true
            javaScriptCanOpenWindowsAutomatically = true
            setSupportMultipleWindows(true)
        }

        // Page scripts call window.androidApp.postMessage(json) to reach WebMessageBridge.
        webView.addJavascriptInterface(WebMessageBridge(this), "androidApp")


        // A missing token becomes an empty string, so the check below treats it the same as an
        // absent one.
        val accessToken = viewModel.store.getAccessToken() ?: ""
        val userId = viewModel.store.getUserId()

        val cookieManager = CookieManager.getInstance()


        // Cookies are set only when both values are usable; for example, userId 0 with any token
        // takes the else branch and loads the page without them.
        if (userId != 0 && accessToken.isNotEmpty()) {
            // removeAllCookies finishes asynchronously, so the new cookies are set and the page is
            // loaded inside its callback, after the old session's cookies are gone. If buildUrl
            // returns null, nothing loads.
            cookieManager.removeAllCookies {
                viewModel.buildUrl()?.let { url ->
                    cookieManager.setCookie(url, "accessToken=$accessToken")
                    cookieManager.setCookie(url, "userId=$userId")
                    webView.loadUrl(url)
                }
            }
        } else {
            Log.d("NeighborAppTag", "setupEmbeddedView:  Skipping cookie because userId is 0 or accessToken is empty")
            cookieManager.removeAllCookies {
                viewModel.buildUrl()?.let { url -> webView.loadUrl(url) }
            }
        }

    }


    /**
     * Runs on every resume, so returning to this screen logs SpaceViewedEvent again whenever the
     * URL yields a space id.
     */
    override fun onResume() {
        super.onResume()
        val url = viewModel.buildUrl()
        url?.toUri()?.let { it ->
            it.extractSpaceId()?.let { spaceId -> logger.logEvent(SpaceViewedEvent(spaceId)) }
        }
    }

    @Suppress("DEPRECATION")
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 100 with RESULT_OK is reported as UtilityBillUploaded. Setting value
        // directly is valid here because onActivityResult runs on the main thread.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            viewModel.events.value = EmbeddedWebPageViewModel.Event.UtilityBillUploaded
        }
    }

    companion object {

        /**
         * A page from another origin is denied outright. If camera permission is already held,
         * every requested resource is granted; otherwise the request is parked and the system
         * prompt is launched, and permissionLauncher's callback completes it.
         */
        fun handlePermissionRequest(activity: EmbeddedWebPageActivity, request: PermissionRequest) {

            if (!isFromLoadedPage(activity, request.origin)) {
                request.deny()
                return
            }

            val permissionHelper = activity.permissionHelper
            if (ContextCompat.checkSelfPermission(permissionHelper.context, Manifest.permission.CAMERA) ==
                PackageManager.PERMISSION_GRANTED
            ) {
                request.grant(request.resources)
            } else {
                activity.pendingPermissionRequest = request
                activity.permissionLauncher.launch(Manifest.permission.CAMERA)

            }
        }

        private fun isFromLoadedPage(activity: EmbeddedWebPageActivity, origin: Uri?): Boolean {
            val page = activity.viewModel.buildUrl()?.toUri() ?: return false
            if (origin == null || page.host.isNullOrEmpty()) return false
            return page.scheme.equals(origin.scheme, ignoreCase = true) &&
                page.host.equals(origin.host, ignoreCase = true) &&
                page.port == origin.port
        }


        /**
         * The link under the last touch comes from the hit test. Uri.parse throws
         * NullPointerException when the hit test has no extra, and that case is only logged.
         */
        fun openWindowRequestInBrowser(view: WebView, activity: EmbeddedWebPageActivity) {
            try {
                val result = view.hitTestResult
                val uri = Uri.parse(result.extra)
                view.context.startActivity(Intent(Intent.ACTION_VIEW, uri))

            } catch (e: NullPointerException) {
                Log.d("NeighborAppTag", "openWindowRequestInBrowser: $e")
            }

        }

    }

    /**
     * JavascriptInterface methods run on a WebView background thread, so each message is posted to
     * the UI thread before it is handled.
     */
    class WebMessageBridge(private val activity: EmbeddedWebPageActivity) {
        @JavascriptInterface
        fun postMessage(messageJson: String) {
            activity.runOnUiThread {
                activity.handleWebMessageReceived(messageJson)
            }
        }
    }
}
