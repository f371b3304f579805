/*
 * Dialog button listener that runs the given action on any click, whatever dialog or button fired
 * it.
 */
package app.links

import android.content.DialogInterface

class ContinueClickListener(private val continueVerificationClicked: () -> Unit) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) = continueVerificationClicked()
}
