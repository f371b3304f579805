/*
 * A no-argument callback that flips the view model's isSecondaryContactExpanded state, turning
 * true into false and false into true, and writes the result back.
 */
package app.checkout.di

import com.gardarel.checkout.rentalpayments.RentalPaymentsViewModel

public final class ToggleCheckedAction(
    private final val `$viewModel`: RentalPaymentsViewModel,
) : () -> Unit {
    override fun invoke() {
        val isChecked = `$viewModel`.isSecondaryContactExpanded
        val current = isChecked.value
        // An unset value stays unset.
        isChecked.value = current?.not()
    }
}
