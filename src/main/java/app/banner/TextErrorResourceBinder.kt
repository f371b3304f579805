/*
 * Looks up the error message by resource ID and shows it on the layout. A null ID gives a null
 * message, which clears the error and disables the error state.
 */
package app.banner

import android.content.res.Resources
import com.google.android.material.textfield.TextInputLayout

class TextErrorResourceBinder(
    private val resources: Resources,
    private val layout: TextInputLayout
) : (Int?) -> Unit {
    override fun invoke(res: Int?) {
        val message = res?.let { resources.getString(it) }
        layout.error = message
        layout.isErrorEnabled = !message.isNullOrBlank()
    }
}
