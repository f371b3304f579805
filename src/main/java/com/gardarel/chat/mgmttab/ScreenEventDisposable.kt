package com.gardarel.chat.mgmttab

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.D

/**
 * Keeps the model and observer together so dispose can detach that same observer.
 */
class ScreenEventDisposable(
    private val model: InboxMgmtTabViewModel,
    private val observer: D
) : DisposableEffectResult {

    override fun dispose() {
        // Detaches the observer once the effect leaves the composition.
        model.events.k(observer)
    }
}
