/*
 * Runnable that detaches an Alert from its parent ViewGroup and then notifies the alert's hide
 * listener.
 */
package alerter

import android.util.Log
import android.view.ViewGroup

class AlertRemover(val alert: Alert) : Runnable {

    override fun run() {
        try {
            // A detached alert is left alone and no listener fires; if removal throws, the error
            // is logged and onHide is skipped.
            if (alert.parent != null) {
                try {
                    (alert.parent as ViewGroup).removeView(alert)
                    alert.onHideListener?.onHide()
                } catch (e: Exception) {
                    Log.e(AlertRemover::class.java.simpleName, "Cannot remove from parent layout")
                }
            }
        } catch (e: Exception) {
            Log.e(AlertRemover::class.java.simpleName, Log.getStackTraceString(e))
        }

    }
}
