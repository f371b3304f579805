/*
 * Epoxy model that renders the description's character count as colored span text. When the item
 * asks for guide text, an orange count is followed by a gray hint. Otherwise only a green count
 * from a plural resource is shown. equals and hashCode include the item, so Epoxy rebinds the view
 * when the counter data changes.
 */
package com.gardarel.listings.questionnaire.description

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.ViewParent
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.listings.R
import com.gardarel.listings.databinding.LqDescCharCounterBinding
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder

class CharacterCounterEpoxyHolder(
    val item: LQDescriptionRowItem.LQDescCharCounterData
) : EpoxyModelWithHolder<CharacterCounterEpoxyHolder.ViewHolder>() {

    override fun getDefaultLayout() = R.layout.lq_desc_char_counter

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        val binding = holder.binding
        val resources = binding.root.resources

        binding.tvCounter.text = if (item.showGuideText) {
            SpannableStringBuilder().apply {
                val counterColor = ContextCompat.getColor(binding.root.context, R.color.orange_60_dynamic)
                val counterColorSpan = ForegroundColorSpan(counterColor)
                // Each piece records start before its append and is then spanned from start to
                // length, so each color covers only the text just appended.
                var start = length
                // Formats the count with getString, while the other branch uses the plural
                // resource of the same name.
                append(
                    resources.getString(
                        R.string.X_characters,
                        item.currentDescLength
                    )
                )
                // SPAN_INCLUSIVE_EXCLUSIVE means that text inserted at start would take this color
                // and text appended at the end would not.
                setSpan(counterColorSpan, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                val guideTextColor = ContextCompat.getColor(binding.root.context, R.color.gray_80_dynamic)
                val guideTextColorSpan = ForegroundColorSpan(guideTextColor)
                start = length
                append(resources.getString(R.string.so_far_listings_with_desc_more))
                setSpan(guideTextColorSpan, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }.let { SpannedString(it) }
        } else {
            SpannableStringBuilder().apply {
                val counterColor = ContextCompat.getColor(binding.root.context, R.color.green_70_dynamic)
                val counterColorSpan = ForegroundColorSpan(counterColor)
                val start = length
                // The count is passed twice: once to pick the plural form and once as the format
                // argument. For example, 1 and 250 can select different forms in the same locale.
                append(
                    resources.getQuantityString(
                        R.plurals.X_characters,
                        item.currentDescLength,
                        item.currentDescLength
                    )
                )
                setSpan(counterColorSpan, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }.let { SpannedString(it) }
        }
    }

    override fun createNewHolder(parent: ViewParent) = ViewHolder()

    inner class ViewHolder : KotlinEpoxyHolder() {
        // Created on first access from the holder's view and reused on later binds.
        val binding by lazy { LqDescCharCounterBinding.bind(view) }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        // Base model state must also match before the item itself is compared.
        if (!super.equals(other)) return false

        other as CharacterCounterEpoxyHolder

        if (item != other.item) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // Combines the base hash with the item's hash, so models that are equal under equals also
        // get equal hashes.
        result = 31 * result + item.hashCode()
        return result
    }

}
