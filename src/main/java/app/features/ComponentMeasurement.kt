/*
 * Immutable bundle of layout heights and callbacks that receive new Int heights; the derived
 * values are computed once, when the object is built.
 */
package app.features

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class ComponentMeasurement(
    val statusBarPadding: Dp,
    val peekHeight: Dp,
    val searchbarAreaHeight: Dp,
    val onPeekHeightUpdated: (Int) -> Unit,
    val onSearchbarAreaHeightUpdated: (Int) -> Unit,
) {
    val cornerRadius = 28.dp
    /**
     * For example, a 24 dp status bar plus a 56 dp search area gives an 80 dp top offset.
     */
    val totalTopOffset = statusBarPadding + searchbarAreaHeight
    val peekHeightValue = peekHeight
}
