/*
 * Ignores the given Resource and asks the view model to update its state.
 */
package app.offboarding

import com.gardarel.rentals.offboarding.OffboardingViewModel

internal class OnUpdateResultLambda(private val holder: OffboardingViewModel) : (Resource) -> Unit {
    override fun invoke(status: Resource) = holder.updateState()
}
