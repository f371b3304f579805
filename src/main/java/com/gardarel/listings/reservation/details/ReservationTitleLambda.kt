/*
 * Composable title slot that resolves a string resource ID and shows it with an icon through
 * LabeledText, with compact turned off.
 */
package com.gardarel.listings.reservation.details

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

class ReservationTitleLambda(
    private val titleRes: Int,
    private val iconRes: Int,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        LabeledText(
            title = stringResource(titleRes),
            iconRes = iconRes,
            compact = false,
        )
    }
}
