/*
 * Stores each new text value from a one-argument callback in the view model's explanationInput,
 * replacing the previous text.
 */
package com.gardarel.rentals.offboarding

import kotlin.Unit
import kotlin.jvm.functions.Function1

class MessageUpdateHandler(
    val offboardingViewModel: OffboardingViewModel
) : Function1<String, Unit> {

    override fun invoke(it: String) {
        offboardingViewModel
            .explanationInput
            .value = it
    }
}
