/*
 * Renders the upcoming-payout card of the host dashboard as an Epoxy model built from one
 * UpcomingPayoutCardItem. On bind, the two buttons call the item's callbacks, and the nested list
 * gets one HDUpcomingPayoutEntryRow per entry. The entries and the item's flags decide which views
 * are visible. The subtitle and the waiting-period notice are built as spanned text whose
 * clickable ranges call onHowPayoutWorkClickAction. equals and hashCode include the item, so
 * Epoxy's diffing rebinds the card whenever the item changes.
 */
package com.gardarel.android.host.dashboard

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.view.ViewParent
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.android.R
import com.gardarel.android.databinding.HdUpcomingPayoutCardBinding
import com.gardarel.utils.clickableSpan
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder

class HDUpcomingPayoutCardRow(
    private val item: HostDashboardItem.UpcomingPayoutCardItem
) : EpoxyModelWithHolder<HDUpcomingPayoutCardRow.ViewHolder>() {

    override fun getDefaultLayout(): Int {
        return R.layout.hd_upcoming_payout_card
    }

    override fun createNewHolder(parent: ViewParent): ViewHolder {
        return ViewHolder()
    }

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        val context = holder.context
        holder.binding.apply {
            btnSeeAll.setOnClickListener { item.onSeeAllClickAction() }
            btnConnectBankAccount.setOnClickListener { item.onConnectBankClickAction() }

            // A new layout manager is set on every bind. Nested scrolling is turned off so the
            // inner list does not take part in nested scroll dispatch inside the outer list.
            rvEntryList.layoutManager = LinearLayoutManager(holder.context)
            rvEntryList.isNestedScrollingEnabled = false
            // Each child id comes from the entry's hashCode, so two equal entries get the same id.
            rvEntryList.setModels(
                item.entries.map { HDUpcomingPayoutEntryRow(it).id("payoutEntry${it.hashCode()}") }
            )
            rvEntryList.isVisible = item.entries.isNotEmpty()
            btnConnectBankAccount.isVisible = item.showConnectBankAccountButton
            dividerTop.isVisible = item.entries.isNotEmpty()
            // See all appears only when there are entries and the connect button is hidden. For
            // example, with three entries and showConnectBankAccountButton true, only the connect
            // button shows.
            btnSeeAll.isVisible = !item.showConnectBankAccountButton &&
                item.entries.isNotEmpty()

            btnConnectBankAccount.text = root.resources.getString(R.string.connect_your_bank_account)

            // Plain text is used as given, while the two fixed cases are built from string
            // resources.
            tvSubtitle.text = when (val subtitle = item.subtitle) {
                is HostDashboardItem.PayoutCardSubtitle.PlainText -> {
                    subtitle.subtitle
                }
                HostDashboardItem.PayoutCardSubtitle.YourBankAccountIsNotConnected -> {
                    // Only one string is appended and no span is set, so the SpannedString carries
                    // plain text.
                    SpannableStringBuilder().run {
                        append(context.getString(R.string.your_bank_account_is_not_connected))
                        SpannedString(this)
                    }
                }
                HostDashboardItem.PayoutCardSubtitle.AutoTransferToYourBank -> {
                    SpannableStringBuilder().run {
                        append(context.getString(R.string.payout_auto_transfer_part_1))
                        val spanCheckInOutProblemLink = clickableSpan {
                            item.onHowPayoutWorkClickAction()
                        }
                        // The index is taken before part 2 is appended, so the link covers exactly
                        // part 2. If part 1 has 20 characters and part 2 has 10, the span runs
                        // from 20 to 30.
                        var index = length
                        append(context.getString(R.string.payout_auto_transfer_part_2))
                        setSpan(
                            spanCheckInOutProblemLink,
                            index,
                            this.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        SpannedString(this)
                    }
                }
            }
            // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
            tvSubtitle.movementMethod = LinkMovementMethod.getInstance()

            paymentWaitingInfoContainer.isVisible = item.show30DaysWaitingPeriodAck

            val paymentWaitingInfoTxt = SpannableStringBuilder().let { txt ->
                txt.append(context.getString(R.string.your_first_payout_will_occur_part1))
                // Kotlin evaluates arguments left to right, so the start is read before the end
                // argument appends part 2. The bold span therefore covers exactly part 2.
                txt.setSpan(
                    StyleSpan(Typeface.BOLD),
                    txt.length,
                    txt.append(context.getString(R.string.your_first_payout_will_occur_part2)).length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                txt.append(context.getString(R.string.your_first_payout_will_occur_part3))
                val spanCheckInOutProblemLink = clickableSpan {
                    item.onHowPayoutWorkClickAction()
                }
                // This is the same pattern as the subtitle: part 4 becomes the clickable range
                // that opens the how-payouts-work action.
                var index = txt.length
                txt.append(context.getString(R.string.your_first_payout_will_occur_part4))
                txt.setSpan(
                    spanCheckInOutProblemLink,
                    index,
                    txt.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                SpannedString(txt)
            }
            paymentWaitingInfo.text = paymentWaitingInfoTxt
            paymentWaitingInfo.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * Equality also requires super.equals, which covers Epoxy's own model state such as the id.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as HDUpcomingPayoutCardRow

        if (item != other.item) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + item.hashCode()
        return result
    }

    inner class ViewHolder : KotlinEpoxyHolder() {
        /**
         * The binding is created once per holder on first access and then reused on every later
         * bind.
         */
        val binding by lazy { HdUpcomingPayoutCardBinding.bind(view) }
    }
}
