package com.gardarel.checkout.protectionplan

import androidx.compose.runtime.Composer

class ProtectionPlanContentRecomposer(
    private val state: ProtectionPlanViewModel.DeclineConfirmationDialogData,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // Draws the decline confirmation content again for the held dialog data. The lowest bit
        // is set on the stored flags, and p2 is ignored.
        ProtectionPlanContent(state, p1, changed or 0x1)
    }
}
