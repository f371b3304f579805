package com.gardarel.checkout.rentalpayments

import androidx.compose.runtime.Composable
import com.gardarel.utils.compose.ComposeBottomSheet
import designsystem.BottomSheetScaffold

/**
 * Bottom sheet for declining a secondary contact. The entered reference text is passed to the
 * caller's callback.
 */
class SecondaryContactDeclineBottomSheet(
    val onSubmitReservationClicked: (referenceText: String) -> Unit
) : ComposeBottomSheet() {

    @Composable
    override fun Content() {
        BottomSheetScaffold(false) {
            // The layout's dismiss action closes this sheet.
            SecondaryContactDeclineBottomSheetLayout(
                onSubmitReservationClicked = onSubmitReservationClicked,
                onDismissDialog = ::dismiss
            )
        }
    }
}
