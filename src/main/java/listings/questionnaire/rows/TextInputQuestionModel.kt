/*
 * Epoxy model for a questionnaire row with a text field. bind fills a TextInputLayout and
 * TextInputEditText pair from hintRes, text and the two flags, and reports each edit through
 * onTextChanged. The holder keeps the watcher added by the last bind, so the next bind can remove
 * it before writing new text. Models that differ only in text, callback or flags compare equal.
 */
package listings.questionnaire.rows

import android.text.Editable
import android.text.TextWatcher
import android.view.ViewParent
import androidx.annotation.StringRes
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.gardarel.js.R
import ui.epoxy.BaseEpoxyHolder

class TextInputQuestionModel(
  @StringRes val hintRes: Int,
  val text: String?,
  val onTextChanged: (String) -> Unit,
  val singleLine: Boolean = false,
  val usePlaceholder: Boolean = false
) : EpoxyModelWithHolder<TextInputQuestionModel.TextInputHolder>() {
  class TextInputHolder : BaseEpoxyHolder() {
    val tilCustomText by bindView<TextInputLayout>(R.id.tilCustomText)
    val etCustomText by bindView<TextInputEditText>(R.id.etCustomText)
    var textWatcher: TextWatcher? = null
  }

  // Only the hint takes part in model equality.
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (TextInputQuestionModel::class.java != other?.javaClass) return false
    if (!super.equals(other)) return false
    other as TextInputQuestionModel
    return hintRes == other.hintRes
  }

  override fun getDefaultLayout(): Int = R.layout.lq_text_input_question_row

  /**
   * Uses only hintRes on top of the base hash, matching equals.
   */
  override fun hashCode(): Int = super.hashCode() * 31 + hintRes

  override fun createNewHolder(parent: ViewParent): TextInputHolder = TextInputHolder()

  override fun bind(holder: TextInputHolder) {
    with(holder) {
      if (usePlaceholder) {
        tilCustomText.hint = ""
        etCustomText.setHint(hintRes)
      } else {
        tilCustomText.setHint(hintRes)
        etCustomText.hint = ""
      }
      // This block overrides the layout hint set just above. With usePlaceholder, the layout shows
      // the text as placeholder and its hint ends null. Otherwise the layout hint holds the string
      // and the placeholder is cleared.
      if (usePlaceholder) {
        tilCustomText.placeholderText = context.getString(hintRes)
        tilCustomText.hint = null
      } else {
        tilCustomText.hint = context.getString(hintRes)
        tilCustomText.placeholderText = null
      }
      // Removing the old watcher first keeps setText from reporting the bound text as an edit. It
      // also stops watchers from earlier binds from stacking up on a reused view.
      textWatcher?.let { etCustomText.removeTextChangedListener(it) }
      etCustomText.setText(text)
      textWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {}

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
          // A null sequence is reported as an empty string.
          this@TextInputQuestionModel.onTextChanged(s?.toString() ?: "")
        }
      }.also { etCustomText.addTextChangedListener(it) }
      etCustomText.isSingleLine = singleLine
    }
  }
}
