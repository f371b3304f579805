/*
 * Epoxy list row that shows a three-step rental status: pending, approved and moved in. position
 * selects the current step. bind colours the three texts and icons from two parallel colour lists,
 * picks the title and shows a reminder only at the approved step. equals and hashCode cover all
 * three constructor values, so Epoxy rebinds only when one of them changes.
 */
package com.gardarel.rentals

import android.view.View
import android.view.ViewParent
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.rentals.databinding.LayoutStatusProgressBarBinding
import com.gardarel.utils.applyTint
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder

class StatusProgressBarEpoxyModel(
  private val position: Int,
  private val firstName: String,
  private val startDate: String
) : EpoxyModelWithHolder<StatusProgressBarEpoxyModel.ViewHolder>() {

  override fun bind(holder: ViewHolder) {
    super.bind(holder)

    // Each list has three entries in the order pending, approved, moved, matched by index to the
    // view lists below. For example, position 1 gives green, green, gray.
    val statusTextColors = determineStatusTextColors(position)
    val iconColors = determineStatusIconColors(position)

    // Any position other than 0 or 1, including negative values or values above 2, falls through
    // to the moved-in title and all-green colours.
    val titleText = when (position) {
      0 -> holder.context.getString(R.string.waiting_for_approval, firstName)
      // The exclamation mark is added in code and is not part of the string resource.
      1 -> holder.context.getString(R.string.approved) + "!"
      else -> holder.context.getString(R.string.item_should_be_moved_in)
    }

    with(holder.binding) {

      val textViews = listOf(pendingStatusText, approvedStatusText, movedStatusText)
      textViews.forEachIndexed { index, view ->
        view.setTextColor(ContextCompat.getColor(holder.context, statusTextColors[index]))
      }

      val imageViews = listOf(pendingStatusIcon, approvedStatusIcon, movedStatusIcon)
      imageViews.forEachIndexed { index, view->
        view.applyTint(ContextCompat.getColor(holder.context, iconColors[index]))
      }


      approvedStatusReminder.visibility =
        when (position == 1) {
          true -> View.VISIBLE
          false -> View.GONE
        }

      // The reminder text is filled on every bind, whatever the visibility, but it is shown only
      // at position 1.
      approvedStatusReminder.text = root.context.getString(R.string.move_in_ready_reminder, startDate, firstName)
      statusTitleMtv.text = titleText
    }
  }

  private fun determineStatusIconColors(position: Int) =
    when (position) {
      0 -> listOf(R.color.green_50_dynamic, R.color.gray_40_dynamic, R.color.gray_40_dynamic)
      1 -> listOf(R.color.green_50_dynamic, R.color.green_50_dynamic, R.color.gray_40_dynamic)
      else -> listOf(R.color.green_50_dynamic, R.color.green_50_dynamic, R.color.green_50_dynamic)
    }

  private fun determineStatusTextColors(position: Int) =
    when (position) {
      0 -> listOf(R.color.green_60_dynamic, R.color.gray_60_dynamic, R.color.gray_60_dynamic)
      1 -> listOf(R.color.green_60_dynamic, R.color.green_60_dynamic, R.color.gray_60_dynamic)
      else -> listOf(R.color.green_60_dynamic, R.color.green_60_dynamic, R.color.green_60_dynamic)
    }

  override fun getDefaultLayout(): Int = R.layout.layout_status_progress_bar

  override fun createNewHolder(parent : ViewParent): ViewHolder = ViewHolder()

  inner class ViewHolder : KotlinEpoxyHolder() {
    val binding: LayoutStatusProgressBarBinding by lazy { LayoutStatusProgressBarBinding.bind(view) }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is StatusProgressBarEpoxyModel) return false
    if (!super.equals(other)) return false

    if (position != other.position) return false
    if (firstName != other.firstName) return false
    if (startDate != other.startDate) return false

    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode()
    // position is an Int, so it is added directly rather than through hashCode().
    result = 31 * result + position
    result = 31 * result + firstName.hashCode()
    result = 31 * result + startDate.hashCode()
    return result
  }
}
