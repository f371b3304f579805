/*
 * Serves two bindings from one class. The constructor taking a module and a retrofit provider sets
 * variant 0 and yields a ReservationApi. The one taking resources and repository providers sets
 * variant 1 and yields a VehicleInventoryViewModel.
 */
package app.di

import android.content.res.Resources
import app.reservation.repository.ReservationApi
import binding.Factory
import binding.Provider
import com.gardarel.checkout.inventory.VehicleInventoryViewModel
import com.gardarel.repositories.network.reservation.ReservationRepository
import jd0.j0_2
import provision.Lazy2

public class ReservationInventoryFactory : Factory<Any> {
  @JvmField public val variant: Int
  /**
   * Holds the module for variant 0 and the repository provider for variant 1; get() reads it only
   * in the latter case.
   */
  @JvmField public val dependency: Any
  @JvmField public val provider: Lazy2<*>

  public constructor(resourcesProvider: Provider<*>, repositoryProvider: Provider<*>) {
    variant = 1
    provider = resourcesProvider
    dependency = repositoryProvider
  }

  // Variant 0 creates the reservation API; any other variant builds the inventory view model.
  override fun `get`(): Any {
    when (variant) {
      0 -> {
        val retrofit = provider.get() as j0_2
        return retrofit.b(ReservationApi::class.java)
      }
      else -> {
        // Both providers are typed Provider<*>, so a wrong type shows up only here, as a
        // ClassCastException, and not at construction.
        val resources = provider.get() as Resources
        val repository = (dependency as Lazy2<*>).get() as ReservationRepository
        return VehicleInventoryViewModel(resources, repository)
      }
    }
  }

  public constructor(module: HuntrModule, retrofitProvider: Provider<*>) {
    variant = 0
    dependency = module
    provider = retrofitProvider
  }
}
