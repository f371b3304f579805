package chatui

import android.content.DialogInterface

/** Closes the dialog whose button was pressed. */
class CloseDialogListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
