package com.gardarel.chat.conversation.home

import androidx.compose.runtime.DisposableEffectResult

/**
 * No-op disposable for when no cleanup is needed.
 */
class NoOpDisposable : DisposableEffectResult {
    /**
     * Left empty on purpose. Used where an effect has nothing to release.
     */
    override fun dispose() {}
}
