/*
 * Lays out the referral how-it-works screen: a scaffold with a top bar and back button hosts a
 * scrolling column that holds one rounded card. HowItWorksScaffold supplies the bar and the inset
 * padding. HowItWorksContent builds the card with a heading, a subtitle and three illustrated
 * steps. StepItem emits each step's spacer, image, title and body straight into the card's column.
 */
package app.referral3

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.compose3.VerticalSpacer
import app.ui.theme.Typography
import app.ui.theme.cardBackground
import com.gardarel.referral.howitworks.HowReferralWorksViewModel
import theme.primaryText
import com.gardarel.js.R

@Composable
fun HowItWorksContent(
    state: HowReferralWorksViewModel.ScreenState,
) {

    // The outer column scrolls so the card stays reachable when it is taller than the screen. Its
    // 16dp horizontal padding adds to the scaffold's activity padding.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 16.dp, vertical = 32.dp),
        verticalArrangement = Arrangement.Top
    ) {

        // Modifier order matters here. Clip comes before background, so the card colour is cut to
        // the large shape. Padding comes after it, so the 32dp vertical and 16dp horizontal inset
        // sits inside the coloured area.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(MaterialTheme.shapes.large)
                .background(MaterialTheme.colors.cardBackground)
                .padding(horizontal = 16.dp, vertical = 32.dp),
            verticalArrangement = Arrangement.Top
        ) {

            Text(
                text = stringResource(R.string.how_it_works),
                modifier = Modifier.align(Alignment.CenterHorizontally),
                color = MaterialTheme.colors.primaryText(),
                textAlign = TextAlign.Center,
                style = Typography.headlineMedium
            )

            VerticalSpacer(10.dp)

            Text(
                text = stringResource(R.string.referral_v3_how_it_works_subtitle),
                modifier = Modifier.align(Alignment.CenterHorizontally),
                color = MaterialTheme.colors.primaryText(),
                textAlign = TextAlign.Center,
                style = Typography.bodyMedium
            )

            // Every step's image box is 80dp tall, so the iconSize values (80, 64 and 79dp) change
            // only the width of each illustration's box.
            StepItem(
                icon = R.drawable.il_referral_paper_plane,
                iconSize = 80.dp,
                title = stringResource(R.string.v3_share_your_link_title),
                body = stringResource(R.string.v3_share_your_link_body)
            )

            StepItem(
                icon = R.drawable.il_referral_stairs,
                iconSize = 64.dp,
                title = stringResource(R.string.v3_follow_their_progress_title),
                body = stringResource(R.string.v3_follow_their_progress_body)
            )

            StepItem(
                icon = R.drawable.il_referral_money_bundle_wings,
                iconSize = 79.dp,
                title = stringResource(R.string.v3_get_paid_title),
                body = stringResource(R.string.v3_get_paid_body)
            )

        }

        // With the outer column's 32dp bottom padding, this leaves 60dp of scrollable space below
        // the card.
        Spacer(modifier = Modifier.height(28.dp))

    }

}

/**
 * Declared on ColumnScope so it can call align on its children. It emits four nodes rather than
 * one wrapped group, so they stack directly in the caller's column.
 */
@Composable
fun ColumnScope.StepItem(
    icon: Int,
    iconSize: Dp,
    title: String,
    body: String,
) {
    // Separates each step from the subtitle or from the previous step's body.
    Spacer(modifier = Modifier.height(32.dp))
    Image(
        painter = painterResource(icon),
        contentDescription = null,
        modifier = Modifier
            .width(iconSize)
            .height(80.dp)
            .align(Alignment.CenterHorizontally),
    )

    Text(
        text = title,
        color = MaterialTheme.colors.primaryText(),
        style = Typography.titleLarge,
        textAlign = TextAlign.Center,
        modifier = Modifier
            .padding(top = 16.dp)
            .align(Alignment.CenterHorizontally)
    )

    Text(
        text = body,
        color = MaterialTheme.colors.primaryText(),
        style = Typography.bodyMedium,
        textAlign = TextAlign.Center,
        modifier = Modifier
            .padding(top = 8.dp)
            .align(Alignment.CenterHorizontally)
    )

}

/**
 * The navigation icon slot builds a new BackButtonContent on each recomposition. Its remember,
 * keyed on onBackPressed, keeps the same BackPressedAction while the callback is unchanged.
 */
@Composable
fun HowItWorksScaffold(
    screenState: HowReferralWorksViewModel.ScreenState,
    onBackPressed: () -> Unit
) {
    // padding(it) applies the scaffold's inner padding so content starts below the top bar. It
    // comes after background, so the background also fills the padded area.
    Scaffold(
        topBar = {
            TopAppBar(
                title = ReferralAppBars.titleSlot,
                navigationIcon = { BackButtonContent(onBackPressed)() },
                backgroundColor = MaterialTheme.colors.background
            )
        },
        content = {
            Column(
                modifier = Modifier
                    .background(MaterialTheme.colors.background)
                    .padding(it)
                    .padding(horizontal = dimensionResource(R.dimen.activity_horizontal_padding))
            ) {
                HowItWorksContent(screenState)
            }
        }
    )
}
