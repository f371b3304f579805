/*
 * A click listener that collects the text field's value and two optional dates, then submits them
 * through the rendering's onSubmit.
 */
package app.inquiry.generic

import android.view.View
import com.google.android.material.textfield.TextInputLayout
import fields.DateField
import app.governmentid.PassportNfcConfirmDetailsSubmit

internal class SubmitClickListener(
    private val rendering: PassportNfcRendering,
    private val trailingIconInput: TextInputLayout?,
    private val dateOfBirthInputField: DateField?,
    private val owner: PassportNfcRendering,
    private val expirationDateInputField: DateField?,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // If the layout, its edit text or the text is missing, an empty string is used. A missing
        // date field yields null, and present ones are parsed by owner.parseDate.
        val text = trailingIconInput?.editText?.text?.toString() ?: ""
        rendering.onSubmit(
            PassportNfcConfirmDetailsSubmit(
                text,
                dateOfBirthInputField?.let { owner.parseDate(it) },
                expirationDateInputField?.let { owner.parseDate(it) }
            )
        )
    }
}
