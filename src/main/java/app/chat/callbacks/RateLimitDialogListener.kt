/*
 * Dialog button handler that asks the app coordinator to open an external app with the rate-limit
 * title string, then cancels the dialog.
 */
package app.chat.callbacks

import android.content.DialogInterface
import com.gardarel.chat.dialog.ChatDialogFragment
import com.gardarel.js.R

class RateLimitDialogListener(private val fragment: ChatDialogFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, which: Int) {
        fragment.run {
            appCoordinator.openExternalApp(requireActivity(), getString(R.string.messageRateLimitTitle))
        }
        dialogInterface.cancel()
    }
}
