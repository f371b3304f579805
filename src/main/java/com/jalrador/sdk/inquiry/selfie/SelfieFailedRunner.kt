/*
 * Shows the selfie failure screen. Each rendering rebinds the button to that rendering's onClick.
 * When the host theme resolves a custom failure image attribute, that image replaces the default
 * one.
 */
package com.jalrador.sdk.inquiry.selfie

import android.widget.ImageView
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.ViewFactory
import com.jalrador.sdk.inquiry.selfie.SelfieWorkflow.Screen.FailedScreen
import com.jalrador.sdk.inquiry.selfie.databinding.SelfieFailedBinding

internal class SelfieFailedRunner(
    private val binding: SelfieFailedBinding
) : LayoutRunner<FailedScreen> {

    override fun showRendering(
        rendering: FailedScreen,
        viewEnvironment: ViewEnvironment
    ) {
        // Rebinding on every rendering keeps the click tied to the newest rendering's callback.
        binding.button.setOnClickListener { rendering.onClick() }
        binding.root.context.resourceFromAttr("personaInquiryFailImage").apply {
            // A non-zero type means the attribute resolved; otherwise the layout's default image
            // and scale type are left unchanged.
            if (this.type != 0) {
                binding.imageviewSelfieFailed.setImageResource(resourceId)
                binding.imageviewSelfieFailed.scaleType = ImageView.ScaleType.CENTER_INSIDE
            }
        }
    }

    companion object : ViewFactory<FailedScreen> by LayoutRunner.bind(
        SelfieFailedBinding::inflate,
        ::SelfieFailedRunner,
    )
}
