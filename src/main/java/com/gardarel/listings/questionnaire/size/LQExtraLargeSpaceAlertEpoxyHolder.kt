/*
 * Renders a dismissible alert row as an Epoxy model whose text carries a clickable learn-more
 * part. The two callbacks are fixed at construction. Each time a holder is bound, bind attaches
 * them to the text link and the close button. The nested holder reaches its views through a
 * binding made from the holder's view.
 */
package com.gardarel.listings.questionnaire.size

import android.text.SpannableString
import android.view.ViewParent
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.listings.R
import com.gardarel.listings.databinding.RowAlertExtraLargeSpaceBinding
import com.gardarel.utils.setTextWithClickableLinkPart
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder

class LQExtraLargeSpaceAlertEpoxyHolder(
    private val dismissClickAction: () -> Unit,
    private val onLearnMoreClickAction: () -> Unit
) : EpoxyModelWithHolder<LQExtraLargeSpaceAlertEpoxyHolder.ViewHolder>() {

    override fun bind(holder: ViewHolder) {
        super.bind(holder)

        val res = holder.view.resources
        val binding = holder.binding

        val learnMore = SpannableString(res.getString(R.string.learn_more))
        // The learnMore spannable is both the format argument and the part handed to the link
        // helper, so the linked part is the same object that was placed in the text.
        val text = res.getString(R.string.extra_large_space_guild_text, learnMore)

        binding.tvInfo.setTextWithClickableLinkPart(text, learnMore) {
            onLearnMoreClickAction()
        }

        binding.btnClose.setOnClickListener {
            dismissClickAction.invoke()
        }
    }

    // Only the dismiss action takes part in model equality.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as LQExtraLargeSpaceAlertEpoxyHolder

        if (dismissClickAction != other.dismissClickAction) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // Mixes only dismissClickAction into the parent hash, mirroring equals so that equal
        // models hash alike.
        result = 31 * result + dismissClickAction.hashCode()
        return result
    }

    override fun getDefaultLayout() = R.layout.row_alert_extra_large_space

    override fun createNewHolder(parent: ViewParent) = ViewHolder()

    class ViewHolder : KotlinEpoxyHolder() {
        val binding by lazy { RowAlertExtraLargeSpaceBinding.bind(view) }
    }
}
