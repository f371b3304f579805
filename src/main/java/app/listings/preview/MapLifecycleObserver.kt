/*
 * Forwards each lifecycle event of the observed owner to the matching MapView method, so the map
 * view is created, started, resumed, paused, stopped and destroyed along with that owner.
 */
package app.listings.preview

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.maps.MapView

class MapLifecycleObserver(val mapView: MapView) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // A new empty Bundle is passed, so no saved map state is restored.
            Lifecycle.Event.ON_CREATE -> mapView.onCreate(Bundle()) // Initialize map
            Lifecycle.Event.ON_START -> mapView.onStart()
            Lifecycle.Event.ON_RESUME -> mapView.onResume()
            Lifecycle.Event.ON_PAUSE -> mapView.onPause()
            Lifecycle.Event.ON_STOP -> mapView.onStop()
            Lifecycle.Event.ON_DESTROY -> mapView.onDestroy()
            else -> throw IllegalStateException()
        }
    }
}
