package app.di

import android.content.Context
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy
import dagger.internal.Factory
import dagger.internal.Provider
import javax.inject.Provider as Lazy2
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.net.PlacesClient
import com.gardarel.js.R

class PlacesClientProvider(
    val module: AppModule,
    contextProvider: Provider<Context>
) : Factory<PlacesClient> {
    val contextProvider: Lazy2<Context> = contextProvider

    override fun get(): PlacesClient {
        val context = contextProvider.get()
        val apiKey = context.resources.getString(R.string.google_maps_api_key)
        // Places is initialized only once per process from here; repeated get() calls keep the
        // first key and just create another client.
        if (!Places.isInitialized()) {
            Places.initializeWithNewPlacesApiEnabled(context, apiKey)
        }
        // The client is created on its first call, so a screen that holds it but never searches
        // does not start the Places service.
        val client by lazy { Places.createClient(context) }
        return Proxy.newProxyInstance(PlacesClient::class.java.classLoader, arrayOf(PlacesClient::class.java)) { _, method, args ->
            try {
                method.invoke(client, *args.orEmpty())
            } catch (e: InvocationTargetException) {
                throw e.targetException
            }
        } as PlacesClient
    }
}
