/*
 * Adapts a LocationUpdateHandler to a Play services OnSuccessListener and passes each result to
 * the handler unchanged, including null.
 */
package app.search.factories

import android.location.Location
import com.google.android.gms.tasks.OnSuccessListener

class FunctionSuccessListener(locationHandler: LocationUpdateHandler) : OnSuccessListener<Location?> {
    val function: (Location?) -> Unit = locationHandler

    override fun onSuccess(it: Location?) {
        function.invoke(it)
    }
}
