/*
 * Renders the host dashboard's referral prompt as an Epoxy row. bind wires the share button to the
 * item's callback and fills the info text with one of two styled strings, chosen by
 * showReferral300. Each string is built from five resource parts: parts one and three are bold and
 * colored, and part five is a clickable span that runs the item's learn-more action. equals and
 * hashCode depend on the wrapped item, so rows wrapping equal items compare as equal.
 */
package com.gardarel.android.host.dashboard

import android.content.Context
import android.text.Spanned
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.ViewParent
import androidx.core.text.buildSpannedString
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.android.R
import com.gardarel.android.databinding.HdReferralRowBinding
import com.gardarel.utils.clickableSpan
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder

class HDReferralInfoRow(
    private val item: HostDashboardItem.ReferralPromptItem
) : EpoxyModelWithHolder<HDReferralInfoRow.ViewHolder>() {
    override fun getDefaultLayout(): Int = R.layout.hd_referral_row

    inner class ViewHolder : KotlinEpoxyHolder() {
        /**
         * Created on first access, then reused for every later bind of this holder.
         */
        val binding by lazy {
            HdReferralRowBinding.bind(view)
        }
    }

    override fun bind(holder: ViewHolder) {
        super.bind(holder)

        val context = holder.context
        holder.binding.apply {
            btnShareLink.setOnClickListener {
                item.onShareReferralClicked.invoke()
            }
            // Any value other than true uses the standard referral text.
            val referralDetail = when(item.showReferral300) {
                true -> getReferral300String(context)
                else -> getReferralString(context)
            }
            tvReferralInfo.text = referralDetail
            // Without LinkMovementMethod, the TextView does not pass taps to the clickable span,
            // so the learn-more action would never fire.
            tvReferralInfo.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    private fun getReferralString(context: Context): SpannedString {
        return buildSpannedString {
            val boldSpan0 = StyleSpan(android.graphics.Typeface.BOLD)
            val watermelonSpan0 =
                ForegroundColorSpan(context.getColor(R.color.green_50_dynamic))
            // Recording length before the append makes both spans cover exactly this part. The
            // builder is empty here, so for a part of length 10 the spans cover 0 to 10.
            // INCLUSIVE_EXCLUSIVE means text inserted at the start joins the span, but text
            // appended at the end does not.
            val start0 = length
            append(context.getString(R.string.invite_friends_to_host_on_neighbor_part1))
            setSpan(watermelonSpan0, start0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            setSpan(boldSpan0, start0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            // Plain text with no span, placed between the two highlighted parts.
            append(context.getString(R.string.invite_friends_to_host_on_neighbor_part2))

            val boldSpan1 = StyleSpan(android.graphics.Typeface.BOLD)
            val watermelonSpan1 =
                ForegroundColorSpan(context.getColor(R.color.green_50_dynamic))
            val start1 = length
            append(context.getString(R.string.invite_friends_to_host_on_neighbor_part3))
            setSpan(watermelonSpan1, start1, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            setSpan(boldSpan1, start1, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            append(context.getString(R.string.invite_friends_to_host_on_neighbor_part4))

            // The span only calls the item's callback, so the click behavior belongs to whoever
            // builds the item.
            val clickable = clickableSpan {
                item.onReferralLearnMoreClickAction.invoke()
            }
            // The learn-more span starts after all four earlier parts, so only the last part is
            // tappable.
            val learnMoreStart = length
            append(context.getString(R.string.invite_friends_to_host_on_neighbor_part5))
            setSpan(clickable, learnMoreStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * Uses the same layout and span offsets as getReferralString, with the _300 string resources.
     * Changes to span styling must be made in both methods.
     */
    private fun getReferral300String(context: Context): SpannedString {
        return buildSpannedString {
            val boldSpan0 = StyleSpan(android.graphics.Typeface.BOLD)
            val watermelonSpan0 =
                ForegroundColorSpan(context.getColor(R.color.green_50_dynamic))
            val start0 = length
            append(context.getString(R.string.invite_friends_to_host_on_neighbor_300_part1))
            setSpan(watermelonSpan0, start0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            setSpan(boldSpan0, start0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            append(context.getString(R.string.invite_friends_to_host_on_neighbor_300_part2))

            val boldSpan1 = StyleSpan(android.graphics.Typeface.BOLD)
            val watermelonSpan1 =
                ForegroundColorSpan(context.getColor(R.color.green_50_dynamic))
            val start1 = length
            append(context.getString(R.string.invite_friends_to_host_on_neighbor_300_part3))
            setSpan(watermelonSpan1, start1, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            setSpan(boldSpan1, start1, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            append(context.getString(R.string.invite_friends_to_host_on_neighbor_300_part4))

            val clickable = clickableSpan {
                item.onReferralLearnMoreClickAction.invoke()
            }
            val learnMoreStart = length
            append(context.getString(R.string.invite_friends_to_host_on_neighbor_300_part5))
            setSpan(clickable, learnMoreStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
    }

    override fun createNewHolder(parent: ViewParent) = ViewHolder()

    /**
     * Besides the item, equality also requires the base model's equality, so two rows with equal
     * items but different base state are still unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as HDReferralInfoRow

        if (item != other.item) return false

        return true
    }

    /**
     * Mixes the base hash with the item hash, so objects equal under equals get the same hash.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + item.hashCode()
        return result
    }
}
