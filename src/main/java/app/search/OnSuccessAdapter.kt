/*
 * Wraps a plain function as a Tasks success listener and passes the result straight through.
 */
package app.search

import com.google.android.gms.tasks.OnSuccessListener

internal class OnSuccessAdapter(
    private val callback: (Any?) -> Unit
) : OnSuccessListener<Any?> {

    override fun onSuccess(result: Any?) {
        callback(result)
    }

}
