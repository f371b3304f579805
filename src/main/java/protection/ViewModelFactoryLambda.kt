/*
 * Adapts a PlanChangeViewModel.Factory to a function of CreationExtras; each call ignores the
 * extras and asks the factory for the stored bundle.
 */
package protection

import app.payment.screens.PlanChangeViewModel
import j6.CreationExtras

class ViewModelFactoryLambda(
  private val factory: PlanChangeViewModel.Factory,
  private val dataBundle: PPManagementDataBundle
) :
  (CreationExtras) -> PlanChangeViewModel {
  override fun invoke(extras: CreationExtras): PlanChangeViewModel {
    return factory.create(dataBundle)
  }
}
