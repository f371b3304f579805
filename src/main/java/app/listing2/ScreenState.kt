package app.listing2

import app.ui.theme.ActionButtonData
import com.gardarel.listings.variation.BottomBarState
import com.gardarel.listings.variation.ListItem

/**
 * Equality covers all five fields, including the header lambda's reference.
 */
data class ScreenState(
    val screenHeader: ScreenHeader?,
    val screenItems: List<ListItem>,
    val footerButtonData: ActionButtonData?,
    val errorMessage: String?,
    val changeSummaryBannerState: BottomBarState
)
