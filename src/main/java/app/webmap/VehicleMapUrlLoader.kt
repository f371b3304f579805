/*
 * Loads the URL carried by a map state into the fragment's web view. Only Url content yields a
 * URL, and any other content does nothing. The isRestored flag is shared with
 * VehicleMapEventHandler, so after either path loads a URL, no later URL is loaded.
 */
package app.webmap

import com.gardarel.listings.questionnaire.vehiclemap.LQVehicleMapFragment

class VehicleMapUrlLoader(private val fragment: LQVehicleMapFragment) {
    operator fun invoke(state: VehicleMapViewModel.MapState) {
        val urlString = state.content.let {
            when (it) {
                is VehicleMapViewModel.MapContent.Url -> it.url
                else -> null
            }
        }
        if (urlString != null) {
            // the url is loaded only once
            if (!fragment.isRestored) {
                fragment.binding.webView.loadUrl(urlString)
                fragment.isRestored = true
            }
        }
    }
}
