/*
 * Renders the top-host banner as one vertical stack: a round profile image loaded from a URL with
 * a badge over its corner, a congratulation line with the host's name, a heading with the
 * expiration date, a fixed body text and a closing divider. All changing values come from the
 * given banner item, and every text uses the primary text colour with a theme typography style.
 */
package app.assessment

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.di.viewmodel.TopHostViewModel
import app.ui.theme.AppColorPalette
import app.ui.theme.dividerColor
import app.ui.theme.imageBackground
import app.ui.theme.Typography
import coil.compose.rememberAsyncImagePainter
import com.gardarel.js.R

/**
 * Keeps no state of its own apart from the image painter; every value that changes is read from
 * item.
 */
@Composable
fun TopHostBanner(item: TopHostViewModel.ScreenItem.BannerItem) {
    Column {
        // Box stacks its children in order, so the badge drawn second is painted on top of the
        // profile image.
        Box {
            // The painter loads hostProfileUrl asynchronously, and until it loads the background
            // colour fills the clipped 124 dp circle.
            Image(
                painter = rememberAsyncImagePainter(model = item.hostProfileUrl),
                contentDescription = null,
                modifier = Modifier
                    .size(124.dp)
                    .clip(CircleShape)
                    .background(color = AppColorPalette.imageBackground(MaterialTheme.colors)),
            )
            // Badge sits over the bottom-end corner of the profile image
            Image(
                painter = painterResource(id = R.drawable.ic_top_host_badge_filled_outlined),
                contentDescription = null,
                modifier = Modifier
                    .size(42.dp)
                    .align(Alignment.Companion.BottomEnd)
                    .offset(x = 6.dp, y = (-2).dp),
            )
        }
        // Gaps run 20, 8, 4, then 16 dp, setting the name line apart from the tighter heading and
        // body pair.
        Spacer(modifier = Modifier.Companion.height(20.dp))
        // hostName is the format argument of the congratulation string.
        Text(
            text = stringResource(
                R.string.congrats_top_host_exclamation,
                item.hostName
            ),
            color = AppColorPalette.textPrimary(MaterialTheme.colors),
            style = Typography.headlineLarge,
        )
        Spacer(modifier = Modifier.Companion.height(8.dp))
        // expirationDateString goes in as ready-made text, and no date formatting happens here.
        Text(
            text = stringResource(
                R.string.top_host_banner_heading,
                item.expirationDateString
            ),
            color = AppColorPalette.textPrimary(MaterialTheme.colors),
            style = Typography.titleSmall,
        )
        Spacer(modifier = Modifier.Companion.height(4.dp))
        Text(
            text = stringResource(R.string.top_host_banner_body),
            color = AppColorPalette.textPrimary(MaterialTheme.colors),
            style = Typography.bodyLarge,
        )
        Spacer(modifier = Modifier.Companion.height(16.dp))
        // The divider closes the banner after the final 16 dp gap.
        Divider(color = AppColorPalette.dividerColor(MaterialTheme.colors))
    }
}
