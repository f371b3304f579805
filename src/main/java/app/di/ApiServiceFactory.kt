/*
 * One class serves two bindings, picked by the caseIndex that the chosen public constructor
 * stores. Case 0 resolves Retrofit and creates envservices.ServiceApi. Any other index builds an
 * aggregates.Combined from two clients, and the dependency slot then holds the second provider.
 */
package app.di

import providers.Lazy2
import rest.Retrofit
import factories.Factory

class ApiServiceFactory private constructor(
    val caseIndex: Int,
    val retrofitProvider: Lazy2<*>,
    val dependency: Any
) : Factory<Any> {
    // Creates the environment service API through Retrofit
    constructor(module: EmptyServiceModule, retrofitProvider: Lazy2<Retrofit>) : this(0, retrofitProvider, module)

    // Combines the first client with the one from the second provider
    constructor(retrofitProvider: Lazy2<*>, micro: Any) : this(1, retrofitProvider, micro)

    override fun get(): Any {
        // Each branch casts what it pulls from the loosely typed slots. The matching constructor
        // must fill them as shown, or get fails with a ClassCastException.
        return when (caseIndex) {
            0 -> {
                val retrofit = retrofitProvider.get() as Retrofit
                retrofit.create(envservices.ServiceApi::class.java)
            }
            else -> {
                val lazyMicro = dependency as Lazy2<Any>
                // The first client is resolved before the second provider, so the two providers
                // run in that order.
                aggregates.Combined(api = retrofitProvider.get() as clients.ClientA, microService = lazyMicro.get() as clients.ClientB)
            }
        }
    }
}
