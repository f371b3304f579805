/*
 * Bundles one screen's content: an optional header, the rental detail items, an optional footer
 * button and error text, plus the change-summary bar state.
 */
package app.listing2

import app.ui.theme.ActionButtonData
import com.gardarel.listings.variation.BottomBarState
import com.gardarel.listings.variation.RentalDetailItem

internal data class ScreenState(
    val screenHeader: ScreenHeader?,
    val screenItems: List<RentalDetailItem>,
    val footerButtonData: ActionButtonData?,
    val errorMessage: String?,
    val changeSummaryBannerState: BottomBarState
)
