/*
 * Renders the word counter under a description field as an Epoxy model. bind reads count, limit,
 * belowLimit and elevateHostStandards from item and builds colored spanned text for tvCounter. In
 * elevated mode it also shows a "count/limit" badge in tvNewCounter; otherwise it hides that
 * badge. equals and hashCode include item, so Epoxy rebinds the row when those values change.
 */
package description

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewParent
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.js.databinding.LqDescCharCounterBinding
import com.gardarel.js.R
import ui.epoxy.BaseEpoxyHolder

class CharacterCounterEpoxyModel(
    val item: ImageRequestOptions
) : EpoxyModelWithHolder<CharacterCounterEpoxyModel.CharacterCounterHolder>() {
    class CharacterCounterHolder : BaseEpoxyHolder() {
        /**
         * The binding is created on first access from the holder's view, then reused on every
         * later bind of the same holder.
         */
        val binding by lazy {

            LqDescCharCounterBinding.bind(view)
        }
    }

    override fun bind(holder: CharacterCounterHolder) {
        val binding = holder.binding

        val res = binding.root.resources
        // The elevated path shows a required-minimum sentence plus a numeric badge; the other path
        // shows a colored word count.
        val elevateHostStandards: Boolean = item.elevateHostStandards
        val count: Int = item.count
        val newCounter: TextView = binding.tvNewCounter
        val tvCounter: TextView = binding.tvCounter
        if (elevateHostStandards) {
            val spanBuilder = SpannableStringBuilder()
            val gray80Color =
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.gray_80_dynamic
                    )
                )
            // The builder is still empty, so tempLength is 0 and the gray span covers the whole
            // sentence appended below.
            val tempLength = spanBuilder.length
            spanBuilder.append(res.getString(R.string.a_minimum_of))

            val limit: Int = item.limit
            // The plural form is chosen by limit, and limit is also the number formatted into the
            // text.
            val words: String = res.getQuantityString(R.plurals.X_words, limit, limit)
            spanBuilder.append(words)

            spanBuilder.append(res.getString(R.string.is_required))
            // INCLUSIVE_EXCLUSIVE means text inserted at the span's start takes the gray color,
            // while text appended at its end does not.
            spanBuilder.setSpan(
                gray80Color,
                tempLength,
                spanBuilder.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // SpannedString copies the text and its spans into an immutable value, so later
            // builder changes would not reach the view.
            tvCounter.text = SpannedString(spanBuilder)

            // Update new counter
            newCounter.visibility = View.VISIBLE
            // For example, a count of 32 and a limit of 50 shows "32/50".
            newCounter.text = "$count/$limit"

            // The threshold is the literal 50, not item.limit: 49 words gives orange and 50 gives
            // green.
            val newColor =
                if (count >= 50) {
                    res.getColor(R.color.green_70, holder.context.theme)
                } else {
                    res.getColor(
                        R.color.orange_60_dynamic,
                        holder.context.theme
                    )
                }
            newCounter.setTextColor(newColor)
        } else {
            val pluralToUse: CharSequence
            // The caller sets belowLimit; ToggleExpandedAction sets it when the count is under 25.
            // In that case the count is shown in orange, followed by a gray encouragement
            // sentence.
            if (item.belowLimit) {
                val spanBuilder = SpannableStringBuilder()
                val orange60Color: ForegroundColorSpan =
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.orange_60_dynamic
                        )
                    )
                var tempLength = spanBuilder.length
                spanBuilder.append(res.getQuantityString(R.plurals.X_words, count, count))
                spanBuilder.setSpan(
                    orange60Color,
                    tempLength,
                    spanBuilder.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )

                val gray80Color =
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.gray_80_dynamic
                        )
                    )
                // The second span starts where the count ends, so the orange and gray ranges do
                // not overlap.
                tempLength = spanBuilder.length
                spanBuilder.append(res.getString(R.string.so_far_listings_with_desc_more))
                spanBuilder.setSpan(
                    gray80Color,
                    tempLength,
                    spanBuilder.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                pluralToUse = SpannedString(spanBuilder)
            } else {
                val spanBuilder = SpannableStringBuilder()
                val green70Color: ForegroundColorSpan =
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.green_70_dynamic
                        )
                    )
                val tempLength = spanBuilder.length
                spanBuilder.append(res.getQuantityString(R.plurals.X_words, count, count))
                spanBuilder.setSpan(
                    green70Color,
                    tempLength,
                    spanBuilder.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                pluralToUse = SpannedString(spanBuilder)
            }

            tvCounter.text = pluralToUse
            // Holders are recycled, so the badge is hidden explicitly; otherwise it would stay
            // visible from an earlier elevated bind.
            newCounter.visibility = View.GONE
        }
    }

    override fun getDefaultLayout(): Int {
        // Epoxy inflates this layout for the model, and the holder's binding attaches to it.
        return R.layout.lq_desc_char_counter
    }

    public override fun createNewHolder(parent: ViewParent): CharacterCounterHolder {
        // The holder starts empty; its binding is only created when bind first reads it.
        return CharacterCounterHolder()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        // super.equals brings in Epoxy's own model fields, such as the id, before item is
        // compared.
        if (!super.equals(other)) return false

        val that = other as CharacterCounterEpoxyModel

        if (item != that.item) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // This combines the same fields that equals compares, so equal models hash alike.
        result = 31 * result + item.hashCode()
        return result
    }
}
