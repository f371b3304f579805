/*
 * Draws a loading layout for the top-host profile. HostProfileContent stacks the requirements
 * text, one button shape, the stats row and a row of button shapes, with a 16 dp gap after each.
 * Every placeholder modifier here is passed visible = true, so the shimmer is shown
 * unconditionally rather than toggled by any state. Colours are resolved through AppColorPalette
 * from MaterialTheme.colors on each call, so they follow the current theme.
 */
package app.assessment

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.compose3.HorizontalSpacer
import app.ui.components.loadingPlaceholder
import app.ui.theme.neutralLight
import app.ui.theme.primary
import app.ui.theme.secondary
import app.ui.theme.AppColorPalette
import app.ui.theme.Typography
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer
import com.gardarel.js.R

@Composable
fun HostProfileContent() {
    // The trailing spacer also leaves 16 dp below the last row, so all four sections are followed
    // by the same gap.
    Column(modifier = Modifier.fillMaxWidth()) {
        HostRequirementsList()

        Spacer(modifier = Modifier.height(16.dp))

        ActionButton()

        Spacer(modifier = Modifier.height(16.dp))

        TopHostStats()

        Spacer(modifier = Modifier.height(16.dp))

        ActionButtons()

        Spacer(modifier = Modifier.height(16.dp))
    }

}


@Composable
fun ActionButtons() {
    Row {
        // The outer spacer fills the 100 dp box with a shimmering circle. The inner one, inset by
        // 10 dp, paints a surface-coloured circle over it. This leaves a 10 dp shimmering ring
        // around an 80 dp centre (100 − 2 × 10).
        Box(modifier = Modifier.size(100.dp)) {
            Spacer(
                modifier = Modifier.fillMaxSize().clip(CircleShape).placeholder(
                    visible = true,
                    color = AppColorPalette.placeholder(MaterialTheme.colors),
                    shape = CircleShape,
                    highlight = PlaceholderHighlight.shimmer(AppColorPalette.primary(MaterialTheme.colors)),
                )
            )
            // It has no highlight and is drawn second, so it sits on top and only the ring
            // shimmers.
            Spacer(
                modifier = Modifier.fillMaxSize().padding(10.dp).clip(CircleShape).placeholder(
                    visible = true,
                    color = MaterialTheme.colors.surface,
                    shape = CircleShape,
                )
            )
        }
        Spacer(modifier = Modifier.width(16.dp))
        // It has the same 150 × 36 dp rounded shape as ActionButton, centred vertically against
        // the 100 dp ring instead of the Row's default top alignment.
        Spacer(
            modifier = Modifier.width(150.dp).height(36.dp).align(Alignment.CenterVertically).placeholder(
                visible = true,
                color = AppColorPalette.placeholder(MaterialTheme.colors),
                shape = RoundedCornerShape(8.dp),
                highlight = PlaceholderHighlight.shimmer(AppColorPalette.primary(MaterialTheme.colors)),
            )
        )
    }
}

@Composable
fun ActionButton() {
    Spacer(
        modifier = Modifier.width(150.dp).height(36.dp).placeholder(
            visible = true,
            color = AppColorPalette.placeholder(MaterialTheme.colors),
            shape = RoundedCornerShape(8.dp),
            highlight = PlaceholderHighlight.shimmer(AppColorPalette.primary(MaterialTheme.colors)),
        )
    )
}

@Composable
fun HostRequirementsList() {
    Text(
        text = stringResource(R.string.become_a_top_host_exclamation),
        style = Typography.displayMedium,
        color = AppColorPalette.textPrimary(MaterialTheme.colors),
        modifier = Modifier.placeholder(
            visible = true,
            color = AppColorPalette.placeholder(MaterialTheme.colors),
            shape = RoundedCornerShape(8.dp),
            highlight = PlaceholderHighlight.shimmer(AppColorPalette.primary(MaterialTheme.colors)),
        ),
    )
    // Five identical lines, each preceded by a 4 dp gap, add 20 dp of spacing plus five bodyLarge
    // lines under the title.
    repeat(5) {
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = "4+ photos, 25 word bio, profile pic,",
            style = Typography.bodyLarge,
            color = AppColorPalette.secondary(MaterialTheme.colors),
            modifier = Modifier.placeholder(
                visible = true,
                color = AppColorPalette.placeholder(MaterialTheme.colors),
                shape = RoundedCornerShape(8.dp),
                highlight = PlaceholderHighlight.shimmer(AppColorPalette.primary(MaterialTheme.colors)),
            ),
        )
    }
}

@Composable
fun TopHostStats() {
    // Modifier order shapes the box. The vertical padding comes before clip and background, so the
    // 16 dp above and below stays untinted. The padding after background keeps the image and text
    // inside the tinted rounded area.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(AppColorPalette.neutralLight(MaterialTheme.colors))
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(R.drawable.reservation_2x_tile),
            contentDescription = null,
            modifier = Modifier.size(64.dp).loadingPlaceholder(),
        )
        HorizontalSpacer(16.dp)
        // The text colour is copied into the style so both styles pushed below carry it.
        val baseStyle = Typography.titleMedium.copy(color = AppColorPalette.textPrimary(MaterialTheme.colors))
        Text(
            text = buildAnnotatedString {
                // The base style is pushed as both paragraph and span style
                pushStyle(baseStyle.toParagraphStyle())
                pushStyle(baseStyle.toSpanStyle())
                append(stringResource(R.string.top_hosts_average_pt1))
                // Only the middle segment switches to titleLarge, so it stands out from the
                // titleMedium text around it.
                withStyle(
                    Typography.titleLarge.copy(color = AppColorPalette.textPrimary(MaterialTheme.colors)).toSpanStyle()
                ) {
                    append(stringResource(R.string.top_hosts_average_pt2))
                }
                append(stringResource(R.string.top_hosts_average_pt3))
                // pop() closes the most recently pushed style, so this call ends the span style
                // and the next one ends the paragraph style.
                pop()
                pop()
            },
            modifier = Modifier.loadingPlaceholder(),
            color = AppColorPalette.textPrimary(MaterialTheme.colors),
            style = Typography.titleMedium,
        )
    }
}
