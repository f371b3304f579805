/*
 * Click listener that ignores clicks arriving within intervalMillis of the last accepted one,
 * timed on the monotonic elapsed-realtime clock.
 */
package app.banner

import android.os.SystemClock
import android.view.View

class DebouncedClickListener(
    private val intervalMillis: Long,
    private val action: () -> Unit
) : View.OnClickListener {
    private var lastClickTime = 0L

    override fun onClick(view: View) {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime < intervalMillis) {
            return
        }
        action()
        // The time is read after action returns, so a slow action lengthens the ignored window.
        lastClickTime = SystemClock.elapsedRealtime()
    }
}
