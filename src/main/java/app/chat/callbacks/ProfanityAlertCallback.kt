/*
 * Reveals the host fragment's profanity card whenever called, whatever the Boolean value. About
 * 2000 ms later, it runs a ShutdownOrEncoderRunnable, built with the host and argument 2, on the
 * main thread.
 */
package app.chat.callbacks

import android.os.Handler
import android.os.Looper
import android.view.View
import com.gardarel.chat.dialog.ChatDialogFragment
import app.runnables.ShutdownOrEncoderRunnable

/** Shows the profanity alert card and posts a delayed follow-up runnable. */
class ProfanityAlertCallback(private val fragment: ChatDialogFragment) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        val host = fragment
        val profanityAlertCard: View = host.binding.profanity.root
        profanityAlertCard.visibility = View.VISIBLE
        Handler(Looper.getMainLooper()).postDelayed(ShutdownOrEncoderRunnable(host, 2), 2000)
    }
}
