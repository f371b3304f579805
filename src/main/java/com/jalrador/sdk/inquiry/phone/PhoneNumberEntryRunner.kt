/*
 * Binds the phone workflow's number-entry screen onto a PhoneNumberEntryBinding and shows the
 * rendering's number formatted for the US. Each rendering rewrites the field, rebinds its
 * callbacks, disables the field and button while submitting and sets or clears the error. The
 * companion object is the ViewFactory that pairs this layout with the runner.
 */
package com.jalrador.sdk.inquiry.phone

import android.telephony.PhoneNumberUtils
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.ViewFactory
import com.jalrador.sdk.inquiry.phone.databinding.PhoneNumberEntryBinding
import com.jalrador.sdk.inquiry.shared.setTextChangedListener

internal class PhoneNumberEntryRunner(
    private val binding: PhoneNumberEntryBinding,
) : LayoutRunner<PhoneWorkflow.Screen.PhoneNumberEntryScreen> {
    override fun showRendering(
        rendering: PhoneWorkflow.Screen.PhoneNumberEntryScreen,
        viewEnvironment: ViewEnvironment,
    ) = with(binding) {
        // formatNumber returns null when it cannot format the input, so in that case the raw
        // rendering.phoneNumber is shown unchanged.
        val formattedPhoneNumber =
            PhoneNumberUtils.formatNumber(rendering.phoneNumber, "US") ?: rendering.phoneNumber
        phoneNumber.text.replace(0, phoneNumber.text.length, formattedPhoneNumber)
        phoneNumber.setTextChangedListener(rendering.onTextChange)
        phoneNumber.isEnabled = !rendering.submitting

        if (rendering.errored) {
            phoneNumber.error = "Invalid phone number"
        } else {
            phoneNumber.error = null
        }

        phoneNumber.setOnEnterListener(rendering.onClick)

        button.isEnabled = !rendering.submitting
        button.setOnClickListener { rendering.onClick() }
    }

    companion object : ViewFactory<PhoneWorkflow.Screen.PhoneNumberEntryScreen> by LayoutRunner.bind(
        PhoneNumberEntryBinding::inflate,
        ::PhoneNumberEntryRunner,
    )
}
