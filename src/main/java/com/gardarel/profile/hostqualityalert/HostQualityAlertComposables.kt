/*
 * Renders an alerts screen whose body depends on an AlertsUiState, showing loaded alerts as a
 * swipeable pager. AlertsScaffold wraps the body in a Scaffold with a top bar and picks the
 * content by state subtype. Only the loaded branch receives the scaffold's inner padding.
 * AlertsPagerLayout then reads the alert list from that state, reports page changes back through
 * the state's callback, and stacks the pager, an optional page indicator and an action button.
 */
package com.gardarel.profile.hostqualityalert

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.gardarel.appresources.material3.components.ActionButton
import com.gardarel.appresources.material3.components.MessageContent
import com.gardarel.appresources.material3.components.PendingInvite
import app.ui.theme.ActionButtonData
import theme.AppColors

private val OkayButton = ActionButtonData(
    text = "Okay",
    onClick = { }
)

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AlertsScaffold(state: AlertsUiState?, onBackPressed: () -> Unit) {
    // The top bar and the container share the surface color, so the bar blends into the screen
    // body.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { BottomSheetAction() },
                actions = { ClickHandler(onBackPressed) },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = MaterialTheme.colorScheme.surface)
            )
        },
        containerColor = MaterialTheme.colorScheme.surface
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(2131165266))
        ) {
            // The when is exhaustive over the state subtypes plus null, so any new subtype must
            // get a branch here.
            when (state) {
                is AlertsUiState.Loaded -> AlertsPagerLayout(state, padding)
                is AlertsUiState.Empty -> PendingInvite()
                is AlertsUiState.Message -> MessageContent(
                    state.title,
                    state.body
                )

                // A null state draws an empty column under the top bar.
                null -> {}
            }
        }
    }
}

@Composable
fun AlertsPagerLayout(
    screenState: AlertsUiState.Loaded,
    padding: PaddingValues
) {
    // The pager and indicator both take their page count from this list.
    val alerts = screenState.alerts

    // The pager always starts on the first alert.
    val pagerState = rememberPagerState(
        initialPage = 0, pageCount = { alerts.size }
    )
    // Reports every page the user lands on
    val currentItemIndex = pagerState.currentPage
    // The effect is keyed on the current page, so it runs once on first composition with 0 and
    // again only when the settled page changes.
    LaunchedEffect(currentItemIndex) {
        screenState.onPageChanged(currentItemIndex)
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(padding)
    ) {
        // The weight gives the pager all height left over after the indicator and button are
        // measured.
        Box(modifier = Modifier.weight(1f)) {
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxSize(),
            ) { page ->
                Column {
                    ActionRowButtonLambda(alerts[page])
                }
            }
        }
        // With a single alert, or none, the indicator row is omitted.
        if (alerts.size > 1) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center
            ) {
                // The indicator is clipped to a circle before its translucent background is drawn,
                // and the second padding insets the dots inside that pill.
                HorizontalPagerIndicator(
                    pagerState = pagerState,
                    pageCount = alerts.size,
                    modifier = Modifier
                        .padding(8.dp)
                        .clip(CircleShape)
                        .background(AppColors.indicatorBackground.copy(alpha = 0.7f))
                        .padding(8.dp),
                    activeColor = AppColors.activeIndicator,
                    inactiveColor = AppColors.inactiveIndicator.copy(alpha = 0.5f)
                )
            }
        }
        Column(
            modifier = Modifier
                .padding(16.dp)
                .padding(bottom = 16.dp)
        ) {
            // The action button sits below the pager and stays the same whichever page is shown,
            // since it reads the screen state rather than the current alert.
            ActionButton(
                screenState.content, Modifier.fillMaxWidth()
            )
        }
    }
}
