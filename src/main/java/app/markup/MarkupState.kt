/*
 * A snapshot the screen renders: the scaled bitmap, the committed items, the item being drawn and
 * the last drag end point.
 */
package app.markup

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ImageBitmap

data class MarkupState(val scaledBitmap: ImageBitmap?,
                       val markupItems: List<MarkupItem>,
                       val markupItemInProgress: MarkupItem?,
                       val lastTouchOffset: Offset?
)
