package app.reservation

import android.content.DialogInterface

/** A dialog button that just cancels the dialog. */
class DialogCancelClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.cancel()
    }
}
