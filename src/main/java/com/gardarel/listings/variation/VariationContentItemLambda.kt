package com.gardarel.listings.variation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.gardarel.repositories.network.user.ValreBexEligibility

/**
 * Re-runs [ValreBexBanner] with the captured arguments when its scope restarts.
 */
class VariationContentItemLambda(
    private val item: ListItem.ValreBexNoticeItem,
    private val eligibility: ValreBexEligibility?,
    private val changed: Int
) : (Composer, Int) -> Unit {
    /** Calls [ValreBexBanner] again with the stored arguments. */
    override fun invoke(p1: Composer, p2: Int) {
        // Setting bit 0 of the changed flags forces the restarted call to recompose instead of
        // skipping; updateChangedFlags adjusts the remaining bits.
        ValreBexBanner(item, eligibility, p1, updateChangedFlags(changed or 1))
    }
}
