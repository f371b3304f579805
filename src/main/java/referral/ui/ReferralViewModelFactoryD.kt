/*
 * A creator lambda for ReferralViewModel that ignores the CreationExtras and returns the
 * component's viewModel() result.
 */
package referral.ui

import androidx.lifecycle.viewmodel.CreationExtras
import app.referral.ReferralViewModel

class ReferralViewModelFactoryD(
  private val viewModel: ReferralViewModel.ReferralComponent
) : (CreationExtras) -> ReferralViewModel {

  override fun invoke(scope: CreationExtras): ReferralViewModel =
    viewModel.viewModel()
}
