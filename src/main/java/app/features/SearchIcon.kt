/*
 * Composable that shows a 24 dp magnifying-glass icon, labelled with the edit-search string. It is
 * tinted by the iconTint extension on the theme colours, not by a plain colours member like the
 * other icons here.
 */
package app.features

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.gardarel.js.R
import designsystem.iconTint

@Composable
fun SearchIcon() {
    Icon(
        painter = painterResource(R.drawable.ic_magnifying_glass),
        contentDescription = stringResource(R.string.edit_search),
        modifier = Modifier.size(24.dp),
        tint = MaterialTheme.colors.iconTint
    )
}
