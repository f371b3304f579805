/*
 * Epoxy model for a three-step progress bar (pending, approved, moved in) whose step colors, title
 * and reminder all come from status. bind picks parallel three-entry color lists for texts and
 * icons, then applies entry i to the i-th view in pending, approved, moved order. Any status other
 * than 0 or 1 counts as the final step. firstName and startDate feed only the formatted strings.
 */
package app.callback

import android.view.View
import android.view.ViewParent
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.js.R
import com.gardarel.rentals.databinding.LayoutStatusProgressBarBinding
import animation.tintImageView
import ui.epoxy.BaseEpoxyHolder

public class StatusProgressBarModel(
    public val status: Int,
    public val firstName: String,
    public val startDate: String,
) : EpoxyModelWithHolder<StatusProgressBarModel.StatusProgressBarHolder>() {
    public override fun getDefaultLayout(): Int = R.layout.layout_status_progress_bar

    public override fun bind(holder: StatusProgressBarHolder): Unit {
        val binding = holder.binding
        // status 0: waiting for approval, 1: approved, otherwise moved in
        val colorsStatusTextList = when (status) {
            0 -> listOf(R.color.green_60_dynamic, R.color.gray_60_dynamic, R.color.gray_60_dynamic)
            1 -> listOf(R.color.green_60_dynamic, R.color.green_60_dynamic, R.color.gray_60_dynamic)
            else -> listOf(R.color.green_60_dynamic, R.color.green_60_dynamic, R.color.green_60_dynamic)
        }
        // Icons follow the same pattern as the texts, using the 50 and 40 shades.
        val colorsStatusIconsList = when (status) {
            0 -> listOf(R.color.green_50_dynamic, R.color.gray_40_dynamic, R.color.gray_40_dynamic)
            1 -> listOf(R.color.green_50_dynamic, R.color.green_50_dynamic, R.color.gray_40_dynamic)
            else -> listOf(R.color.green_50_dynamic, R.color.green_50_dynamic, R.color.green_50_dynamic)
        }
        val statusTitleText = when (status) {
            0 -> holder.context.getString(R.string.waiting_for_approval, firstName)
            // The approved title is the plain string with an exclamation mark appended, not a
            // formatted string.
            1 -> "${holder.context.getString(R.string.approved)}!"
            else -> holder.context.getString(R.string.item_should_be_moved_in)
        }

        // The view order here must match the list indices above; reordering either one would color
        // the wrong step.
        listOf(binding.pendingStatusText, binding.approvedStatusText, binding.movedStatusText)
            .forEachIndexed { i, mtv ->
                mtv.setTextColor(ContextCompat.getColor(holder.context, colorsStatusTextList[i]))
            }

        listOf(binding.pendingStatusIcon, binding.approvedStatusIcon, binding.movedStatusIcon)
            .forEachIndexed { i, ic ->
                ic.tintImageView(ContextCompat.getColor(holder.context, colorsStatusIconsList[i]))
            }

        binding.approvedStatusReminder.visibility = if (status == 1) View.VISIBLE else View.GONE
        // The reminder is formatted with startDate and firstName for every status, even though it
        // is visible only for status 1.
        binding.approvedStatusReminder.text = binding.root.context.getString(R.string.move_in_ready_reminder, startDate, firstName)
        binding.statusTitleMtv.text = statusTitleText
    }

    public override fun createNewHolder(parent: ViewParent): StatusProgressBarHolder = StatusProgressBarHolder()

    /**
     * Equality and hash compare status, firstName, startDate and the base model state.
     */
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StatusProgressBarModel) return false
        if (!super.equals(other)) return false
        if (status != other.status) return false
        if (firstName != other.firstName) return false
        if (startDate != other.startDate) return false
        return true
    }

    public override fun hashCode(): Int {
        var result = super.hashCode()
        // status is an Int and is added directly as its own hash.
        result = 31 * result + status
        result = 31 * result + firstName.hashCode()
        result = 31 * result + startDate.hashCode()
        return result
    }

    public class StatusProgressBarHolder : BaseEpoxyHolder() {
        public val binding: LayoutStatusProgressBarBinding by lazy { LayoutStatusProgressBarBinding.bind(view) }
    }
}
