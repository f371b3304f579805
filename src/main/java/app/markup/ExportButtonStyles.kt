/*
 * Supplies the export button's content as a RowScope composable lambda that reads its label from
 * string resources.
 */
package app.markup

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.gardarel.js.R

object ExportButtonStyles {
    /** The export button's label. */
    val exportButtonStyle: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.markup_export)) }
}
