/*
 * A ViewModel creator lambda that ignores the CreationExtras it receives. It returns whatever the
 * owner's viewModel() call yields.
 */
package referral.ui

import androidx.lifecycle.viewmodel.CreationExtras
import app.help2.TermsAndReferralViewModel

class ReferralViewModelFactory(
  private val viewModel: TermsAndReferralViewModel.ViewModelOwner
) : (CreationExtras) -> TermsAndReferralViewModel {
  override fun invoke(p1: CreationExtras): TermsAndReferralViewModel {
    return viewModel.viewModel()
  }
}
