/*
 * Supplies the Resources of the Context from its provider, reading context.resources on each get()
 * call rather than caching them.
 */
package app.di

import android.content.Context
import android.content.res.Resources
import dagger.internal.Factory
import dagger.internal.Provider
import javax.inject.Provider as Lazy2

public class ResourcesFactory(
  @JvmField public val module: AppModule,
  contextProvider: Provider<Context>,
) : Factory<Resources> {
  @JvmField public val contextProvider: Lazy2<Context> = contextProvider

  override fun `get`(): Resources {
    val context = contextProvider.get()
    return context.resources
  }
}
