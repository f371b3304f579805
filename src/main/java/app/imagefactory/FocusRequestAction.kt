/*
 * Moves input focus to the given EditText whenever it is invoked.
 */
package app.imagefactory

import android.widget.EditText

class FocusRequestAction(val editText: EditText) : () -> Unit {
    override fun invoke() {
        editText.requestFocus()
    }
}
