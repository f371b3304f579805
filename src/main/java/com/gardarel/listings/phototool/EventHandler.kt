/*
 * Turns each PhotoToolAction emitted by the view model into a side effect on the
 * PhotoToolActivity: navigating back, calling into the loaded web page, loading the page, showing
 * a toast, or returning a result and finishing.
 */
package com.gardarel.listings.phototool

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import com.gardarel.listings.phototool.PhotoToolViewModel.PhotoToolAction
import photocache.JsResultCallback

class EventHandler(private val activity: PhotoToolActivity) : Function1<PhotoToolAction, Unit> {
    override fun invoke(event: PhotoToolAction) {
        when (event) {
            PhotoToolAction.Idle -> {
                activity.onBackPressed()
            }
            is PhotoToolAction.InitializePhotoTool -> {
                // A missing shape is passed as the JavaScript literal null, so the call stays
                // valid; the photo string is placed inside single quotes.
                val shape = event.photoShapeJson ?: "null"
                val js = "javascript:initPhotoHighlightTool('${event.encodedPhoto}', $shape);"
                activity.binding.webView.evaluateJavascript(js, JsResultCallback())
            }
            is PhotoToolAction.LoadMapPage -> {
                // Shares webViewLoaded with onCreate so the page is loaded at most once per
                // activity instance.
                if (!activity.webViewLoaded) {
                    activity.binding.webView.loadUrl(event.url)
                    activity.webViewLoaded = true
                }
            }
            is PhotoToolAction.ToastMessage -> {
                Toast.makeText(activity, event.message, Toast.LENGTH_SHORT).show()
            }
            is PhotoToolAction.SetResultAndGoBack -> {
                // These extra keys are the ones PhotoToolContract.parseResult reads back.
                val resultIntent = Intent().apply {
                    putExtra("ListingId", event.listingId)
                    putExtra("OriginalPhoto", event.originalPhoto)
                    putExtra("UpdatedPhoto", event.updatedPhoto)
                    putExtra("PhotoShape", event.shape)
                    putExtra("PhotoFile", event.filePath)
                    putExtra("SaveAsCopy", event.saveAsCopy)
                }

                activity.setResult(Activity.RESULT_OK, resultIntent)
                activity.finish()
            }
        }
    }
}
