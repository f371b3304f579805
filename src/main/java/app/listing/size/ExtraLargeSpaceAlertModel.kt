/*
 * Epoxy row model for the extra-large-space alert. Binding builds an info text with a tappable
 * learn-more link and wires the close button to dismissClickAction. The holder creates its view
 * binding lazily. Equality and hashing depend on the parent's state plus dismissClickAction, so a
 * change in learnMoreAction alone does not make two models differ.
 */
package app.listing.size

import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.ViewParent
import androidx.core.content.ContextCompat
import animation.ColoredClickableSpan
import com.gardarel.js.databinding.RowAlertExtraLargeSpaceBinding
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.js.R
import ui.epoxy.BaseEpoxyHolder

class ExtraLargeSpaceAlertModel(
    val dismissClickAction: () -> Unit,
    val learnMoreAction: () -> Unit,
) : EpoxyModelWithHolder<ExtraLargeSpaceAlertModel.ExtraLargeSpaceAlertHolder>() {

    override fun getDefaultLayout(): Int = R.layout.row_alert_extra_large_space

    override fun createNewHolder(parent: ViewParent) = ExtraLargeSpaceAlertHolder()

    override fun bind(holder: ExtraLargeSpaceAlertHolder) = with(holder) {
        val resources = holder.view.resources

        // Text Links
        val learnMore = SpannableString(resources.getString(R.string.learn_more))
        // The formatted string loses spans, so the link text goes in here as plain text and is
        // spanned again below.
        val template = resources.getString(R.string.extra_large_space_guild_text, learnMore)
        binding.tvInfo.apply {
            val blue70Color =
                ContextCompat.getColor(context, R.color.blue_70_dynamic)
            learnMore.setSpan(
                ColoredClickableSpan(blue70Color, { learnMoreAction() }, true),
                0, learnMore.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Each case-sensitive occurrence of the link text becomes the ^1 placeholder, which
            // expandTemplate fills with the spanned learnMore; if the text is absent, no link
            // appears.
            text = TextUtils.expandTemplate(template.replace(learnMore.toString(), "^1", ignoreCase = false), learnMore)
            // Without this movement method the clickable span would not receive taps.
            movementMethod = LinkMovementMethod.getInstance()
        }

        // Click Listeners
        binding.btnClose.setOnClickListener(ExtraLargeSpaceClickListener(this@ExtraLargeSpaceAlertModel))

    }

    class ExtraLargeSpaceAlertHolder : BaseEpoxyHolder() {
        val binding by lazy { RowAlertExtraLargeSpaceBinding.bind(view) }
    }

    /**
     * Compares only the dismiss action.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as ExtraLargeSpaceAlertModel

        if (dismissClickAction != other.dismissClickAction) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + dismissClickAction.hashCode()
        return result
    }

}
