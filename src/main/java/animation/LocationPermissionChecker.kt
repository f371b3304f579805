/*
 * Reports whether the app holds location permission, checked against the activity it was
 * constructed with.
 */
package animation

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.gardarel.android.ui.home.MainActivity

class LocationPermissionChecker(context: MainActivity) {

    private val context: Context = context

    fun hasLocationPermission(): Boolean {
        // Either grant is enough; because of the short-circuit ||, the coarse check only runs when
        // fine location is denied.
        return ContextCompat.checkSelfPermission(
            this.context,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
            this.context,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }
}
