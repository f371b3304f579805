package photocache

import android.webkit.WebView
import android.webkit.WebViewClient
import com.gardarel.listings.phototool.PhotoToolActivity

/** Once the tool's page has loaded, the photo (when cached) is handed to it. */
class PhotoToolWebViewClient(private val activity: PhotoToolActivity) : WebViewClient() {
    override fun onPageFinished(view: WebView, url: String) {
        activity.viewModel.isDirty = true
        activity.viewModel.publishInitializeState()
    }
}
