/*
 * Wraps the Android Resources taken from its provider in a new SizeSuggestionCatalog each time get
 * is called.
 */
package app.di

import android.content.res.Resources
import app.listing.size.SizeSuggestionCatalog
import providers.Lazy2
import factories.Factory

class ResourcesWrapperFactory(val module: EmptyModule,
                               val resourcesProvider: Lazy2<Resources>): Factory<SizeSuggestionCatalog> {
    override fun get(): SizeSuggestionCatalog {
        val resources = resourcesProvider.get()
        return SizeSuggestionCatalog(resources)
    }
}
