/*
 * Hosts a web page that lets the user highlight a region of a listing photo, with a Compose
 * overlay that can show a loading spinner. onCreate wires the WebView, restores or loads the page,
 * and routes the view model's actions to EventHandler. The page talks back through JsBridge, whose
 * postMessage writes the annotated image to a temporary JPEG and hands it with the shape points to
 * the view model. The view model's overlayLoading flag gates JsBridge so one message is handled at
 * a time, and webViewLoaded is shared with EventHandler so the page is loaded at most once per
 * instance.
 */
package com.gardarel.listings.phototool

import app.analytics.Logger
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import bindings.PhotoToolBinding
import com.gardarel.js.R
import com.gardarel.listings.phototool.PhotoToolViewModel.PhotoToolAction
import com.gardarel.listings.phototool.PhotoToolViewModel.ScreenState
import com.gardarel.models.PhotoShapePointsNetworkModel
import com.gardarel.repositories.network.listing.ListingRepository
import com.squareup.moshi.Moshi
import dagger.android.AndroidInjection
import io.ListingCreationGroup
import io.Screen
import io.ScreenGroup
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.links.UrlBuilder
import org.json.JSONObject
import app.photocache.ImageCache
import photocache.PhotoToolChromeClient
import app.photocache.PhotoToolComposable
import app.photocache.PhotoToolViewModelFactory
import photocache.PhotoToolWebViewClient
import theme.modalBackground

class PhotoToolActivity : AppCompatActivity() {

    @Inject
    lateinit var logger: Logger

    @Inject
    lateinit var presenterHelper: UrlBuilder

    @Inject
    lateinit var listingRepository: ListingRepository

    @Inject
    lateinit var navigator: ImageCache

    @Inject
    lateinit var jsonParser: Moshi

    /**
     * Set once the page has been loaded or restored from saved state; EventHandler's LoadMapPage
     * branch checks and sets it too.
     */
    var webViewLoaded = false

