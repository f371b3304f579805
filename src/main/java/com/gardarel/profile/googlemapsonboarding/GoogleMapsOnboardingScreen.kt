/*
 * Draws the Google Maps onboarding screen in Compose from a state object of three callbacks: a
 * title and a message, then a primary button that schedules the call and two text buttons for
 * listing optimization and closing. A sealed event class alongside it names the close,
 * listing-optimization and open-link outcomes.
 */
package com.gardarel.profile.googlemapsonboarding

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.theme.ContentContainer
import com.gardarel.appresources.NeighborPrimaryButton
import com.gardarel.appresources.NeighborTextButton
import com.gardarel.js.R

/** The onboarding screen's actions, in the order that [GoogleMapsOnboardingViewModel] gives them. */
internal data class GoogleMapsOnboardingScreenState(
    val onCloseClicked: () -> Unit,
    val onScheduleLinkClicked: (String) -> Unit,
    val onOptimizeListingClicked: () -> Unit,
)

/**
 * OpenLinkScreenEvent is the only event that carries data, the URL to open; the other two are
 * singletons, so any two events of the same kind are equal.
 */
internal sealed class GoogleMapsScreenEvent {
    object CloseScreenEvent : GoogleMapsScreenEvent()
    object ShowListingOptimizationScreenEvent : GoogleMapsScreenEvent()
    data class OpenLinkScreenEvent(val url: String) : GoogleMapsScreenEvent()
}

/** The Google Maps onboarding: the host schedules the onboarding call through the scheduling link, asks about optimizing the listing, or closes. */
@Composable
internal fun GoogleMapsOnboardingScreen(state: GoogleMapsOnboardingScreenState) {
    // Resolved here during composition because stringResource is composable and cannot be called
    // from the onClick lambda, which only captures the resolved string.
    val scheduleLink = stringResource(R.string.google_maps_schedule_link)
    ContentContainer {
        Surface(Modifier.fillMaxSize()) {
            // Padding is applied after fillMaxWidth, so the 24 dp inset lies inside the full
            // width.
            Column(Modifier.fillMaxWidth().padding(24.dp)) {
                Text(stringResource(R.string.google_maps_onboarding_title), style = MaterialTheme.typography.h6)
                Text(stringResource(R.string.google_maps_onboarding_message), Modifier.padding(vertical = 12.dp))
                NeighborPrimaryButton(onClick = { state.onScheduleLinkClicked(scheduleLink) },
                    text = stringResource(R.string.google_maps_schedule_call), modifier = Modifier.fillMaxWidth())
                NeighborTextButton(onClick = state.onOptimizeListingClicked, text = stringResource(R.string.google_maps_optimize_listing),
                    modifier = Modifier.fillMaxWidth())
                NeighborTextButton(onClick = state.onCloseClicked, text = stringResource(R.string.close),
                    modifier = Modifier.fillMaxWidth())
            }
        }
    }
}
