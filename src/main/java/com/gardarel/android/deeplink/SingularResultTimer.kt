/*
 * After a five-second delay, sets the view model's action to the splash screen, overwriting
 * whatever action was posted before.
 */
package com.gardarel.android.deeplink

import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

internal class SingularResultTimer(private val viewModel: DeepLinkViewModel) {
    suspend fun run() {
        delay(5.seconds)
        viewModel.actionLiveData.value = DeepLinkAction.OpenSplashScreen
    }
}
