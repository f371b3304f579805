/*
 * Hands a backspace pressed in an empty EditText to the given callback and consumes it; every
 * other key passes through unhandled.
 */
package app.imagefactory

import android.view.KeyEvent
import android.view.View
import android.widget.EditText

class BackspaceKeyListener(private val editText: EditText, private val moveToPreviousEditText: () -> Unit) : View.OnKeyListener {
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
        // Only key-down counts, so one press fires the callback once.
        if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN && editText.text.isEmpty()) {
            moveToPreviousEditText()
            return true
        }

        return false
    }
}
