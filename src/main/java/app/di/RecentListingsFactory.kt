/*
 * Produces an ImageCache from a Context and a ListingRepository. Both are pulled from providers
 * inside get, so each call constructs a new ImageCache.
 */
package app.di

import android.content.Context
import app.photocache.ImageCache
import com.gardarel.repositories.network.listing.ListingRepository
import providers.Lazy2
import factories.Factory

class RecentListingsFactory(val module: EmptyModule,
                             val contextProvider: Lazy2<Context>,
                             val listingRepositoryProvider: Lazy2<ListingRepository>
): Factory<ImageCache> {
    override fun get(): ImageCache{
        val context = contextProvider.get()
        val listingRepository = listingRepositoryProvider.get()
        return ImageCache(context, listingRepository)
    }
}
