/*
 * Ignores the submitted string and asks the view model to update its state.
 */
package app.offboarding

import com.gardarel.rentals.offboarding.OffboardingViewModel

internal class OnSubmitStringLambda(private val holder: OffboardingViewModel) : (String) -> Unit {
    override fun invoke(onboardingState: String) = holder.updateState()
}
