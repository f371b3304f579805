/*
 * Closes the given fragment's hosting activity when any dialog button is clicked, whichever button
 * it was.
 */
package app.lordelin.ui

import android.content.DialogInterface
import com.gardarel.chat.lordelin.LordeLinFragment

internal class FinishActivityListener(
    private val fragment: LordeLinFragment
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.requireActivity().finish()
    }
}
