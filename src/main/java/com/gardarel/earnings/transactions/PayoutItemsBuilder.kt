/*
 * Turns a list of payout transactions into the rows of the payouts list. buildItems returns a
 * single message row when the list is empty. Otherwise it groups payouts by year and then by
 * month, and adds a subtitle per year, a header per month and one payout row per transaction, with
 * a badge from badgeFor. The search LiveData are only read for their current value when building,
 * not observed. Row clicks are wrapped in navigation events and passed to navigate.
 */
package com.gardarel.earnings.transactions

import android.content.res.Resources
import androidx.lifecycle.LiveData
import com.gardarel.earnings.transactions.TransactionsViewModel.BadgeTone
import com.gardarel.earnings.transactions.TransactionsViewModel.ListItem
import com.gardarel.earnings.transactions.TransactionsViewModel.NavigationEvent
import com.gardarel.earnings.transactions.TransactionsViewModel.PayoutBadge
import com.gardarel.js.R
import com.gardarel.repositories.network.earnings.PayoutAnnotation
import com.gardarel.repositories.network.earnings.PayoutTransaction

/**
 * Turns loaded payouts into list rows: a subtitle per year, a header per month, then the month's
 * payouts. The payout named by highlightedPayoutId (and, with highlightAllOnTheSameDay, every
 * payout of its day) is highlighted.
 */
class PayoutItemsBuilder(
    private val isSearchVisible: LiveData<Boolean>,
    private val searchQuery: LiveData<String>,
    private val resources: Resources,
    private val highlightedPayoutId: String?,
    private val highlightAllOnTheSameDay: Boolean,
    private val navigate: (NavigationEvent) -> Unit,
) {

    fun buildItems(transactions: List<PayoutTransaction>): List<ListItem> {
        if (transactions.isEmpty()) {
            // A null query counts as empty. The query text appears in the message only when search
            // is visible and the query is not blank; otherwise the generic no-payouts text is
            // shown.
            val query = searchQuery.value.orEmpty()
            val text = if (isSearchVisible.value == true && query.isNotBlank()) {
                resources.getString(R.string.no_payouts_match_X, query)
            } else {
                resources.getString(R.string.no_payouts_to_show)
            }
            return listOf(ListItem.Message(text))
        }
        // This is the date of the payout whose id matches highlightedPayoutId. It is null when
        // none matches, which also turns off same-day highlighting.
        val highlightedDay = transactions.firstOrNull { it.id == highlightedPayoutId }?.dateTime?.toLocalDate()
        val items = ArrayList<ListItem>()
        // groupBy keeps keys in first-appearance order and nothing here sorts, so years, months
        // and payouts appear in the order of the input list.
        transactions.groupBy { it.dateTime.year }.forEach { (year, yearPayouts) ->
            items.add(ListItem.Subtitle(year.toString()))
            val months = yearPayouts.groupBy { it.dateTime.monthOfYear }.values.toList()
            months.forEachIndexed { monthIndex, monthPayouts ->
                items.add(ListItem.Header(monthPayouts.first().dateTime.toString("MMMM"), monthIndex == 0))
                monthPayouts.forEachIndexed { index, transaction ->
                    val isHighlighted = transaction.id == highlightedPayoutId ||
                        (highlightAllOnTheSameDay && highlightedDay != null && transaction.dateTime.toLocalDate() == highlightedDay)
                    items.add(
                        ListItem.Payout(
                            key = transaction.id,
                            transaction = transaction,
                            statusBadge = transaction.annotationType?.let { badgeFor(it) },
                            isLast = index == monthPayouts.lastIndex,
                            isLastInYear = monthIndex == months.lastIndex && index == monthPayouts.lastIndex,
                            isHighlighted = isHighlighted,
                            onListingClick = { navigate(NavigationEvent.LaunchListingDetailPage(it)) },
                            onReservationClick = { navigate(NavigationEvent.LaunchReservationDetailPage(it)) },
                        )
                    )
                }
            }
        }
        return items
    }

    /**
     * As an expression with no else branch, this when must cover every PayoutAnnotation value, so
     * adding a value needs a branch here. Every badge is built with a null icon, and only the tone
     * varies.
     */
    private fun badgeFor(annotation: PayoutAnnotation): PayoutBadge = when (annotation) {
        PayoutAnnotation.REFUND -> PayoutBadge(R.string.payout_annotation_refund, BadgeTone.Default, null)
        PayoutAnnotation.REFUND_ADJUSTMENT -> PayoutBadge(R.string.payout_annotation_refund_adjustment, BadgeTone.Default, null)
        PayoutAnnotation.EARLY_EVICTION -> PayoutBadge(R.string.payout_annotation_early_eviction, BadgeTone.Default, null)
        PayoutAnnotation.PAYOUT_PROTECTION -> PayoutBadge(R.string.payout_annotation_payout_protection, BadgeTone.Info, null)
        PayoutAnnotation.PAST_DUE -> PayoutBadge(R.string.payout_annotation_past_due, BadgeTone.Error, null)
        PayoutAnnotation.MISSING_PAYOUT_METHOD -> PayoutBadge(R.string.payout_annotation_missing_payout_method, BadgeTone.Error, null)
        PayoutAnnotation.MISSING_TAX_INFO -> PayoutBadge(R.string.payout_annotation_missing_tax_info, BadgeTone.Error, null)
    }
}
