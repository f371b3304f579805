/*
 * Drives the inquiry-failure screen from each rendering. showRendering shows or hides the failure
 * icon based on the pictograph and swaps in a theme-supplied image if one is set. It then applies
 * any custom title, prompt and button text and wires the button to the rendering's onClick. The
 * companion object is the ViewFactory that inflates the layout and builds this runner around the
 * binding.
 */
package com.jalrador.sdk.inquiry.internal

import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.ViewFactory
import com.jalrador.sdk.inquiry.internal.databinding.InquiryFailBinding
import com.jalrador.sdk.inquiry.internal.network.NextStep

internal class InquiryFailRunner(
    private val binding: InquiryFailBinding
) :
    LayoutRunner<InquiryWorkflow.Screen.InquiryFailScreen> {

        override fun showRendering(
            rendering: InquiryWorkflow.Screen.InquiryFailScreen,
            viewEnvironment: ViewEnvironment
        ) {
            // Any pictograph other than DEFAULT or NONE leaves the icon's visibility as the layout
            // or an earlier rendering left it.
            when(rendering.pictograph) {
                NextStep.Pictograph.DEFAULT -> {
                    binding.imageviewFailX.visibility = View.VISIBLE
                }
                NextStep.Pictograph.NONE -> {
                    binding.imageviewFailX.visibility = View.GONE
                }
                else -> {
                    // don't do anything
                }
            }

            // Set custom imageResource if provided
            binding.root.context.resourceFromAttr("personaInquiryFailImage").let {
                // A fresh TypedValue starts as TYPE_NULL, so this check is false when the theme
                // does not define the attribute, and the layout's default image stays.
                if (it.type != TypedValue.TYPE_NULL) {
                    binding.imageviewFailX.setImageResource(it.resourceId)
                    binding.imageviewFailX.scaleType = ImageView.ScaleType.CENTER_INSIDE
                }
            }

            // Each text is set only when a custom translation is present; otherwise the layout's
            // text, or what an earlier rendering set, remains.
            rendering.customTranslations?.failedTitle?.let { failedTitle ->
                binding.title.text = failedTitle
            }

            rendering.customTranslations?.failedPrompt?.let { failedPrompt ->
                binding.body.text = failedPrompt
            }

            rendering.customTranslations?.failedBtnSubmit?.let { submitText ->
                binding.button.text = submitText
            }
            // The listener is replaced on every rendering, so a click always calls the latest
            // rendering's onClick.
            binding.button.setOnClickListener { rendering.onClick() }

        }

    companion object : ViewFactory<InquiryWorkflow.Screen.InquiryFailScreen> by
    LayoutRunner.bind(
        InquiryFailBinding::inflate,
        ::InquiryFailRunner
    )
    }
