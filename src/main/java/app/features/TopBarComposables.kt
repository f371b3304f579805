/*
 * Stored composable lambdas for top-bar slots. The two typed with an AnimatedVisibilityScope
 * receiver fit AnimatedVisibility content and pass that scope on to AnimatedSpacer and
 * AnimatedLabel.
 */
package app.features

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

val onUnregisterSessionInterruption = @Composable {
    BackArrowIcon()
}

val onPersistenceStateChanged = @Composable {
    CloseIcon()
}

val onInferenceSessionInvalidated: @Composable AnimatedVisibilityScope.() -> Unit = {
    AnimatedSpacer(this)
}

val onManagedAssetAdded = @Composable {
    SearchIcon()
}
val onPeriodicExecutionToggled: @Composable AnimatedVisibilityScope.() -> Unit = {
    AnimatedLabel(this)
}
