/*
 * Shows a checkout step's screen with a modal bottom sheet over it. The step's content gets a
 * callback that records the section to show and then animates the sheet open. The sheet's body
 * depends on the recorded section. Both proration sections show the prorated amount due today. Any
 * other section shows the listing's title, place, host and price lines from the loaded summary.
 * While the sheet is visible, the back key hides it.
 */
package pricing

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.billing.ProratedTotalDetailsState
import app.pricing.COSummaryDialogInfo
import app.review.Resource
import app.ui.theme.Typography
import com.gardarel.js.R
import com.gardarel.checkout.summarydialog.SummaryDialogBottomSheetToShow
import kotlinx.coroutines.launch

/**
 * A checkout step's screen with the sheet of one of its sections over it: [content] gets the call that opens the
 * sheet of a section (the reservation's summary with the receipt's price lines, the prorated first payment and its policy).
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun showModalBottomSheet(
    dialogInfo: Resource<COSummaryDialogInfo>?,
    prorated: ProratedTotalDetailsState?,
    content: @Composable (setBottomSheet: (SummaryDialogBottomSheetToShow) -> Unit) -> Unit,
) {
    // The sheet starts hidden. Its show and hide are suspend animations, so they run in the
    // remembered coroutine scope.
    val state = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    val scope = rememberCoroutineScope()
    // Stays null until the content picks a section. It keeps its value after the sheet hides.
    var shown by remember { mutableStateOf<SummaryDialogBottomSheetToShow?>(null) }
    // This handler is registered only while the sheet is visible, so with the sheet hidden the
    // back key goes to the screen's other handlers.
    BackHandler(enabled = state.isVisible) { scope.launch { state.hide() } }
    ModalBottomSheetLayout(
        sheetState = state,
        sheetContent = {
            Column(Modifier.padding(24.dp)) {
                // This is null while the resource holds no data, and then the summary body stays
                // empty.
                val info = dialogInfo?.data
                when (shown) {
                    // Both proration sections share one body. With prorated null, the sheet shows
                    // nothing but its padding.
                    SummaryDialogBottomSheetToShow.ProratedPolicyDetails, SummaryDialogBottomSheetToShow.ProratedTotalDetails ->
                        prorated?.let {
                            Text(stringResource(R.string.this_host_requires_proration_info_label, it.recurrenceDayOfMonthOrdinalWord),
                                style = Typography.bodyLarge)
                            Text(it.proratedTotalDueTodayAmount, style = Typography.headlineMedium)
                        }
                    else -> if (info != null) {
                        Text(info.listingInfo.title, style = Typography.headlineMedium)
                        Text(info.listingInfo.cityState, style = Typography.bodyLarge)
                        Text(info.listingInfo.hostName, style = Typography.bodyLarge)
                        priceLines(info.prices)
                    }
                }
            }
        },
    ) {
        // The section is set before show() starts, so the sheet's body already matches the picked
        // section as it slides in.
        content { section ->
            shown = section
            scope.launch { state.show() }
        }
    }
}
