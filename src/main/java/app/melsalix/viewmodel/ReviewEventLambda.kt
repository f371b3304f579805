/*
 * Handles browser screen events for the update activity. A close event finishes the activity, and
 * an open event passes the URL to its app coordinator as a deep link.
 */
package app.melsalix.viewmodel

import android.net.Uri
import com.gardarel.listings.reviewpriceupdates.MelsaLixUpdateActivity

@Suppress("NOTHING_TO_INLINE")
class ReviewEventLambda(private val activity: MelsaLixUpdateActivity) : Function1<ExternalBrowserViewModel.ExternalBrowserEvent, Unit> {
    override fun invoke(event: ExternalBrowserViewModel.ExternalBrowserEvent) {
        with(activity) {
            // CloseEvent is a singleton object, so `==` matches it.
            if (event == ExternalBrowserViewModel.ExternalBrowserEvent.CloseEvent) {
                finish()
            } else if (event is ExternalBrowserViewModel.ExternalBrowserEvent.OpenExternalBrowser) {
                appCoordinator.openDeepLinkUri(this, Uri.parse(event.url), null)
            }
        }
    }
}
