/*
 * Compose parts of the neighbor banner, and the function that shows the banner through Alerter.
 * showBanner inflates the banner layout, sets a transparent background, the model's duration and a
 * hide listener built from the same data, then sets the ComposeView content to bannerSurface.
 * bannerSurface lays out a bordered Card holding a Row, with bannerIcon first and bannerContent
 * after it, so any icon and spacer come before the texts. Everything rendered is read from the one
 * NeighborBannerData passed down.
 */
package app.banner

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.compose3.HorizontalSpacer
import app.compose3.toDp
import app.ui.theme.AppColorPalette
import app.ui.theme.borderColorOf
import app.ui.theme.colorOf
import app.ui.theme.ContentContainer
import app.ui.theme.Typography
import com.gardarel.js.R
import com.tapadoo.alerter.Alerter

/**
 * The leading icon displayed in the banner, dispatching on the concrete
 * graphic kind (bundled resource vs image) carried by the model.
 */
@Composable
fun bannerIcon(scope: RowScope, bannerData: NeighborBannerData) {
    // Only the two known graphic states add an icon and a spacer; for null or any other kind, the
    // texts start at the Row's leading edge.
    when (val graphics = bannerData.graphics) {
        is BannerState.BannerIconState -> {
            val tint = colorResource(id = graphics.tintColorRes)
            // The icon's side equals bodyLarge's line height, so it matches one line of body text.
            Icon(
                painter = painterResource(id = graphics.drawableResId),
                contentDescription = null,
                modifier = Modifier.size(Typography.bodyLarge.lineHeight.toDp()),
                tint = tint
            )
            HorizontalSpacer(12.sp.toDp())
        }

        is BannerState.BannerImageState -> {
            Image(
                painter = painterResource(id = 0),
                contentDescription = null,
                modifier = Modifier.size(Typography.bodyLarge.lineHeight.toDp())
            )
            HorizontalSpacer(12.sp.toDp())
        }

        null -> { /* no media in this banner */ }

        else -> {}
    }
}

/** The optional title and body texts, each reporting its text layout to its callback. */
@Composable
fun bannerContent(
    bannerData: NeighborBannerData,
    onTitleLayout: (TextLayoutResult) -> Unit,
    onBodyLayout: (TextLayoutResult) -> Unit
) {
    // The title goes above the body and either may be absent; if both are null, the column is
    // empty.
    Column(modifier = Modifier.fillMaxWidth()) {
        if (bannerData.title != null) {
            // Both texts take their color from the palette for the current MaterialTheme colors.
            Text(
                text = bannerData.title,
                color = AppColorPalette.colorOf(MaterialTheme.colors),
                onTextLayout = { onTitleLayout(it) },
                style = Typography.titleSmall
            )
        }
        if (bannerData.body != null) {
            Text(
                text = bannerData.body,
                color = AppColorPalette.colorOf(MaterialTheme.colors),
                onTextLayout = { onBodyLayout(it) },
                style = Typography.bodyLarge
            )
        }
    }
}

/**
 * The banner surface: a bordered [Card] hosting the banner's icon and texts.
 */
@Composable
fun bannerSurface(bannerData: NeighborBannerData) {
    // The border comes after the padding in the chain, so it is drawn 4 dp inside the full-width
    // bounds.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(4.dp)
            .border(
                BorderStroke(1.dp, AppColorPalette.borderColorOf(MaterialTheme.colors)),
                MaterialTheme.shapes.small
            ),
        content = {
            Row {
                bannerIcon(this, bannerData)
                // The layout callbacks are no-ops here, so the text measurements are discarded.
                bannerContent(bannerData, onTitleLayout = {}, onBodyLayout = {})
            }
        }
    )
}

/**
 * Builds and shows the alerter-backed banner for [bannerData], which is the sole
 * source of the rendered content.
 */
fun FragmentActivity.showBanner(bannerData: NeighborBannerData) {
    val alert = Alerter.create(this, R.layout.banner_layout)
    val transparent = ContextCompat.getColor(this, R.color.transparent)
    alert.setBackgroundColorInt(transparent)
    // The display time comes from the model, in milliseconds as setDuration takes it.
    alert.setDuration(bannerData.duration)
    alert.setDismissable(true)
    // The hide listener is built from the same bannerData, so it can act on the banner that was
    // shown.
    val dismiss = BannerDismissHandler(bannerData = bannerData)
    alert.setOnHideListener(dismiss)
    val composeView =
        alert.getLayoutContainer()?.findViewById<ComposeView?>(R.id.composeView)
    // If the ComposeView is not found, nothing is composed, but the alert is still shown.
    composeView?.setContent { ContentContainer { bannerSurface(bannerData) } }
    // show comes last, after every setting has been applied to the alert.
    alert.show()
}
