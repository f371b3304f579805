/*
 * Compose UI for the hints shown above the photo upload list. PhotoHints stacks an optional "click
 * a photo" hint over the drag-and-reorder hint, and the drag hint always shows.
 */
package app.photos

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColorPalette
import app.ui.theme.Typography
import com.gardarel.js.R

/**
 * Modifier order matters here. The row is clipped to 8dp rounded corners before the accent
 * background is drawn, so the colour has rounded edges. The inner 8dp padding then keeps the icon
 * and text inside the coloured area.
 */
@Composable
fun DragAndReorderHint() {
    Row(modifier = Modifier.padding(0.dp).fillMaxWidth().clip(
        RoundedCornerShape(8.dp)
    ).background(
        AppColorPalette.accentBackground(MaterialTheme.colors)
    ).padding(8.dp), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
        // contentDescription is null, so accessibility services skip the icon and only the text is
        // read.
        Icon(painter = painterResource(R.drawable.ic_arrow_double_horizontal), contentDescription = null, modifier = Modifier.size(18.dp),tint = AppColorPalette.accent(MaterialTheme.colors))
        Spacer(modifier = Modifier.width(8.dp))
        Text(text = stringResource(R.string.drag_and_reorder_photos), color = AppColorPalette.accent(MaterialTheme.colors), style = Typography.bodySmall)
    }
}

@Composable
fun ClickAPhotoHint() {
    // The 64dp logo and the text are left-aligned and centred vertically against each other, with
    // a 16dp gap between them.
    Row(modifier = Modifier.padding(0.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
        Image(painter = painterResource(R.drawable.photo_highlight_feature_logo), contentDescription = null, modifier = Modifier.size(64.dp))
        Spacer(modifier = Modifier.width(16.dp))
        Text(text = stringResource(R.string.click_a_photo_to_add_a_more), color = AppColorPalette.textSecondary(MaterialTheme.colors), style = Typography.titleMedium)
    }
}

@Composable
fun PhotoHints(
    showHint: Boolean
) {
    Column(
        modifier = Modifier
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The 32dp gap is added only together with the click hint. When showHint is false, the
        // drag hint sits directly at the top of the 16dp-padded column.
        if (showHint) {
            ClickAPhotoHint()
            Spacer(modifier = Modifier.height(32.dp))
        }
        DragAndReorderHint()
    }
}
