/*
 * Renders InfoDialogContent against a hand-built, fixed ScreenState, so the dialog can be drawn
 * without a presenter driving it. The state holds three selection options backed by the first
 * three entries of dummyProtectionPlans, all with the same sub-label. Only the third option is
 * marked selected, and it alone carries an error message. Every callback in the state is an empty
 * lambda, so clicks and selections change nothing.
 */
package com.gardarel.checkout.protectionplan

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.gardarel.checkout.protectionplan.COProtectionPlansPresenter.AreYouSureDialogData
import com.gardarel.checkout.protectionplan.COProtectionPlansPresenter.DeclineOptionAppearance
import com.gardarel.checkout.protectionplan.COProtectionPlansPresenter.DeductibleInfo
import com.gardarel.checkout.protectionplan.COProtectionPlansPresenter.ProtectionPlanInfoDialogData
import com.gardarel.checkout.protectionplan.COProtectionPlansPresenter.ScreenState
import com.gardarel.checkout.protectionplan.COProtectionPlansPresenter.SelectionOption

/**
 * Top-level private val, so this composable lambda can be reached only from within this file.
 */
private val InfoDialogComposable = @Composable {
    // Fills the available space, insets it by 24dp on every side and centers the dialog content
    // within what remains.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(24.dp),
        contentAlignment = Alignment.Center
    ) {
        // Indexes 0 to 2 of dummyProtectionPlans require that list to hold at least three plans;
        // otherwise get throws IndexOutOfBoundsException. AreYouSureDialogData is built
        // positionally from false, the selected third plan and three empty lambdas, so its meaning
        // depends on that class's parameter order.
        InfoDialogContent(
            {},
            screenState = ScreenState(
                selectionOptions = listOf(
                    SelectionOption(
                        protectionPlan = dummyProtectionPlans[0],
                        isSelected = false,
                        errorMessage = null,
                        subLabel = "10% of claim",
                        onClick = {},
                    ),
                    SelectionOption(
                        protectionPlan = dummyProtectionPlans[1],
                        isSelected = false,
                        errorMessage = null,
                        subLabel = "10% of claim",
                        onClick = {},
                    ),
                    SelectionOption(
                        protectionPlan = dummyProtectionPlans[2],
                        isSelected = true,
                        errorMessage = "This plan may not cover the full value of what you are storing. " +
                            "If you want to upgrade this plan later, the deadline is April 30.",
                        subLabel = "10% of claim",
                        onClick = {},
                    ),
                ),
                areYouSureDialogData = AreYouSureDialogData(
                    false,
                    dummyProtectionPlans[2],
                    {},
                    {},
                    {},
                ),
                isLoggedIn = true,
                declineOptionAppearance = DeclineOptionAppearance.TextButtonOptionAppearance,
                protectionPlanInfoDialogData = ProtectionPlanInfoDialogData(
                    deductibleInfo = DeductibleInfo.Static,
                ),
                onCloseClick = {},
                onGetStartedClick = {},
                onProtectionPlanSelect = {},
                onViewMoreClick = {},
            ),
        )
    }
}
