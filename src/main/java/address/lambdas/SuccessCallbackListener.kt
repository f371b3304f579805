/*
 * Adapts a Kotlin callback to a Play services OnSuccessListener, passing each success result
 * through unchanged.
 */
package address.lambdas

import com.google.android.gms.tasks.OnSuccessListener

internal class SuccessCallbackListener(private val callback: (Any?) -> Unit): OnSuccessListener<Any?> {

    override fun onSuccess(settingsResponse: Any?) {
        callback.invoke(settingsResponse)
    }
}
