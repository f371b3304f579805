/*
 * Returns the Display for a context, choosing the lookup by platform level.
 */
package alerter

import android.content.Context
import android.os.Build
import android.view.Display
import android.view.WindowManager

class DisplayGetter(val context: Context) : () -> Display? {

    override fun invoke(): Display? {
        // From API 30 the context's own display is used; older levels fall back to the window
        // manager's default display.
        return if (Build.VERSION.SDK_INT >= 30) {
            context.display
        } else {
            val windowManager = context.applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            windowManager.defaultDisplay
        }
    }
}
