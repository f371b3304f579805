package com.gardarel.listings.variation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

/**
 * Transient `(LazyItemScope, Composer, Int) -> Unit` lambda that renders
 * [AddPhotoButton] for a photos row.
 */
class ButtonItemLambda(private val state: ListItem.PhotosListItem) : (LazyItemScope, Composer, Int) -> Unit {
    /** Renders [AddPhotoButton] wired to the row's edit action. */
    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
        // A fresh wrapper is built on every call, and 0 passes no changed-flag information to
        // AddPhotoButton.
        AddPhotoButton(OptionalDismissLambda(state), p2, 0)
    }
}
