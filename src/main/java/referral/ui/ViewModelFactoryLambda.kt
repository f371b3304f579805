/*
 * Supplies a HowItWorksViewModel from the captured factory. The a_2 argument is never used.
 */
package referral.ui

import app.referral3.HowItWorksViewModel
import j6.a_2

class ViewModelFactoryLambda(private val viewModel: HowItWorksViewModel.ViewModelFactory) : (a_2) -> HowItWorksViewModel {
    override fun invoke(initializer: a_2): HowItWorksViewModel {
        return viewModel.create()
    }
}
