/*
 * Draws a dropdown question as an Epoxy row. bind sets the title, the hint and an adapter of
 * option names, then restores the current selection. When the selected option takes a typed
 * answer, it shows a custom-text field. Picks go through DropdownItemClickListener to
 * onOptionSelected, and typing in the field goes to onCustomTextChanged. The model keeps its own
 * TextWatcher so that a rebind, a bind after a previous model, and unbind can each remove it
 * before another is added, which keeps watchers from piling up on the recycled EditText.
 */
package app.question.dropdown

import android.text.TextWatcher
import android.view.View
import android.view.ViewParent
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.doOnTextChanged
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.google.android.material.textfield.TextInputLayout
import com.gardarel.js.R
import ui.epoxy.BaseEpoxyHolder
import com.gardarel.utils.ui.showKeyboard

class DropdownQuestionModel<T : Any>(
    val questionData: DropdownQuestionData<T>,
    val selectedValue: T?,
    val onOptionSelected: (T?, String) -> Unit,
    val onCustomTextChanged: ((T?, String) -> Unit)?
) : EpoxyModelWithHolder<DropdownQuestionModel.DropdownQuestionHolder>() {

    /**
     * Holds the watcher this model attached to etCustomText, so that exactly that one can be
     * removed later.
     */
    var boundTextWatcher: TextWatcher? = null

    override fun bind(holder: DropdownQuestionHolder) {
        val res = holder.view.resources
        val context = holder.context
        // When no option's tag equals selectedValue, the field text is left unchanged and the
        // custom-text field is hidden.
        val selectedOptionItem = questionData.optionItems.find { it.tagObject == selectedValue }
        holder.tvQuestionTitle.setText(questionData.titleRes)
        holder.tilSpinner.setHint(questionData.dropdownHint)
        holder.autoCompleteTextView.apply {
            setAdapter(
                ArrayAdapter(
                    context, R.layout.dropdown_popup_menu_item,
                    questionData.optionItems.map { it.name }
                )
            )
            // Passing false for filter keeps the popup from narrowing the list to the restored
            // name.
            selectedOptionItem?.name?.let { setText(it, false) }
            onItemClickListener = DropdownItemClickListener(this@DropdownQuestionModel)
        }
        if (selectedOptionItem?.typeCustomAnswer == true) {
            holder.tilCustomText.visibility = View.VISIBLE
            holder.etCustomText.showKeyboard()
            selectedOptionItem.typeCustomAnswerHintRes?.let(holder.tilCustomText::setHint)
            // The text is replaced only when it differs. This keeps the cursor in place while the
            // user types, and avoids firing the old watcher, which is still attached at this
            // point.
            if (holder.etCustomText.text.toString() != selectedOptionItem.enteredCustomText) {
                holder.etCustomText.setText(selectedOptionItem.enteredCustomText)
            }
            boundTextWatcher?.let(holder.etCustomText::removeTextChangedListener)
            // The callback captures this selection's tag, so each edit is reported against the
            // option shown.
            boundTextWatcher = holder.etCustomText.doOnTextChanged { text, _, _, _ ->
                onCustomTextChanged?.invoke(selectedOptionItem.tagObject, text?.toString() ?: "")
            }
        } else {
            holder.tilCustomText.visibility = View.GONE
            boundTextWatcher?.let(holder.etCustomText::removeTextChangedListener)
            boundTextWatcher = null
        }
    }

    /**
     * Epoxy passes the model that was previously bound to this holder, so that model's watcher is
     * removed here.
     */
    override fun bind(holder: DropdownQuestionHolder, previouslyBoundModel: EpoxyModel<*>) {
        (previouslyBoundModel as? DropdownQuestionModel<*>)?.let { previous ->
            previous.boundTextWatcher?.let(holder.etCustomText::removeTextChangedListener)
            previous.boundTextWatcher = null
        }
        // The default implementation calls bind(holder).
        super.bind(holder, previouslyBoundModel)
    }

    override fun unbind(holder: DropdownQuestionHolder) {
        boundTextWatcher?.let(holder.etCustomText::removeTextChangedListener)
        boundTextWatcher = null
        super.unbind(holder)
    }

    /**
     * The callbacks and the watcher are left out, so models that differ only in their lambdas
     * count as equal and are not rebound.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is DropdownQuestionModel<*>) return false
        if (questionData != other.questionData) return false
        if (selectedValue != other.selectedValue) return false
        return true
    }

    override fun hashCode(): Int {
        var result = questionData.hashCode()
        // Uses the same fields as equals, so equal models hash alike.
        result = 31 * result + (selectedValue?.hashCode() ?: 0)
        return result
    }

    override fun getDefaultLayout(): Int = R.layout.lq_dropdown_question_row

    override fun createNewHolder(parent: ViewParent) = DropdownQuestionHolder()

    /**
     * Each view is looked up by its id in the row layout.
     */
    class DropdownQuestionHolder : BaseEpoxyHolder() {
        val tvQuestionTitle by bindView<TextView>(R.id.tvQuestionTitle)
        val tilSpinner by bindView<TextInputLayout>(R.id.tilSpinner)
        val autoCompleteTextView by bindView<AutoCompleteTextView>(
            R.id.autoCompleteTextView
        )
        val tilCustomText by bindView<TextInputLayout>(R.id.tilCustomText)
        val etCustomText by bindView<EditText>(R.id.etCustomText)
    }
}
