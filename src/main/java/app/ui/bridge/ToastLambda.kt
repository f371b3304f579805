/*
 * Function object that shows each received message as a short toast, using the debug activity as
 * its context.
 */
package app.ui.bridge

import android.widget.Toast
import com.gardarel.android.ui.debug.DebugActivity

internal class ToastLambda(private val activity: DebugActivity) : (String) -> Unit {
  override fun invoke(message: String) {
    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
  }
}
