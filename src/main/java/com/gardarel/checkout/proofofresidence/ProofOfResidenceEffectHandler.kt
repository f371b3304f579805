/*
 * Turns each ViewEffect from the screen's view model into a platform action: a toast, the photo
 * picker, a bottom sheet, or a navigation request through the fragment's checkout view model. The
 * handler reaches the fragment's appCoordinator and checkoutViewModel directly, so it needs a
 * fragment whose injection has already run.
 */
package com.gardarel.checkout.proofofresidence

import android.app.Activity
import androidx.compose.ui.platform.ComposeView
import com.gardarel.checkout.navigation.COFlowStep
import com.gardarel.checkout.proofofresidence.COProofOfResidenceViewModel.ViewEffect
import com.gardarel.neighborutils.ErrorUtils
import com.gardarel.neighborutils.WhatIfICantProvideAUtilityBillBottomSheet
import com.gardarel.neighborutils.WhyUtilityBillIsRequiredBottomSheet
import com.gardarel.utils.ToastHelper
import navigation.NavigationRequest.NavigationRequestInfo

// Handles the one-off view effects emitted by the proof of residence screen.
internal class ProofOfResidenceEffectHandler(
    private val view: ComposeView,
    private val photoPickerLauncher: () -> Unit,
    private val composeActivity: Activity?,
    private val fragment: COProofOfResidenceFragment,
) {

    /**
     * The when covers each effect type. Effects that need an Activity are skipped without notice
     * when that Activity is null.
     */
    suspend fun handle(effect: ViewEffect) {
        when (effect) {
            is ViewEffect.OpenFullScreenImage -> ToastHelper.show(view.context, effect.photoUrl, false)
            is ViewEffect.LaunchPhotoPicker -> photoPickerLauncher()
            is ViewEffect.ShowErrorToast -> composeActivity?.let {
                ErrorUtils.showToast(effect.toastData, it, fragment.appCoordinator)
            }
            ViewEffect.LaunchUtilityBillBottomSheet -> composeActivity?.let {
                WhatIfICantProvideAUtilityBillBottomSheet().show(it, "WhatIfICantProvideAUtilityBillBottomSheet")
            }
            ViewEffect.LaunchWhyDoYouNeedThisInfoBottomSheet -> composeActivity?.let {
                WhyUtilityBillIsRequiredBottomSheet().show(it, "WhyUtilityBillIsRequiredBottomSheet")
            }
            // Sends the same navigation request as the fragment's own NotifyParentNextClick event
            // handler.
            ViewEffect.NotifyParentNextClick -> fragment.checkoutViewModel.onActivityResult(
                NavigationRequestInfo(COFlowStep.ProofOfResidenceStep.destinationId)
            )
            is ViewEffect.ShowNeighborToast -> fragment.activity?.let {
                ErrorUtils.showToast(null, it, fragment.appCoordinator)
            }
        }
    }
}
