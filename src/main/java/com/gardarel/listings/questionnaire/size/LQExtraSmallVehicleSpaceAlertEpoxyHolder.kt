/*
 * Renders the extra-small-vehicle-space alert as an Epoxy row. On bind, it formats the item's
 * length and width into a bold lead-in, appends the guide text, shows the result in tvInfo, and
 * sends close clicks to item.onDismissClicked. Equality includes the item, so Epoxy treats a
 * changed state item as a changed model.
 */
package com.gardarel.listings.questionnaire.size

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.ViewParent
import com.gardarel.js.databinding.RowAlertExtraSmallVehicleSpaceBinding
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.js.R
import ui.epoxy.BaseEpoxyHolder

class LQExtraSmallVehicleSpaceAlertEpoxyHolder(
    val item: SizeScreenState.ExtraSmallVehicleSpaceAlert
) : EpoxyModelWithHolder<LQExtraSmallVehicleSpaceAlertEpoxyHolder.Holder>() {

    override fun getDefaultLayout(): Int = R.layout.row_alert_extra_small_vehicle_space

    override fun createNewHolder(parent: ViewParent) = Holder()

    override fun bind(holder: Holder) {
        holder.binding.run {
            val res = holder.view.resources
            val length = item.length
            val width = item.width

            val lengthInfo = res.getString(R.string.length_x_width, length, width)
            val smallVehicleSpaceGuideText =
                res.getString(R.string.small_vehicle_space_guide_text)
            val infoText = SpannableStringBuilder().apply {
                val styleSpan = StyleSpan(Typeface.BOLD)
                // The builder is still empty here, so start is 0. The span then covers exactly the
                // appended lengthInfo: for a 12-character lengthInfo, the bold range is 0 to 12.
                val start = this.length
                append(lengthInfo)
                // INCLUSIVE_EXCLUSIVE leaves text appended after the span end unstyled, so the
                // guide text that follows stays regular weight.
                setSpan(styleSpan, start, this.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                // No separator is inserted between the two strings, so any spacing has to come
                // from the string resources themselves.
                append(smallVehicleSpaceGuideText)
            }
            tvInfo.text = infoText

            btnClose.setOnClickListener { item.onDismissClicked() }
        }
    }

    /**
     * The super check covers Epoxy's own model state, and the item check makes a new state item
     * count as a different model when models are rebuilt.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as LQExtraSmallVehicleSpaceAlertEpoxyHolder

        if (item != other.item) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + item.hashCode()
        return result
    }

    /**
     * ViewHolder for the RowAlertExtraSmallVehicleSpace model
     */
    class Holder : BaseEpoxyHolder() {
        /**
         * The binding is created lazily on first access, once the holder has its view, and is then
         * reused for the holder's lifetime.
         */
        val binding by lazy {
            RowAlertExtraSmallVehicleSpaceBinding.bind(view)
        }
    }
}
