/*
 * Holds the types and composables behind the main screen's banner and sheets. StickyBanner says
 * whether a banner shows and what its tap does, HomeTab names the bar's tabs, and two data classes
 * carry what the suspension and Google Maps sheets need. SuspensionContent shows a title and, when
 * data is present, its message. GoogleMapsContent lays out three buttons. Each button first calls
 * its answer from the data and then closes the sheet through onDismiss, and Apply also starts the
 * onboarding activity between those two steps.
 */
package com.gardarel.android.ui.home

import android.content.Intent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.gardarel.appresources.NeighborPrimaryButton
import com.gardarel.appresources.NeighborTextButton
import com.gardarel.js.R

/** The banner above the main screen's content: none, or one whose tap is [onClick]. */
sealed class StickyBanner {
    object None : StickyBanner()
    /**
     * Because Banner is a data class, equality compares its onClick lambda, so two Banners built
     * with different lambda instances are not equal.
     */
    data class Banner(val onClick: () -> Unit) : StickyBanner()
}

/** The bottom-bar tabs of [MainViewModel.tabs]. */
enum class HomeTab { Home, Inbox, Rentals, Account, Listings, Reservations, Calendar }

/** What the suspension sheet tells the user. */
data class SuspensionData(val message: String)

/** The Google Maps application prompt's answers, each of which moves the start-up prompts on. */
data class GoogleMapsApplicationData(
    val onApplyClicked: () -> Unit,
    val onRemindLaterClicked: () -> Unit,
    val onNotInterestedClicked: () -> Unit,
    val onShown: (() -> Unit)? = null,
)

@Composable
fun SuspensionContent(data: SuspensionData?) {
    Column(Modifier.fillMaxWidth().padding(24.dp)) {
        Text(stringResource(R.string.account_suspended), style = MaterialTheme.typography.h6)
        // With null data only the title is shown.
        data?.let { Text(it.message, Modifier.padding(top = 12.dp)) }
    }
}

/**
 * Apply opens the profile's Google Maps onboarding; every answer closes the sheet through
 * [onDismiss].
 */
@Composable
fun GoogleMapsContent(data: GoogleMapsApplicationData, onDismiss: () -> Unit) {
    // The context is read during composition and captured by the Apply lambda, which later starts
    // the activity with it.
    val context = LocalContext.current
    Column(Modifier.fillMaxWidth().padding(24.dp)) {
        Text(stringResource(R.string.google_maps_application_title), style = MaterialTheme.typography.h6)
        Text(stringResource(R.string.google_maps_application_message), Modifier.padding(vertical = 12.dp))
        // The target activity is named as a string with the extra entry_point set to
        // "home_prompt", so the compiler does not check that the class exists, and startActivity
        // throws ActivityNotFoundException if it cannot be resolved. onApplyClicked runs first and
        // onDismiss runs last.
        NeighborPrimaryButton(onClick = {
            data.onApplyClicked()
            context.startActivity(
                Intent().setClassName(context, "com.gardarel.profile.googlemapsonboarding.GoogleMapsOnboardingActivity")
                    .putExtra("entry_point", "home_prompt"),
            )
            onDismiss()
        }, text = stringResource(R.string.apply_now), modifier = Modifier.fillMaxWidth())
        // Remind later only records the answer and closes; no activity is started.
        NeighborTextButton(onClick = {
            data.onRemindLaterClicked()
            onDismiss()
        }, text = stringResource(R.string.remind_me_later), modifier = Modifier.fillMaxWidth())
        // Not interested follows the same order as remind later: the answer first, then onDismiss.
        NeighborTextButton(onClick = {
            data.onNotInterestedClicked()
            onDismiss()
        }, text = stringResource(R.string.not_interested), modifier = Modifier.fillMaxWidth())
    }
}
