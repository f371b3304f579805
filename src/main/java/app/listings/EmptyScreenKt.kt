/*
 * Draws a pull-to-refresh empty state from a ScreenState.EmptyScreenState, which supplies the
 * title, icon, button data, refreshing flag and refresh callback. A scrolling column holds the
 * title and a centred icon. A second column pins the action button near the bottom, and the
 * refresh indicator is drawn over both.
 */
package app.listings

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.listing.ScreenState
import app.button.drawButtonData as PrimaryButton
import app.compose3.VerticalSpacer
import app.ui.theme.Typography
import theme.text

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun emptyScreen(emptyScreenState: ScreenState.EmptyScreenState){

    // The callback fires when the user releases past the pull threshold, and the spinner keeps
    // showing only while the caller's isRefreshing stays true.
    val refreshState = rememberPullRefreshState(
        refreshing = emptyScreenState.isRefreshing,
        onRefresh = emptyScreenState.onRefreshRequested
    )
    // Box children are stacked in declaration order, so the indicator declared last is drawn above
    // both columns.
    Box(
        modifier = Modifier
            .pullRefresh(refreshState)
            .fillMaxSize()
            .background(MaterialTheme.colors.background)
    ) {
        // verticalScroll makes the content scrollable, so the pull gesture can reach pullRefresh
        // even though the content is short. The two paddings add up to 16dp at the top and bottom
        // and 32dp at each side.
        Column(
            modifier = Modifier
                .align(Alignment.TopStart)
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(16.dp)
                .padding(horizontal = 16.dp)
        ) {
            Text(
                text = emptyScreenState.title,
                color = MaterialTheme.colors.text,
                style = Typography.headlineMedium
            )
            // statusBarsPadding on an empty Spacer gives it the status bar's height, used here as
            // a gap that varies by device.
            Spacer(modifier = Modifier.statusBarsPadding())

            // A null contentDescription marks the icon as decorative for accessibility services.
            Image(
                painter = painterResource(emptyScreenState.icon),
                contentDescription = null,
                modifier = Modifier
                    .size(120.dp)
                    .align(Alignment.CenterHorizontally)
            )
            Spacer(modifier = Modifier.statusBarsPadding())

            // This extra 200dp at the end of the scroll content lets the column scroll further
            // than the space taken by the pinned button.
            VerticalSpacer(200.dp)
        }

        // Button pinned to the bottom of the screen
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .padding(bottom = 144.dp)
                .padding(16.dp)
        ) {
            // The two bottom paddings add up to 160dp, which places the button that far above the
            // bottom edge.
            PrimaryButton(emptyScreenState.actionButtonData, Modifier.fillMaxWidth())
        }

        // It gets the same isRefreshing value as the state above, so the indicator stays in step
        // with the caller's flag.
        PullRefreshIndicator(
            emptyScreenState.isRefreshing,
            refreshState,
            Modifier.align(Alignment.TopCenter)
        )
    }
}
