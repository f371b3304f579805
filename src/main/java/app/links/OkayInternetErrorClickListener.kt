/*
 * Closes an error dialog when one of its buttons is tapped.
 */
package app.links

import android.content.DialogInterface

class OkayInternetErrorClickListener : DialogInterface.OnClickListener {
    /**
     * which is ignored, so any button dismisses.
     */
    override fun onClick(dialog: DialogInterface, which: Int) = dialog.dismiss()
}
