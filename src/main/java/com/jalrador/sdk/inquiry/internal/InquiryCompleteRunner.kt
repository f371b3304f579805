/*
 * Shows the inquiry-complete screen. It sets the check mark's visibility from the pictograph, lets
 * a theme attribute swap its image, applies any custom texts and wires the button to the
 * rendering's onClick. The companion factory pairs layout inflation with this runner, so the
 * workflow UI can build the view and then call showRendering for each rendering.
 */
package com.jalrador.sdk.inquiry.internal

import android.util.TypedValue
import android.view.View
import android.widget.ImageView

import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.ViewFactory
import com.jalrador.sdk.inquiry.internal.databinding.InquiryCompleteBinding
import com.jalrador.sdk.inquiry.internal.network.NextStep

internal class InquiryCompleteRunner(private val binding: InquiryCompleteBinding) :
    LayoutRunner<InquiryWorkflow.Screen.InquiryCompleteScreen> {
    override fun showRendering(
        rendering: InquiryWorkflow.Screen.InquiryCompleteScreen,
        viewEnvironment: ViewEnvironment
    ) {
        with(binding) {
            // Pictograph values other than DEFAULT and NONE leave the check mark's visibility as
            // it was.
            when (rendering.pictograph) {
                NextStep.Pictograph.DEFAULT -> {
                    imageviewInquiryCheckMark.visibility = View.VISIBLE
                }
                NextStep.Pictograph.NONE -> {
                    imageviewInquiryCheckMark.visibility = View.GONE
                }
                else -> {
                }
            }
            // The themed image replaces the drawable only when the lookup yields a non-null type;
            // the pictograph still decides visibility.
            root.context.resourceFromAttr("personaInquiryCompleteImage").let { resource ->
                if (resource.type != TypedValue.TYPE_NULL) {
                    imageviewInquiryCheckMark.setImageResource(resource.resourceId)
                    imageviewInquiryCheckMark.scaleType = ImageView.ScaleType.CENTER_INSIDE
                }
            }
            // Each text changes only when its custom translation exists, so the layout's own
            // strings remain as fallbacks.
            rendering.customTranslations?.successTitle?.let { title.text = it }
            rendering.customTranslations?.successPrompt?.let { body.text = it }
            rendering.customTranslations?.successBtnSubmit?.let { button.text = it }
            // The listener is set again on each rendering, so a click calls the latest rendering's
            // onClick.
            button.setOnClickListener { rendering.onClick() }
        }
    }

    companion object : ViewFactory<InquiryWorkflow.Screen.InquiryCompleteScreen> by LayoutRunner.bind(
        InquiryCompleteBinding::inflate, ::InquiryCompleteRunner
    )
}
