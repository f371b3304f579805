package com.gardarel.rentals.protection.management

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner
import io.ScreenEvent
import app.payment.screens.PlanChangeViewModel
import planmanagement.PlanChangeEffectDisposer
import planmanagement.PlanChangeEffectObserver

/**
 * This is the confirmation route's effect. It routes view-model effects to the activity's observer
 * and hands the same view model and owner to the disposer.
 */
class ManagementDisposableEffect(
    private val viewModel: PlanChangeViewModel,
    private val lifecycleOwner: LifecycleOwner,
    private val activity: PPManagementActivity,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        viewModel.effects.observe(
            lifecycleOwner,
            PlanChangeEffectObserver(activity)
        )
        val logger = activity.neighborLogger

        // This runs on every start of the effect, so it fires once per new lifecycle owner.
        logger.trackScreen(ScreenEvent.PROTECTION_PLAN_CONFIRMATION)

        return PlanChangeEffectDisposer(
            viewModel,
            lifecycleOwner
        )
    }
}
