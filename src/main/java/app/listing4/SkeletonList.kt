/*
 * Draws a column of three placeholder bars in the theme's drag-handle colour while the real list
 * loads.
 */
package app.listing4

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.dragHandle

/** Grey rows in place of listing cards that are still loading. */
@Composable
fun SkeletonList() = Column(Modifier.fillMaxWidth().padding(16.dp)) {
    // Each bar takes 86dp plus 8dp above and below, so three make a 306dp block inside the 16dp
    // padding.
    repeat(3) { Spacer(Modifier.fillMaxWidth().padding(vertical = 8.dp).height(86.dp).background(MaterialTheme.colors.dragHandle)) }
}
