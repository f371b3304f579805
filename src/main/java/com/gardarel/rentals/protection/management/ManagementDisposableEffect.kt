package com.gardarel.rentals.protection.management

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import io.ConfirmationScreen
import app.payment.screens.PlanChangeViewModel
import protection.CloseOnCancelHandler

/**
 * This is the confirmation route's effect. It routes view-model events to the activity's handler
 * and removes that observer again when the effect is disposed.
 */
class ManagementDisposableEffect(
    private val viewModel: PlanChangeViewModel,
    private val lifecycleOwner: LifecycleOwner,
    private val activity: PPManagementActivity,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val observer = Observer(CloseOnCancelHandler(activity))
        viewModel.errors.observe(
            lifecycleOwner,
            observer
        )
        val logger = activity.neighborLogger

        // This runs on every start of the effect, so it fires once per new lifecycle owner.
        logger.trackScreen(ConfirmationScreen.instance)

        return scope.onDispose {
            viewModel.errors.removeObserver(observer)
        }
    }
}
