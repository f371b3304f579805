/*
 * A creator lambda for ReferralV3Contract that ignores the CreationExtras and returns whatever the
 * holder's viewModel() call produces.
 */
package referral.ui

import androidx.lifecycle.viewmodel.CreationExtras
import app.referral2.ReferralV3Contract

class ReferralViewModelFactoryE(
  private val viewModel: ReferralV3Contract.ViewModelHolder
) : (CreationExtras) -> ReferralV3Contract {

  override fun invoke(scope: CreationExtras): ReferralV3Contract =
    viewModel.viewModel()

}
