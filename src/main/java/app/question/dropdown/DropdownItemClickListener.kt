/*
 * Passes a dropdown pick to the owning model's onOptionSelected, with the chosen option's tag and
 * its entered custom text.
 */
package app.question.dropdown

import android.view.View
import android.widget.AdapterView

class DropdownItemClickListener<T : Any>(val row: DropdownQuestionModel<T>) :
    AdapterView.OnItemClickListener {
    override fun onItemClick(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        // The position indexes optionItems directly, because the adapter lists option names in
        // that same order.
        val optionData = row.questionData.optionItems[position]
        row.onOptionSelected.invoke(
            optionData.tagObject, optionData.enteredCustomText
        )
    }
}
