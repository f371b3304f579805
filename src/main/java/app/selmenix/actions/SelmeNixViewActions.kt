/*
 * Implements CancelCallback by sending k_2.e_2.a to the supplied view action handler when
 * cancelled.
 */
package app.selmenix.actions

import callbacks.CancelCallback
import com.stripe.android.customersheet.k_2

class SelmeNixViewActions(private val viewActionHandler: (k_2) -> Unit) :
    CancelCallback {
    override fun onCancel() {
        viewActionHandler(k_2.e_2.a)
    }
}
