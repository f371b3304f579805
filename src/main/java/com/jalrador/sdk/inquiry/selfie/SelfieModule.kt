/*
 * Dagger module that contributes the selfie screens' view factories and also pulls in the camera
 * module's bindings.
 */
package com.jalrador.sdk.inquiry.selfie

import com.squareup.workflow1.ui.ViewFactory
import com.jalrador.sdk.camera.CameraModule
import dagger.Module
import dagger.Provides
import dagger.multibindings.ElementsIntoSet
import kotlin.jvm.JvmStatic

@Module(
    includes = [CameraModule::class],
)
internal class SelfieModule {

    @Module
    companion object {
        @Provides
        @ElementsIntoSet
        @JvmStatic
        fun provideViewBindings(
            selfieCameraScreenViewFactory: SelfieCameraScreenViewFactory
        ): Set<ViewFactory<*>> {
            // @ElementsIntoSet adds all five factories to the multibound Set<ViewFactory<*>>; only
            // the camera screen factory is injected, and the rest are runner companions.
            return setOf(
                SelfieInstructionsRunner,
                selfieCameraScreenViewFactory,
                SelfieSubmittingRunner,
                SelfieFailedRunner,
                GenericLoadingScreenRunner,
            )
        }
    }
}
