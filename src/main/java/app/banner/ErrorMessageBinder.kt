/*
 * Writes a string error into the layout and enables the error state only for non-blank text; null
 * or blank text turns it off.
 */
package app.banner

import com.google.android.material.textfield.TextInputLayout

class ErrorMessageBinder(
    private val layout: TextInputLayout
) : (String?) -> Unit {
    override fun invoke(str: String?) {
        layout.error = str
        layout.isErrorEnabled = !str.isNullOrBlank()
    }
}
