/*
 * A creator lambda for ReferralScreenState that discards the CreationExtras and hands construction
 * entirely to the holder's viewModel().
 */
package referral.ui

import androidx.lifecycle.viewmodel.CreationExtras
import app.referral.ui.ReferralScreenState

class ReferralViewModelFactoryB(
  private val viewModel: ReferralScreenState.ViewModelHolder
) : (CreationExtras) -> ReferralScreenState {

  override fun invoke(scope: CreationExtras): ReferralScreenState =
    viewModel.viewModel()

}
