/*
 * Draws one vehicle option as a horizontal row with its icon loaded asynchronously from the
 * option's URL, a 12 dp gap and its display name. The invoke operator is an extension on RowScope,
 * so a caller must already be inside a row-like scope to use it. Icon tint and text colour come
 * from the app palette, applied to the current MaterialTheme colours.
 */
package com.gardarel.checkout.inventory

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.gardarel.models.VehicleOption
import components.DividerHelper
import app.ui.theme.AppColorPalette
import theme.AppTypography

class VehicleOptionMenuItem(private val option: VehicleOption) {
    @Composable
    operator fun RowScope.invoke() {
        // 4 dp of vertical padding sits above and below the row. Centring the children vertically
        // keeps the 24 dp icon level with the text line.
        Row(
            modifier = Modifier.padding(vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With a null contentDescription, accessibility services treat the icon as decorative.
            // The painter loads the image from option.icons.url.
            Icon(
                painter = rememberAsyncImagePainter(option.icons.url),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = AppColorPalette.iconColor(MaterialTheme.colors)
            )
            // Here this is the inner Row's scope, the closest receiver. That scope and 12 dp are
            // passed to DividerHelper.HorizontalSpacer.
            DividerHelper.HorizontalSpacer(this, 12.dp)
            // Shows option.displayNames.text using the palette text colour and the titleMedium
            // style from the app typography.
            Text(
                text = option.displayNames.text,
                color = AppColorPalette.textColor(MaterialTheme.colors),
                style = AppTypography.titleMedium
            )
        }
    }
}
