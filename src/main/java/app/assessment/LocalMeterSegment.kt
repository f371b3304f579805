/*
 * Holds one meter segment's value range, scale range, color and label.
 */
package app.assessment

import androidx.compose.ui.graphics.Color

data class LocalMeterSegment(
    val startValue: Int,
    val endValue: Int,
    val startScale: Float,
    val endScale: Float,
    val indicatorColor: Color,
    val label: String,
)
