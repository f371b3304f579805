package com.gardarel.listings.variation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

/**
 * Transient `(LazyItemScope, Composer, Int) -> Unit` lambda that renders
 * [PhotoImage] with the captured [text].
 */
class TextItemLambda(private val text: String) : (LazyItemScope, Composer, Int) -> Unit {
    /** Renders [PhotoImage] with [text]. */
    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
        // The item scope and the incoming p3 flags are ignored; only text changes what is shown.
        PhotoImage(0, p2, text)
    }
}
