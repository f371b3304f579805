/*
 * Logs a view of the card on the pager's current page; an empty list or out-of-range page logs
 * nothing.
 */
package com.gardarel.profile.performancetab.earnings

import androidx.compose.foundation.pager.PagerState
import com.gardarel.repositories.network.bff.EarningSummaryCardData

internal fun logCurrentEarningsCard(cardDataList: List<EarningSummaryCardData>, pagerState: PagerState, logViewEarningsCard: (EarningSummaryCardData) -> Unit) {
  cardDataList.getOrNull(pagerState.currentPage)?.let(logViewEarningsCard)
}
