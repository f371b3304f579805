/*
 * Wraps the FeeService from its provider in a new FeeRepository on each get() call, with no
 * caching in the factory.
 */
package app.di

import app.fees.FeeRepository
import app.fees.FeeService
import binding.Factory
import binding.Provider
import provision.Lazy2

public class FeeRepositoryFactory(
  @JvmField public val module: RepositoryModule,
  serviceProvider: Provider<FeeService>,
) : Factory<FeeRepository> {
  @JvmField public val serviceProvider: Lazy2<FeeService> = serviceProvider

  override fun `get`(): FeeRepository {
    val service = serviceProvider.get()
    return FeeRepository(service)
  }
}
