/*
 * Shows a stroke width as plain text using Float.toString, so 15 appears as 15.0; the row scope
 * argument is not read.
 */
package app.markup

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import v1.r1_2

class StrokeWidthMenuItem(private val strokeWidth: Float) {
    @Composable
    operator fun invoke(@Suppress("UNUSED_PARAMETER") scope: RowScope) {
        Text(
            text = strokeWidth.toString(),
            color = r1_2.a_6.current.g()
        )
    }
}
