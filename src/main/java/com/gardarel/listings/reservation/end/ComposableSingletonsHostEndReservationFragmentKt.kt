/*
 * Holds three fixed composable lambdas for the host end-reservation screen: one draws a short note
 * below a spacer, and two render ScreenComposable with hard-coded ScreenState values and empty
 * callbacks. The two ScreenComposable lambdas share the same question, options and button text.
 * They differ only in the first boolean and in the two booleans after the button text, so together
 * they show the screen with those three inputs in opposite settings.
 */
package com.gardarel.listings.reservation.end

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.gardarel.appresources.NeighborTypography
import com.gardarel.appresources.gray80
import com.gardarel.listings.R
import com.gardarel.listings.reservation.end.HostEndReservationPresenter.HostEndReason.RenterAlreadyMovedOut
import com.gardarel.listings.reservation.end.HostEndReservationPresenter.HostEndReason.RenterNeverMovedIn
import com.gardarel.listings.reservation.end.HostEndReservationPresenter.HostEndReason.RenterStillInSpace
import com.gardarel.listings.reservation.end.HostEndReservationPresenter.SelectionOption

/**
 * Each member is a val set once when the object is first initialized, so every caller gets the
 * same lambda instance instead of a new one.
 */
object `ComposableSingletons$HostEndReservationFragmentKt` {

    /**
     * The AnimatedVisibilityScope receiver means this can only be passed as the content of an
     * AnimatedVisibility call. The 8dp Spacer puts a gap above the centered final-payout note,
     * which uses the gray80 theme color and body3 style.
     */
    internal val `lambda-1`: @Composable AnimatedVisibilityScope.() -> Unit = {
        Spacer(Modifier.height(8.dp))
        Text(
            stringResource(R.string.final_payout_note),
            color = MaterialTheme.colors.gray80,
            textAlign = TextAlign.Center,
            style = NeighborTypography.body3
        )
    }

    /**
     * Every callback here is an empty lambda and the slot between the last two is null, so
     * interacting with this instance changes nothing. Only the first of the three options gets
     * true as its third argument.
     */
    internal val `lambda-2`: @Composable () -> Unit = {
        ScreenComposable(
            state = HostEndReservationPresenter.ScreenState(
                false,
                "Are Eliza's items still stored in this space?",
                listOf(
                    SelectionOption("No, Eliza never moved in", RenterNeverMovedIn, true) {},
                    SelectionOption("No, Eliza already moved out all items", RenterAlreadyMovedOut, false) {},
                    SelectionOption("Yes, Eliza’s items are still in the space", RenterStillInSpace, false) {}
                ),
                "End reservation",
                true,
                true,
                {},
                null,
                {}
            )
        ) {}
    }

    /**
     * Same question, options and button text as lambda-2, but the first flag is true and the two
     * flags after the button text are false.
     */
    internal val `lambda-3`: @Composable () -> Unit = {
        ScreenComposable(
            state = HostEndReservationPresenter.ScreenState(
                true,
                "Are Eliza's items still stored in this space?",
                listOf(
                    SelectionOption("No, Eliza never moved in", RenterNeverMovedIn, true) {},
                    SelectionOption("No, Eliza already moved out all items", RenterAlreadyMovedOut, false) {},
                    SelectionOption("Yes, Eliza’s items are still in the space", RenterStillInSpace, false) {}
                ),
                "End reservation",
                false,
                false,
                {},
                null,
                {}
            )
        ) {}
    }
}
