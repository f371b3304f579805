/*
 * Draws the referral information screen: a top bar with a back button above a scrolling column
 * with a centred headline, a subtitle and three illustrated referral categories. ReferralScreen
 * supplies the Scaffold and outer padding, ReferralBody lays out the fixed text and spacing, and
 * ReferralOptionRow adds each category's image, title and body to that column. All text and images
 * come from resources.
 */
package app.referral

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.components.VerticalSpacer
import app.ui.theme.AppTypography
import app.ui.theme.primaryTextColor
import app.ui.theme.secondaryTextColor
import com.gardarel.js.R

/**
 * The back button only calls onBackPressed; this screen does no navigation of its own.
 */
@Composable
fun ReferralScreen(screenState: ReferralViewModel.ScreenState, onBackPressed: () -> Unit) {
    Scaffold(topBar = {
        TopAppBar(
            title = {
                Text(
                    text = stringResource(R.string.who_should_i_refer),
                    color = MaterialTheme.colors.primaryTextColor,
                    style = AppTypography.titleLarge
                )
            },
            navigationIcon = {
                IconButton(onClick = { onBackPressed() }) {
                    // Because it has a content description, accessibility services read this icon
                    // aloud with the go-back label.
                    Icon(
                        painter = painterResource(R.drawable.ic_arrow_left_bold),
                        contentDescription = stringResource(R.string.go_back),
                        tint = MaterialTheme.colors.h()
                    )
                }
            },
            backgroundColor = MaterialTheme.colors.b()
        )
    }, content = {
        val horizontalPadding = dimensionResource(R.dimen.activity_horizontal_padding)

        Column(
            Modifier
                .background(MaterialTheme.colors.b())
                .padding(it)
                .padding(horizontal = horizontalPadding)
        ) {
            // Background comes before the Scaffold padding in the modifier chain, so it fills the
            // whole content area. The dimension-resource padding then adds to the body's own 16dp,
            // so the text is inset by that resource plus 16dp on each side.
            ReferralBody(screenState)
        }
    })
}

/**
 * Scroll is applied before padding, so the 32dp top and bottom padding is part of the scrolled
 * content and moves with it instead of staying fixed at the edges.
 */
@Composable
fun ReferralBody(state: ReferralViewModel.ScreenState) {
    Column(
        Modifier
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 16.dp, vertical = 32.dp)
    ) {
        // The headline repeats the top bar's title. Both align and TextAlign are set, so a short
        // line is centred in the column and each row of wrapped text is centred too.
        Text(
            text = stringResource(R.string.who_should_i_refer),
            modifier = Modifier.align(Alignment.CenterHorizontally),
            color = MaterialTheme.colors.primaryTextColor,
            style = AppTypography.headlineLarge,
            textAlign = TextAlign.Center
        )

        VerticalSpacer(12.dp)

        Text(
            text = stringResource(R.string.anyone_you_know_with_a_little_more),
            modifier = Modifier.align(Alignment.CenterHorizontally),
            color = MaterialTheme.colors.secondaryTextColor,
            style = AppTypography.titleMedium,
            textAlign = TextAlign.Center
        )

        // Spacing is 12dp under the headline, 46dp before the first option and 28dp between
        // options, so each option starts 28dp below the previous body text.
        VerticalSpacer(46.dp)

        ReferralOptionRow(
            drawableRes = R.drawable.friends_family_neighbors,
            titleRes = R.string.friends_family_and_neighbors,
            bodyRes = R.string.refer_people_in_your_neighborhood_with_more
        )

        VerticalSpacer(28.dp)

        ReferralOptionRow(
            drawableRes = R.drawable.land_owners,
            titleRes = R.string.land_owners,
            bodyRes = R.string.know_anyone_with_extra_land_more
        )

        VerticalSpacer(28.dp)

        ReferralOptionRow(
            drawableRes = R.drawable.commercial_or_rental_property_owners,
            titleRes = R.string.commercial_or_rental_property_owners,
            bodyRes = R.string.owners_or_managers_of_parking_lots_more
        )
    }
}

// Emits its content directly into the caller's column
@Composable
fun ReferralOptionRow(@DrawableRes drawableRes: Int, @StringRes titleRes: Int, bodyRes: Int) {
    // In a Row or Box caller these pieces would sit side by side or overlap rather than stack. The
    // image spans the full width, is cropped to fill it and clipped to 12dp corners, and its null
    // description marks it as decorative.
    Image(
        painter = painterResource(id = drawableRes),
        contentDescription = null,
        modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)),
        contentScale = ContentScale.Crop
    )

    // Within one option there are 32dp from the image to the title and 8dp from the title to the
    // body.
    Spacer(modifier = Modifier.height(32.dp))

    Text(
        text = stringResource(titleRes),
        color = MaterialTheme.colors.primaryTextColor,
        style = AppTypography.titleLarge
    )

    Spacer(modifier = Modifier.height(8.dp))

    Text(
        text = stringResource(bodyRes),
        color = MaterialTheme.colors.primaryTextColor,
        style = AppTypography.titleMedium
    )
}
