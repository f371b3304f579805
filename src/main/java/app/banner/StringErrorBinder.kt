/*
 * Shows the given string as the layout's error and enables the error state only when the string is
 * non-blank; null or blank disables it.
 */
package app.banner

import com.google.android.material.textfield.TextInputLayout

class StringErrorBinder(
    private val layout: TextInputLayout
) : (String?) -> Unit {
    override fun invoke(str: String?) {
        layout.error = str
        layout.isErrorEnabled = !str.isNullOrBlank()
    }
}
