/*
 * Shows account management in a WebView under a tinted toolbar and connects the page to native
 * code. onCreate sets up the view and its web clients, writes the view model's access token into
 * the page's localStorage, clears cookies through CookieRemovalCallback, then observes the view
 * model's navigationEvents. WebMessageBridge's postMessage, marked for JavaScript, turns page
 * messages into an analytics event or into OpenBrowser/Close events on that LiveData. Camera
 * requests from the page are granted at once or held in pendingPermissionRequest while
 * cameraPermissionLauncher asks. File-picker results return through onActivityResult to
 * filePathCallback.
 */
package com.gardarel.earnings.embeddedstripe.accountmgmt

import analytics.AnalyticsEvent
import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.gardarel.authentication.authprovider.ActivityNavigationHandler
import com.gardarel.authentication.authprovider.NavigationClickListener
import com.gardarel.earnings.R
import com.gardarel.repositories.network.bff.HostResourcesChecklistItem
import com.gardarel.utils.DrawableUtils
import com.gardarel.utils.PermissionHelper
import coordinator.AppCoordinator
import dagger.hilt.android.AndroidEntryPoint
import databinding.AccountMgmtBinding
import javax.inject.Inject
import org.json.JSONException
import org.json.JSONObject

@AndroidEntryPoint
class EmbeddedStripeAcctMgmtActivity : BaseAccountMgmtActivity() {
    lateinit var binding: AccountMgmtBinding

    val viewModel: AccountMgmtViewModel by viewModels()

    @Inject
    lateinit var permissionHelper: PermissionHelper

    /**
     * Holds the page's camera request while the system permission prompt runs; it is set only by
     * handlePermissionRequest.
     */
    var pendingPermissionRequest: PermissionRequest? = null

    companion object {
        fun handlePermissionRequest(
            activity: EmbeddedStripeAcctMgmtActivity,
            request: PermissionRequest,
        ) {
            with(activity.permissionHelper) {
                // If CAMERA is already held, every resource the page asked for is granted at once.
                // Otherwise the request is stored first, so it exists by the time the launcher's
                // callback runs.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) ==
                    PackageManager.PERMISSION_GRANTED
                ) {
                    request.grant(request.resources)
                } else {
                    activity.pendingPermissionRequest = request
                    activity.cameraPermissionLauncher.launch(Manifest.permission.CAMERA, null)
                }
            }
        }

        fun openWindowRequestInBrowser(
            activity: EmbeddedStripeAcctMgmtActivity,
            view: WebView,
        ) {
            try {
                // The hit test's extra holds the URL of the touched element. If it is null,
                // Uri.parse throws NullPointerException, which is only logged, and no browser
                // opens.
                val hitTestResult = view.hitTestResult

                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(hitTestResult.extra))
                view.context.startActivity(intent)
            } catch (e: NullPointerException) {
                Log.d(
                    "ExampleAppTag",
                    "openWindowRequestInBrowser: $e",
                )
            }
        }
    }

    /**
     * This is a field initializer so it runs during construction, before the activity starts, as
     * registerForActivityResult requires.
     */
    val cameraPermissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        PermissionResultCallback(this),
    )

    @Inject
    lateinit var accountRepository: AppCoordinator
    /**
     * This is the WebView's pending file-chooser answer. It is nulled after each reply so one
     * request never gets two answers.
     */
    var filePathCallback: ValueCallback<Array<Uri>>? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Result of the file chooser opened for the web view
            321 -> {
                // On success the chooser intent is parsed into URIs. Any other result passes null,
                // which tells the page its file request was cancelled.
                if (resultCode == Activity.RESULT_OK) {
                    filePathCallback?.onReceiveValue(
                        WebChromeClient.FileChooserParams.parseResult(resultCode, data)
                    )
                    filePathCallback = null
                } else {
                    filePathCallback?.onReceiveValue(null)
                    filePathCallback = null
                }
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = AccountMgmtBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        title = resources.getString(R.string.account_mgmt_title)
        binding.toolbar.apply {
            setNavigationIcon(R.drawable.ic_back_arrow)
            setBackgroundColor(resources.getColor(R.color.neighbor_pink))
            // The tint is applied only after the icon is set, since navigationIcon is null until
            // then.
            navigationIcon?.let { DrawableUtils.applyTint(it, this@EmbeddedStripeAcctMgmtActivity) }
            setTitleTextAppearance(binding.root.context, R.style.ToolbarTitleText)
            setNavigationOnClickListener(NavigationClickListener(this@EmbeddedStripeAcctMgmtActivity, 1))
        }
        window.statusBarColor = resources.getColor(R.color.neighbor_pink)

        // Both web clients get this activity so they can reach its launchers, callbacks and
        // companion helpers.
        val accountMgmtWebViewClient = AccountMgmtWebViewClient(this)
        binding.webView.apply {
            webViewClient = accountMgmtWebViewClient
            webChromeClient = AccountMgmtWebChromeClient(this@EmbeddedStripeAcctMgmtActivity)
            with(settings) {
                javaScriptEnabled = true
                domStorageEnabled = true
                allowFileAccess = true
                javaScriptCanOpenWindowsAutomatically = true
                setSupportMultipleWindows(true)
            }

            // The token's value is read once, here, so later changes to accessToken are not copied
            // into localStorage.
            val jsCode = "javascript:window.localStorage.setItem('Access-Token', '${viewModel.accessToken.value}');"
            binding.webView.evaluateJavascript(jsCode, null)

            val cookieManager = CookieManager.getInstance()
            // Cookies are cleared before anything else, and further steps are left to
            // CookieRemovalCallback, which gets the manager, this activity and the WebView.
            cookieManager.removeAllCookies(CookieRemovalCallback(cookieManager, this@EmbeddedStripeAcctMgmtActivity, this))
        }

        viewModel.navigationEvents.observe(
            this,
            ActivityNavigationHandler(
                this,
                1,
            ),
        )
    }

    class WebMessageBridge(val activity: EmbeddedStripeAcctMgmtActivity) {

        @JavascriptInterface
        @Throws(JSONException::class)
        fun postMessage(messageJson: String) {
            // "bankConnected" is a plain string rather than JSON, so it is matched before parsing.
            // Otherwise JSONObject would throw on it.
            val viewModelRef = activity.viewModel
            if (messageJson == "bankConnected") {
                val bankConnectedEvent = AnalyticsEvent.BankConnectedEvent(
                    HostResourcesChecklistItem.ChecklistItemCTA.BANK_ACCOUNT.param,
                )
                viewModelRef.analytics.track(bankConnectedEvent, false)
                return
            }
            // Any other message must be JSON with a "message" key. Malformed text or a missing key
            // throws JSONException out of postMessage.
            val json = JSONObject(messageJson)
            val jsonMessage = json.getString("message")

            if (jsonMessage == "openBrowser") {
                val url = json.getString("url")
                // getString never returns null, so this only screens out an empty URL:
                // {"message":"openBrowser","url":""} does nothing.
                if (!url.isNullOrEmpty()) {
                    // postValue is used because JavaScript interface calls arrive on a WebView
                    // background thread, not the main thread.
                    viewModelRef.navigationEvents.postValue(
                        AccountMgmtViewModel.NavigationEvent.OpenBrowser(url)
                    )
                }
            } else if (jsonMessage == "close") {
                // Message values other than "openBrowser" and "close" are ignored silently.
                viewModelRef.navigationEvents.postValue(AccountMgmtViewModel.NavigationEvent.Close)
            }
        }
    }
}
