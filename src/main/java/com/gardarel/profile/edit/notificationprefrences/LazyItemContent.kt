/*
 * Builds a lazy-list item that animates ErrorStateButtons in and out. It is shown only while the
 * caller's showItem is true and the user has not closed it locally.
 */
package com.gardarel.profile.edit.notificationprefrences

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

fun LazyItemContent(
    showItem: Boolean,
    onDismiss: () -> Unit,
): @Composable LazyItemScope.() -> Unit = {
    val dismissItem = remember { mutableStateOf(false) }

    AnimatedVisibility(
        visible = !dismissItem.value && showItem,
        exit = shrinkVertically() + fadeOut(),
        enter = expandVertically() + fadeIn()
    ) {
        // The hint's link calls onDismiss; the cancel button only hides the item locally.
        ErrorStateButtons(
            onEnable = onDismiss,
            onClose = { dismissItem.value = true }
        )
    }
}
