/*
 * Builds a night-mode preview of the protection plan screen by passing StatesGroupScreen a fixed
 * Success state in which the first of three plans is already chosen. Its state matches the
 * unselected preview in every value except isChecked on option 0 and hasSelectedAProtectionPlan.
 * All callbacks are empty lambdas.
 */
package com.gardarel.checkout.protectionplan

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.gardarel.repositories.Success

/**
 * The uiMode and showSystemUi arguments make the preview tooling render this in dark mode, inside
 * the device's system bars.
 */
@Composable
@Preview(uiMode = UI_MODE_NIGHT_YES, showSystemUi = true)
internal fun CoProtectionPlanPreviewStatic() {
    // Option 0 is checked and hasSelectedAProtectionPlan is true, so the selection and the
    // screen-level flag agree, while options 1 and 2 stay unchecked. Reading dummyProtectionPlans
    // at indexes 0 to 2 requires at least three entries. The decline option is a text button, and
    // the deductible info uses the Static variant.
    StatesGroupScreen(
        state = Success(
            COProtectionPlansPresenter.ScreenState(
                selectionOptions=listOf(
                    COProtectionPlansPresenter.SelectionOption(
                        plan = dummyProtectionPlans[0],
                        isChecked = true,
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
                    onHideAreYouSureDialog= {},
                    onDeclineCalled = {}
                ),
                hasSelectedAProtectionPlan = true,
                declineOptionAppearance = COProtectionPlansPresenter.DeclineOptionAppearance.TextButtonOptionAppearance,
                dialogData = COProtectionPlansPresenter.ProtectionPlanInfoDialogData(
                    deductibleInfo = COProtectionPlansPresenter.DeductibleInfo.Static
                ),
                onCancel = {},
                onNext = {},
                onDecline = {},
                onHideValuePropDialog = {},
            )
        ),
        onCancel = {},
    )
}
