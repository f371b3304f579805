package app.di

import android.content.Context
import app.inject.Factory
import app.inject.InstanceProvider
import app.provider.Provider
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.net.PlacesClient
import com.gardarel.js.R

class PlacesClientProvider(
    val module: AppModule,
    contextProvider: InstanceProvider<Context>
) : Factory<PlacesClient> {
    val contextProvider: Provider<Context> = contextProvider

    override fun get(): PlacesClient {
        val context = contextProvider.get()
        val apiKey = context.resources.getString(R.string.google_maps_api_key)
        // Places is initialized only once per process from here; repeated get() calls keep the
        // first key and just create another client.
        if (!Places.isInitialized()) {
            Places.initialize(context, apiKey)
        }
        return Places.createClient(context)
    }
}
