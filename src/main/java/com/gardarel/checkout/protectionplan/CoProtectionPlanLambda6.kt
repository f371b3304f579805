/*
 * Builds a night-mode preview of the protection plan screen by handing StatesGroupScreen a fixed
 * ScreenState wrapped in Success. The state holds three selection options taken from
 * dummyProtectionPlans, and none of them is checked. Every callback is an empty lambda, so taps in
 * the preview change nothing.
 */
package com.gardarel.checkout.protectionplan

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.gardarel.repositories.Success

/**
 * The uiMode and showSystemUi arguments make the preview tooling render this in dark mode, with
 * the device's system bars shown.
 */
@Composable
@Preview(uiMode = UI_MODE_NIGHT_YES, showSystemUi = true)
internal fun CoProtectionPlanPreviewUnselected() {
    // Indexes 0 to 2 of dummyProtectionPlans are read directly, so that list must hold at least
    // three entries or rendering throws. Every isChecked is false and hasSelectedAProtectionPlan
    // is false, so the options and the screen-level flag agree that nothing is chosen. The
    // are-you-sure dialog is hidden even though it names plan 2 as declinedPlan.
    StatesGroupScreen(
        state = Success(
            COProtectionPlansPresenter.ScreenState(
                selectionOptions=listOf(
                    COProtectionPlansPresenter.SelectionOption(
                        plan = dummyProtectionPlans[0],
                        isChecked = false,
                        isEnabled = null,
                        details = "10% of claim",
                        onProtectionPlanSelected = {}
                    ),
                    COProtectionPlansPresenter.SelectionOption(
                        plan = dummyProtectionPlans[1],
                        isChecked = false,
                        isEnabled = null,
                        details = "10% of claim",
                        onProtectionPlanSelected = {}
                    ),
                    COProtectionPlansPresenter.SelectionOption(
                        plan = dummyProtectionPlans[2],
                        isChecked = false,
                        isEnabled = null,
                        details = "10% of claim",
                        onProtectionPlanSelected = {}
                    )
                ),
                areYouSureDialogData = COProtectionPlansPresenter.AreYouSureDialogData(
                    isVisible = false,
                    declinedPlan = dummyProtectionPlans[2],
                    onDecline = {},
                    onHideAreYouSureDialog = {},
                    onDeclineCalled = {},
                ),
                hasSelectedAProtectionPlan = false,
                declineOptionAppearance = COProtectionPlansPresenter.DeclineOptionAppearance.TextButtonOptionAppearance,
                dialogData = COProtectionPlansPresenter.ProtectionPlanInfoDialogData(
                    deductibleInfo = COProtectionPlansPresenter.DeductibleInfo.Static
                ),
                onDecline = {},
                onNext = {},
                onCancel = {},
                onHideValuePropDialog = {}
            )
        ),
        onCancel = {},
    )
}
