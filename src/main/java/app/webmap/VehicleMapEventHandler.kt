/*
 * Handles view model events for the vehicle map fragment. LoadUrl puts the event's URL into the
 * web view, and GoBack hands off to the activity's back handling.
 */
package app.webmap

import com.gardarel.listings.questionnaire.vehiclemap.LQVehicleMapFragment

class VehicleMapEventHandler(private val fragment: LQVehicleMapFragment) {
    operator fun invoke(event: VehicleMapViewModel.Event) {
        when (event) {
            // the url is loaded only once
            is VehicleMapViewModel.Event.LoadUrl -> {
                // isRestored is shared with VehicleMapUrlLoader, so whichever path loads a URL
                // first blocks every later load.
                if (!fragment.isRestored) {
                    fragment.binding.webView.loadUrl(event.url)
                    fragment.isRestored = true
                }
            }
            VehicleMapViewModel.Event.GoBack -> fragment.requireActivity().onBackPressed()
        }
    }
}
