/*
 * Epoxy model for a title row with an optional description. It fills a view binding created lazily
 * in the holder. Equality and hash cover both resource ids, and the row always takes the whole
 * span of a grid.
 */
package listings.questionnaire.rows

import android.view.ViewParent
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.js.R
import ui.epoxy.BaseEpoxyHolder
import com.gardarel.js.databinding.LqTitleTextRowBinding

class TitleTextQuestionModel(
  @StringRes val titleRes: Int,
  @StringRes val descRes: Int?
) : EpoxyModelWithHolder<TitleTextQuestionModel.TitleTextHolder>() {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (TitleTextQuestionModel::class.java != other?.javaClass) return false
    if (!super.equals(other)) return false
    other as TitleTextQuestionModel
    if (titleRes != other.titleRes) return false
    if (descRes != other.descRes) return false
    return true
  }

  override fun getDefaultLayout(): Int = R.layout.lq_title_text_row

  /**
   * A null descRes adds 0, which keeps the hash consistent with equals.
   */
  override fun hashCode(): Int {
    val result = super.hashCode() * 31 + titleRes
    return result * 31 + (descRes?.hashCode() ?: 0)
  }

  /**
   * Returning totalSpanCount makes the row fill a whole line of a grid layout.
   */
  override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
    return totalSpanCount
  }

  override fun createNewHolder(parent: ViewParent): TitleTextHolder = TitleTextHolder()

  class TitleTextHolder : BaseEpoxyHolder() {
    // The binding is created on first access, once the holder's view exists, and then reused.
    val binding by lazy {
      LqTitleTextRowBinding.bind(view)
    }
  }

  override fun bind(holder: TitleTextHolder) {
    with(holder) {
      binding.tvTitle.setText(titleRes)
      // With a null descRes the view is only hidden. A reused view keeps its old text.
      binding.tvDesc.isVisible = descRes != null
      descRes?.let { binding.tvDesc.setText(it) }
    }
  }
}
