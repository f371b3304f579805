/*
 * Creates a SplitClientProvider from the context and an API key string resource, with the resource
 * chosen by the app config flag.
 */
package app.di

import android.content.Context
import app.models.ListingFormState
import app.remoteconfig.SplitClientProvider
import dagger.internal.Factory
import dagger.internal.Provider
import com.gardarel.js.R
import javax.inject.Provider as Lazy2

public class SplitClientFactory(
  @JvmField public val module: AppModule,
  contextProvider: Provider<Context>,
  appConfigProvider: Provider<ListingFormState>,
) : Factory<SplitClientProvider> {
  @JvmField public val contextProvider: Lazy2<Context> = contextProvider
  @JvmField public val appConfigProvider: Lazy2<ListingFormState> = appConfigProvider

  override fun `get`(): SplitClientProvider {
    val context = contextProvider.get()
    val appConfig = appConfigProvider.get()
    // When isEnabled() returns true, the split_api_staging_key resource is used, and otherwise
    // split_api_prod_key. For example, a config with the flag off gets the prod key string.
    val apiKey: String = if (appConfig.isEnabled()) {
      context.getString(R.string.split_api_staging_key)
    } else {
      context.getString(R.string.split_api_prod_key)
    }
    return SplitClientProvider(context, apiKey)
  }
}
