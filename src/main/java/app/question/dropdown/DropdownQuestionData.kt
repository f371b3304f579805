/*
 * Holds a dropdown question's title resource, a hint resource that defaults to a space-type
 * prompt, and its options.
 */
package app.question.dropdown

import app.layout.SelectionOptionData
import com.gardarel.js.R

data class DropdownQuestionData<T : Any>(
    val titleRes: Int,
    val dropdownHint: Int = R.string.select_a_space_type,
    val optionItems: List<SelectionOptionData<T>>
) {
    override fun toString(): String {
        // The text uses an LQ prefix rather than the class's own name.
        return "LQDropdownQuestionData(titleRes=$titleRes, dropdownHint=$dropdownHint, optionItems=$optionItems)"
    }
}
