package app.markup

import u2.d_2
import v2.y2_2

/**
 * As a data class, states with equal fields and equal item lists compare equal.
 */
data class MarkupState(val scaledBitmap: y2_2?,
                       val markupItems: List<MarkupItem>,
                       val markupItemInProgress: MarkupItem?,
                       val lastTouchOffset: d_2?
)
