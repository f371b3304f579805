/*
 * An Epoxy model that shows a text field with a hint and some stored text, and passes each edit to
 * onTextChanged. Each bind detaches the watcher that an earlier bind put on the same holder, sets
 * the stored text, and then attaches a new watcher. The ViewHolder's textWatcher field carries
 * that watcher from one bind to the next on a recycled view.
 */
package com.gardarel.listings.questionnaire.rows

import android.text.Editable
import android.text.TextWatcher
import android.view.ViewParent
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.gardarel.listings.R
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder

internal class LQTextInputQuestionEpoxyHolder(
  private val hintTextRes: Int,
  private val existingText: String?,
  private val onTextChanged: (String) -> Unit,
  private val singleLine: Boolean = false,
) : EpoxyModelWithHolder<LQTextInputQuestionEpoxyHolder.ViewHolder>() {

  override fun bind(holder: ViewHolder) {
    super.bind(holder)

    val resources = holder.view.resources

    holder.tilCustomText.setHint(hintTextRes)

    // The old watcher is removed before setText. This stops the stored text from firing an earlier
    // row's callback, and stops watchers from piling up on a reused view.
    holder.textWatcher?.let { holder.etCustomText.removeTextChangedListener(it) }
    holder.etCustomText.setText(existingText)
    // The new watcher is added only after setText, so the stored text itself never reaches
    // onTextChanged. Only the user's later edits do.
    val watcher = object : TextWatcher {
      override fun afterTextChanged(s: Editable?) {}

      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // A null sequence is reported as "", so the callback always gets a non-null string.
        onTextChanged.invoke(s?.toString() ?: "")
      }
    }
    // The watcher is kept on the holder so that the next bind can detach it.
    holder.textWatcher = watcher
    holder.etCustomText.addTextChangedListener(watcher)

    holder.etCustomText.setSingleLine(singleLine)
  }

  // Equality only considers the hint, not the entered text or callback.
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false
    if (!super.equals(other)) return false

    other as LQTextInputQuestionEpoxyHolder

    return hintTextRes == other.hintTextRes
  }

  override fun hashCode(): Int {
    var result = super.hashCode()
    // Only hintTextRes is mixed into the hash, which matches the fields that equals compares.
    result = 31 * result + hintTextRes
    return result
  }

  override fun getDefaultLayout(): Int {
    return R.layout.lq_text_input_question_row
  }

  override fun createNewHolder(parent: ViewParent): ViewHolder {
    return ViewHolder()
  }

  class ViewHolder : KotlinEpoxyHolder() {
    val tilCustomText by bind<TextInputLayout>(R.id.tilCustomText)
    val etCustomText by bind<TextInputEditText>(R.id.etCustomText)
    var textWatcher: TextWatcher? = null
  }
}
