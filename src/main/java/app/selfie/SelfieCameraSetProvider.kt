/*
 * Provides the selfie flow's screen view builders as a set, built anew on each get from a fixed
 * tool, the camera screen factory fetched from its provider at that moment, and the map content
 * builder.
 */
package app.selfie

import app.di.SelfieCameraScreenViewFactoryProvider
import app.ui.ScreenViewBuilder
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class SelfieCameraSetProvider(
  provider: SelfieCameraScreenViewFactoryProvider
) : Factory<Set<ScreenViewBuilder>> {
  val selfieCameraScreenViewFactoryProvider: Provider<SelfieCameraScreenViewFactory> = provider

  override fun get(): Set<ScreenViewBuilder> {
    val selfieCameraScreenViewFactory = selfieCameraScreenViewFactoryProvider.get()
    val set = setOf<ScreenViewBuilder>(
      PhotoHighlightTool.tool,
      selfieCameraScreenViewFactory,
      MapContentKt.mapContent
    )
    // Dagger's check throws if the provided value is null; a setOf result is never null, so it
    // always passes here.
    Preconditions.checkNotNullFromProvides(set)
    return set
  }
}
