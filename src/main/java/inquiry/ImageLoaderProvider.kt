/*
 * Acts as a Dagger factory that builds a new ImageLoader on every get call, using the Context
 * supplied by the injected provider.
 */
package inquiry

import android.content.Context
import dagger.internal.Factory
import images.ImageLoader
import images.ImageLoader.ImageLoaderBuilder
import javax.inject.Provider

class ImageLoaderProvider(
    private val holder: ActivityHolder,
    private val contextProvider: Provider<Context>,
) : Factory<ImageLoader> {

    override fun get(): ImageLoader {
        val context = contextProvider.get()
        // Each call returns a separate loader, with its parallelism limit set to 100.
        return ImageLoaderBuilder(context)
            .maxParallelism(100)
            .build()
    }
}
