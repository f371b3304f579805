/*
 * Composable body of the pricing info sheet: a title row with a dollar icon, then two explanatory
 * paragraphs separated by a divider. A close button is overlaid in the top-right corner. The Box
 * lets the IconButton sit over the Column instead of inside its vertical flow. All colours come
 * from the current MaterialTheme colors through AppColorPalette.
 */
package app.pricing.info

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.gardarel.js.R
import modifiers.iconSize
import app.compose3.HorizontalSpacer
import app.compose3.VerticalSpacer
import app.ui.theme.AppColorPalette
import app.ui.theme.iconColor
import app.ui.theme.textSecondary
import app.ui.theme.Typography

/**
 * dismissButtonClicked is passed unchanged to the close button's onClick; the screen keeps no
 * state of its own.
 */
@Composable
fun PricingInfoScreen(dismissButtonClicked: () -> Unit) {
    val customColors = MaterialTheme.colors

    Box {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(24.dp)
        ) {
            // Combined with the Column's 24dp padding, the 44dp end padding makes the title stop
            // 68dp from the Box's right edge. This keeps it clear of the 48dp-wide close button
            // anchored there.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        end = 44.dp,
                    ),
                horizontalArrangement = Arrangement.Start
            ) {
                // The icon is decorative, so its content description is null and screen readers
                // skip it.
                Icon(
                    painter = painterResource(R.drawable.ic_dollar_sign_bold),
                    contentDescription = null,
                    modifier = Modifier.iconSize(25),
                    tint = AppColorPalette.iconColor(customColors)
                )

                HorizontalSpacer(4.dp)

                Text(
                    text = stringResource(R.string.how_payments_work),
                    color = AppColorPalette.textPrimary(customColors),
                    style = Typography.titleLarge
                )
            }

            VerticalSpacer(4.dp)

            Text(
                text = stringResource(R.string.the_50_percent_only_applies_more),
                color = AppColorPalette.textSecondary(customColors),
                style = Typography.titleMedium
            )

            // The 12dp of space above and below the divider separates the two paragraphs.
            Divider(modifier = Modifier.padding(vertical = 12.dp))

            Text(
                text = stringResource(R.string.all_rentals_are_automatically_more),
                color = AppColorPalette.textSecondary(customColors),
                style = Typography.titleMedium
            )
        }

        // Padding is applied after size, so the button keeps its 48dp bounds and the padding
        // shrinks the area inside them. Removing 24dp at the end leaves 24dp of width, and
        // removing 18dp at the top leaves 30dp of height for the 24dp icon. align comes from the
        // Box scope and pins the button to the top-right corner.
        IconButton(
            onClick = dismissButtonClicked,
            modifier = Modifier
                .size(48.dp)
                .padding(
                    top = 18.dp,
                    end = 24.dp
                )
                .align(Alignment.TopEnd),
            content = DismissContentHolder.dismissContent
        )
    }
}
