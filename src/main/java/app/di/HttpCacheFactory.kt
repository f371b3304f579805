/*
 * Creates an OkHttp disk cache in an "http-cache" folder under the app's cache directory. Its cap
 * is 10 × 1024 × 1024 = 10,485,760 bytes.
 */
package app.di

import android.content.Context
import javax.inject.Provider as Lazy2
import java.io.File
import okhttp3.Cache
import dagger.internal.Factory

class HttpCacheFactory(val module: EmptyNetworkingModule, val contextProvider: Lazy2<Context>): Factory<Cache> {

    override fun get(): Cache{
        val context = contextProvider.get()
        return Cache(File(context.cacheDir, "http-cache"), 10L * 1024 * 1024)
    }
}
