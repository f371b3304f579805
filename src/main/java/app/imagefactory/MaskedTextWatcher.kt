package app.imagefactory

import android.text.Editable
import android.text.TextWatcher
import strings.StringUtils

internal class MaskedTextWatcher(private val mask: String) : TextWatcher {

    private var isApplyingMask = false
    private var isDeleting = false

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        // Replacing more than is added counts as deleting, which skips masking.
        isDeleting = count > after
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // no op
    }

    override fun afterTextChanged(s: Editable) {
        // Prevent infinite loops and only perform this action when something was added, not deleted
        if (isApplyingMask || isDeleting) {
            return
        }

        // The append and insert below re-enter this watcher; the flag makes those calls return
        // early.
        isApplyingMask = true
        val editableLength = s.length

        if (editableLength < mask.length) {
            when {
                // With mask "##-##", text "12" gets "-" appended.
                mask[editableLength] != PLACEHOLDER_CHARACTER -> {
                    // add in a character where there is a match
                    s.append(mask[editableLength])
                }
                // Guards the next branch from reading mask index -1.
                StringUtils.isEmpty(s) -> {
                    // Do nothing
                }
                // With mask "##-##", text "123" becomes "12-3".
                mask[editableLength - 1] != PLACEHOLDER_CHARACTER -> {
                    // add in any additional masked characters, at the current length only
                    s.insert(editableLength - 1, mask, editableLength - 1, editableLength)
                }
            }
        }

        isApplyingMask = false
    }

    companion object {
        const val PLACEHOLDER_CHARACTER = '#'
    }
}
