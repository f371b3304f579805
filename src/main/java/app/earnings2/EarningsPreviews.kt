/*
 * Holds two reusable composable lambdas. One is a 32dp bold close icon with a null content
 * description, so accessibility services treat it as decorative; it is tinted with the palette's
 * icon tint for the current colors. The other is a body-large line about deposit timing, drawn in
 * the palette's text color.
 */
package app.earnings2

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.gardarel.js.R
import app.ui.theme.AppColorPalette
import app.ui.theme.iconTint
import app.ui.theme.textColor
import app.ui.theme.Typography

object EarningsPreviews {

    val closeIconContent: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_close_bold),
            contentDescription = null,
            modifier = Modifier.size(32.dp),
            tint = AppColorPalette.iconTint(MaterialTheme.colors)
        )
    }

    val depositsTextContent: @Composable () -> Unit = {
        Text(
            text = stringResource(id = R.string.deposits_take_2_3_days_more),
            style = Typography.bodyLarge,
            color = AppColorPalette.textColor(MaterialTheme.colors)
        )
    }
}
