/*
 * Passes the stored value to the form's onStateUpdated callback, skipping this if either is null,
 * then always hides the error flag.
 */
package com.gardarel.checkout.rentalpayments

import androidx.compose.runtime.MutableState

class ErrorDismissAction(
    private val formState: RentalPaymentsViewModel.SecondaryContactFormState?,
    private val value: String,
    private val errorVisible: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        formState?.onStateUpdated?.invoke(value)
        errorVisible.value = false
    }
}
