/*
 * Resolves an optional string resource ID into the layout's error text. A null ID clears the error
 * and disables the error state, and a blank resource string also disables it.
 */
package app.banner

import android.content.res.Resources
import com.google.android.material.textfield.TextInputLayout

class ResourceErrorBinder(
    private val resources: Resources,
    private val layout: TextInputLayout
) : (Int?) -> Unit {
    override fun invoke(res: Int?) {
        val message = res?.let { resources.getString(it) }
        layout.error = message
        layout.isErrorEnabled = !(message.isNullOrBlank())
    }
}
