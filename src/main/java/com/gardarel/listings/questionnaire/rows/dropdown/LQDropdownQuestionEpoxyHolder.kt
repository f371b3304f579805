/*
 * An Epoxy model for a dropdown question. It fills an AutoCompleteTextView with the option names,
 * shows the option whose tag equals selectedOptionTagItem, and reports taps through
 * onItemSelectionChanged. When the matched option is a custom-answer type, a free-text field is
 * shown with its hint and stored text, and edits are sent to customTextChangedListener. The
 * holder's customTextWatcher keeps the attached watcher between binds.
 */
package com.gardarel.listings.questionnaire.rows.dropdown

import android.text.TextWatcher
import android.view.ViewParent
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.widget.doOnTextChanged
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.google.android.material.textfield.TextInputLayout
import com.gardarel.listings.R
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder
import com.gardarel.utils.ui.showKeyboard

internal class LQDropdownQuestionEpoxyHolder<T>(
  private val questionData: LQDropdownQuestionData<T>,
  private val selectedOptionTagItem: T? = null,
  private val onItemSelectionChanged: (T, String?) -> Unit,
  private val customTextChangedListener: ((T, String?) -> Unit)? = null,
) : EpoxyModelWithHolder<LQDropdownQuestionEpoxyHolder.ViewHolder>() {

  override fun bind(holder: LQDropdownQuestionEpoxyHolder.ViewHolder) {
    super.bind(holder)

    val resources = holder.view.resources

    // Finds the first option whose tag equals the selected tag. A null selected tag matches an
    // option whose tag is also null, and the result is null when nothing matches.
    val selectedOption = questionData.optionItems.firstOrNull { item ->
      item.tagObject == selectedOptionTagItem
    }

    holder.tvQuestionTitle.setText(questionData.titleRes)
    holder.tilSpinner.setHint(questionData.dropdownHint)
    // The adapter lists names in the same order as optionItems. That lets the click position below
    // index optionItems directly.
    holder.autoCompleteTextView.setAdapter(
      ArrayAdapter(
        holder.context,
        R.layout.dropdown_popup_menu_item,
        questionData.optionItems.map { it.name }
      )
    )
    // Passing false for filter shows the name without filtering the dropdown list down to that one
    // entry. With no match, the field's text is left as it was.
    selectedOption?.let {
      holder.autoCompleteTextView.setText(it.name, false)
    }
    // The listener only reports the tapped option's tag and its enteredCustomText. The custom
    // field changes only on a later bind.
    holder.autoCompleteTextView.setOnItemClickListener { _, _, position, _ ->
      val selectedItem = questionData.optionItems[position]

      onItemSelectionChanged.invoke(
        selectedItem.tagObject,
        selectedItem.enteredCustomText
      )
    }

    // The watcher of an earlier bind is always detached. Only a matched custom-answer option shows
    // the field and attaches a new one; every other case hides it, so edits to a hidden field do
    // not reach customTextChangedListener.
    holder.customTextWatcher?.let {
      holder.etCustomText.removeTextChangedListener(it)
    }
    holder.customTextWatcher = null

    if (selectedOption?.typeCustomAnswer == true) {
      holder.tilCustomText
        .isVisible = true
      holder.etCustomText.showKeyboard()

      // Without a hint resource, the field keeps whatever hint it already had.
      selectedOption.typeCustomAnswerHintRes?.let {
        holder.tilCustomText.setHint(it)
      }

      // The text is rewritten only when it differs, so a matching value does not reset the field.
      // The watcher is detached at this point, so this setText does not reach the listener.
      if (holder.etCustomText.text.toString() != selectedOption.enteredCustomText) {
        holder.etCustomText.setText(selectedOption.enteredCustomText)
      }

      // doOnTextChanged returns the watcher it adds, and it is stored so the next bind can remove
      // it. Null text is sent as "".
      holder.customTextWatcher = holder.etCustomText
        .doOnTextChanged { text, _, _, _ ->
          customTextChangedListener?.invoke(selectedOption.tagObject, text?.toString() ?: "")
        }
    } else {
      holder.tilCustomText
        .isVisible = false
    }
  }

  override fun getDefaultLayout(): Int {
    return R.layout.lq_dropdown_question_row
  }

  override fun createNewHolder(parent: ViewParent): ViewHolder {
    return ViewHolder()
  }

  override fun equals(other: Any?): Boolean {
    // Callbacks are not compared. questionData is a data class, so its title, hint and options are
    // compared field by field.
    if (other !is LQDropdownQuestionEpoxyHolder<*>) {
      return false
    }

    return this.questionData == other.questionData &&
      this.selectedOptionTagItem == other.selectedOptionTagItem
  }

  override fun hashCode(): Int {
    // A null selected tag adds 0 to the hash.
    return questionData.hashCode() * 31 +
      (selectedOptionTagItem?.hashCode() ?: 0)
  }

  class ViewHolder : KotlinEpoxyHolder() {
    val tvQuestionTitle by bind<TextView>(R.id.tvQuestionTitle)
    val tilSpinner by bind<TextInputLayout>(R.id.tilSpinner)
    val autoCompleteTextView by bind<AutoCompleteTextView>(R.id.autoCompleteTextView)

    val tilCustomText by bind<TextInputLayout>(com.gardarel.utils.R.id.tilCustomText)
    val etCustomText by bind<EditText>(com.gardarel.utils.R.id.etCustomText)

    var customTextWatcher: TextWatcher? = null
  }
}
