/*
 * Epoxy model for the referral details card, which has a yearly-earnings line and a bonus reminder
 * line. bind builds both texts as SpannableStrings, placing the amount with a dollar sign between
 * two string resources and styling that amount. The yearly amount is bold and the bonus is
 * coloured. showReferral300 picks which pair of bonus strings is used, and a zero yearly amount
 * hides the yearly line.
 */
package com.gardarel.listings.questionnaire.referral

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewParent
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.listings.R
import com.gardarel.listings.databinding.ReferralDetailsEpoxyHolderBinding
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder

class LQReferralDetailsEpoxyHolder(
        private val showReferral300: Boolean,
        private val yearlyAmount: Int,
        private val referralBonus: Int
) : EpoxyModelWithHolder<LQReferralDetailsEpoxyHolder.ViewHolder>() {
    override fun getDefaultLayout() = R.layout.referral_details_epoxy_holder

    override fun createNewHolder(parent: ViewParent) = ViewHolder()

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        val binding = holder.binding
        binding.tvYearlyEarningReminder.text = createBonusYearlyEarningSpannable(holder.context, yearlyAmount)
        binding.tvReferralBonus.text = if (showReferral300) {
            createReferralBonus300Reminder(holder.context, referralBonus)
        } else {
            createReferralBonusReminder(holder.context, referralBonus)
        }

        // Only exactly zero hides the line, so a negative amount is still shown.
        binding.tvYearlyEarningReminder.visibility = if (yearlyAmount != 0) View.VISIBLE else View.GONE
    }

    /**
     * The span starts after part1 and its space, and covers the dollar sign plus every character
     * of the number. For example, with a part1 of length 4 and yearlyEarning 1200, the text is
     * part1, a space, "$1200", part2 and a trailing space. The bold span then runs from 5 to 10. A
     * minus sign counts in toString().length, so "$-50" is covered too.
     */
    private fun createBonusYearlyEarningSpannable(
            context: Context,
            yearlyEarning: Int
    ): SpannableString {
        val part1 = context.getString(R.string.bountyProgress_text_part_1)
        val part2 = context.getString(R.string.bountyProgress_text_part_2)

        val spannableString =
                SpannableString("$part1 $${yearlyEarning} ${part2} ")

        spannableString.setSpan(
                StyleSpan(Typeface.BOLD),
                part1.length + 1,
                part1.length + 1 + yearlyEarning.toString().length + 1,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )

        return spannableString
    }

    /**
     * This uses the same layout and offsets as the yearly text, but colours the amount with
     * green_70_dynamic, resolved through ContextCompat for the given context.
     */
    private fun createReferralBonusReminder(
            context: Context,
            referralBonus: Int
    ): SpannableString {
        val part1 = context.getString(R.string.bonus_reminder_text_part_1)
        val part2 = context.getString(R.string.bonus_reminder_text_part_2)

        val spannableString =
                SpannableString("$part1 $${referralBonus} ${part2} ")

        spannableString.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.green_70_dynamic)),
                part1.length + 1,
                part1.length + 1 + referralBonus.toString().length + 1,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )

        return spannableString
    }

    /**
     * This differs from createReferralBonusReminder only in reading the bonus_300 string pair. The
     * offsets depend only on part1 and the bonus digits.
     */
    private fun createReferralBonus300Reminder(
            context: Context,
            referralBonus: Int
    ): SpannableString {
        val part1 = context.getString(R.string.bonus_300_reminder_text_part_1)
        val part2 = context.getString(R.string.bonus_300_reminder_text_part_2)

        val spannableString =
                SpannableString("$part1 $${referralBonus} ${part2} ")

        spannableString.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.green_70_dynamic)),
                part1.length + 1,
                part1.length + 1 + referralBonus.toString().length + 1,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )

        return spannableString
    }

    class ViewHolder : KotlinEpoxyHolder() {
        /**
         * The binding is created on first access and then reused by later binds of the same
         * holder.
         */
        val binding by lazy { ReferralDetailsEpoxyHolderBinding.bind(view) }
    }

}
