/*
 * Binds the phone workflow's confirmation-code screen onto a PhoneNumberConfirmBinding. Each
 * rendering overwrites the code field, rebinds the field and button to the rendering's callbacks,
 * disables both while submitting and sets or clears the error. The companion object is the
 * ViewFactory that pairs this layout with the runner.
 */
package com.jalrador.sdk.inquiry.phone

import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.ViewFactory
import com.jalrador.sdk.inquiry.phone.databinding.PhoneNumberConfirmBinding
import com.jalrador.sdk.inquiry.shared.setTextChangedListener

internal class ConfirmationCodeEntryRunner(
    private val binding: PhoneNumberConfirmBinding,
) : LayoutRunner<PhoneWorkflow.Screen.ConfirmationCodeEntryScreen> {
    override fun showRendering(
        rendering: PhoneWorkflow.Screen.ConfirmationCodeEntryScreen,
        viewEnvironment: ViewEnvironment,
    ) = with(binding) {
        // Replacing the range from 0 to the current length swaps out all existing text, so the
        // field shows exactly rendering.confirmationCode.
        confirmationCode.text.replace(0, confirmationCode.text.length, rendering.confirmationCode)
        confirmationCode.setTextChangedListener(rendering.onTextChange)
        confirmationCode.isEnabled = !rendering.submitting
        confirmationCode.setOnEnterListener(rendering.onClick)

        if (rendering.errored) {
            confirmationCode.error = "Invalid confirmation code"
        } else {
            confirmationCode.error = null
        }

        button.isEnabled = !rendering.submitting
        button.setOnClickListener { rendering.onClick() }
    }

    companion object : ViewFactory<PhoneWorkflow.Screen.ConfirmationCodeEntryScreen> by LayoutRunner.bind(
        PhoneNumberConfirmBinding::inflate,
        ::ConfirmationCodeEntryRunner,
    )
}
