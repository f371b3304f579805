/*
 * Passes a ProtectionHelpViewModel screen state straight to ProtectionPlan.
 */
package com.gardarel.rentals.protection

import androidx.compose.runtime.Composable

@Composable
fun ProtectionPlanStateContent(state: ProtectionHelpViewModel.ScreenState) {
    ProtectionPlan(
        screen = state,
    )
}
