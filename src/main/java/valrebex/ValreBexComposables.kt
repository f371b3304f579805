package valrebex

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/**
 * Holds one shared lambda so the empty sheet content is not rebuilt on each use.
 */
private object ValreBexComposables {
    // Empty sheet content for the modal bottom sheet layout.
    val modalBottomSheetComposable: @Composable ColumnScope.() -> Unit = {}
}
