/*
 * Runs the optional selection action when a star is pressed, ignoring the press offset.
 */
package com.gardarel.appresources.material2.components

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.ui.geometry.Offset

private suspend fun PressGestureScope.ratingStarSelected(
  starOffset: Offset,
  selectionAction: (() -> Unit)?
) {
  selectionAction?.invoke()
}
