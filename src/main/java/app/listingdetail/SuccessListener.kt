/*
 * Adapts a Kotlin callback into a Play services task success listener, passing the result straight
 * through.
 */
package app.listingdetail

import com.google.android.gms.tasks.OnSuccessListener

internal class SuccessListener(private val callback: (Any?) -> Unit) : OnSuccessListener<Any?> {

    override fun onSuccess(result: Any?) {
        callback.invoke(result)
    }
}
