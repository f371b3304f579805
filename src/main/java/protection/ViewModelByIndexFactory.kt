/*
 * Adapts a ProtectionPlanViewModel.Factory to a function of CreationExtras; each call ignores the
 * extras and asks the factory for the stored index.
 */
package protection

import app.protection.ProtectionPlanViewModel
import j6.CreationExtras

class ViewModelByIndexFactory(
  private val factory: ProtectionPlanViewModel.Factory,
  private val index: Int
) : (CreationExtras) -> ProtectionPlanViewModel {

  override fun invoke(extras: CreationExtras): ProtectionPlanViewModel {
    return factory.create(index)
  }
}