    lateinit var binding: PhotoToolBinding
    /**
     * Created on first access through ViewModelProvider, so the same instance survives
     * configuration changes; JsBridge and StateRenderer reach it through this property.
     */
    val viewModel: PhotoToolViewModel by lazy {
        ViewModelProvider(this, PhotoToolViewModelFactory(this))[PhotoToolViewModel::class.java]
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the @Inject fields are ready before anything
        // else uses them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        val root = layoutInflater.inflate(R.layout.activity_photo_tool, null, false)
        val composeView = root.findViewById<ComposeView>(R.id.composeView)
            ?: throw NullPointerException("Missing required view with ID: " +
                root.resources.getResourceName(R.id.composeView))
        val webView = root.findViewById<WebView>(R.id.webView)
            ?: throw NullPointerException("Missing required view with ID: " +
                root.resources.getResourceName(R.id.webView))

        binding = PhotoToolBinding(root as ConstraintLayout, composeView, webView)
        setContentView(binding.root)

        binding.webView.apply {
            webViewClient = PhotoToolWebViewClient(this@PhotoToolActivity)
            webChromeClient = PhotoToolChromeClient()
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // The page reaches JsBridge.postMessage as androidApp; JavaScript must be enabled for
            // both this bridge and the evaluateJavascript calls.
            addJavascriptInterface(JsBridge(this@PhotoToolActivity), "androidApp")
            overScrollMode = View.OVER_SCROLL_NEVER
        }

        // restoreState returns null when the saved bundle cannot be restored, in which case the
        // page is loaded fresh below.
        savedInstanceState?.getBundle(WEB_VIEW_STATE_KEY)?.let {
            if (binding.webView.restoreState(it) != null) webViewLoaded = true
        }

        val url = viewModel.getHighlightToolUrl()
        if (!webViewLoaded) {
            binding.webView.loadUrl(url)
            webViewLoaded = true
        }

        // Actions are delivered only while this activity is at least started, since it is the
        // lifecycle owner.
        viewModel.actions.observe(this, EventHandler(this))

        binding.composeView.setContent {
            PhotoToolComposable(this)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The WebView history goes into its own nested bundle under WEB_VIEW_STATE_KEY, which
        // onCreate reads back.
        outState.putBundle(WEB_VIEW_STATE_KEY, Bundle().also { bundle ->
            binding.webView.saveState(bundle)
        })
    }

    override fun onResume() {
        super.onResume()
        // The screen group depends on the launch intent's isEditMode extra; parseIntent throws if
        // the intent carries no OriginalPhoto.
        logger.trackScreen(Screen(
            screenName = "listing photo tool",
            screenGroup = if (PhotoToolContract.IntentParser.parseIntent(intent).isEditMode) {
                ScreenGroup("edit listing")
            } else {
                ListingCreationGroup(1)
            }
        ))
    }

    @Composable
    fun renderContent(state: ScreenState) {
        // While loading, a full-screen box with a no-op click handler covers the area with a
        // half-transparent background, so taps on it are consumed.
        if (state.showOverlayLoading) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .clickable(onClick = EmptyAction)
                    .background(MaterialTheme.colorScheme.modalBackground.copy(alpha = 0.5f))
            ) {
                CircularProgressIndicator(modifier = Modifier
                    .align(Alignment.Center)
                    .size(40.dp))
            }
        }
    }

    // Receives messages posted by the photo tool web page
    class JsBridge(private val activity: PhotoToolActivity) {
        /**
         * Claimed by the first message to get past the overlay check and cleared on the UI thread,
         * so a second message arriving before the posted overlayLoading value lands is dropped.
         */
        private val startPending = AtomicBoolean(false)
        /**
         * Called by the WebView on a background thread rather than the main thread, which is why
         * every LiveData update here uses postValue.
         */
        @JavascriptInterface
        fun postMessage(messageJson: String) {
            activity.viewModel.apply {
                // A message that arrives while the overlay is showing or while another message
                // holds the pending flag is ignored, not queued.
                if (overlayLoading.value == true || !startPending.compareAndSet(false, true)) return
                overlayLoading.postValue(true)
                activity.runOnUiThread { startPending.set(false) }

                // The message must be JSON with a string message field naming the action, for
                // example {"message":"close"}.
                val jsonMessage = JSONObject(messageJson)
                val action = jsonMessage.getString("message")

                when (action) {
                    "done" -> {
                        if (jsonMessage.has("annotatedImage")) {
                            // The rest of the string after pngPrefix is decoded as Base64 image
                            // bytes.
                            val annotatedImage = jsonMessage.getString("annotatedImage").removePrefix(pngPrefix)
                            var outputFile: File?
                            try {
                                val base64Decode = Base64.decode(annotatedImage, Base64.DEFAULT)
                                val image = BitmapFactory.decodeByteArray(base64Decode, 0, base64Decode.size)
                                val bos = ByteArrayOutputStream()
                                // Re-encoded as JPEG at full quality (100) before being written
                                // out.
                                image.compress(Bitmap.CompressFormat.JPEG, 100, bos)
                                val bitmapData = bos.toByteArray()

                                // createTempFile adds random characters between prefix and suffix,
                                // so photoId 42 gives a name like listing_photo_42_1234567890.jpeg
                                // in the default temporary directory.
                                outputFile = File.createTempFile("listing_photo_${originalPhoto.photoId}_", ".jpeg")

                                FileOutputStream(outputFile).use {
                                    it.write(bitmapData)
                                }

                            } catch (e: IOException) {
                                e.printStackTrace()
                                // A failed write leaves no file, which takes the toast branch
                                // below.
                                outputFile = null
                            }

                            // The points field, itself a JSON string, is parsed into the shape
                            // model passed on with the file.
                            val photoShapePointsNetworkModel = moshi.adapter(PhotoShapePointsNetworkModel::class.java).fromJson(jsonMessage.getString("points"))
                            if (outputFile != null) {
                                // Saving runs in viewModelScope, and this branch does not clear
                                // overlayLoading itself.
                                viewModelScope.launch {
                                    savePhotoShape(photoShapePointsNetworkModel, outputFile)
                                }
                            } else {
                                actions.postValue(PhotoToolAction.ToastMessage("Unable to save image"))
                                overlayLoading.postValue(false)
                            }
                        } else {
                            throw IllegalStateException("annotatedImage not found in photo tool")
                        }
                    }

                    "close" -> {
                        // Idle makes EventHandler navigate back out of the tool.
                        actions.postValue(PhotoToolAction.Idle)
                        overlayLoading.postValue(false)
                    }

                    "error" -> {
                        // Error and unknown actions are only logged; clearing overlayLoading lets
                        // the page send another message.
                        logger.logDebug("PhotoToolPresenter Error action: $action")
                        overlayLoading.postValue(false)
                    }

                    else -> {
                        logger.logDebug("PhotoToolPresenter Unknown action: $action")
                        overlayLoading.postValue(false)
                    }
                }
            }
        }
    }

    companion object {
        private const val WEB_VIEW_STATE_KEY = "webViewState"
    }
}
