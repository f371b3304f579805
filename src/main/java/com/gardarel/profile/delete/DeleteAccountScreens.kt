/*
 * Renders the delete-account flow in Compose, choosing one screen from a DeleteScreenState value.
 * DeleteAccountContent wraps everything in AppTheme and a Scaffold with a title bar, then switches
 * on the state subtype: the reason picker, the submitted confirmation, the pending-requirements
 * list, the error-with-retry view, or the loading view. The composables keep no state of their own
 * beyond animated colours. Every text, flag and click handler comes from the state object, so user
 * actions go back out through its callbacks, and the screen changes only when a new state is
 * passed in.
 */
package com.gardarel.profile.delete

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.gardarel.js.R
import app.button.RatingContainer
import app.button.drawButton
import app.ui.theme.AppColorPalette
import app.ui.theme.mutedColor
import app.ui.theme.outline
import app.ui.theme.textSecondary
import com.gardarel.appresources.AppTheme
import theme.sectionBackground
import app.ui.theme.Typography

/**
 * Shows the selectable reasons, an optional free-text field and the delete and dismiss buttons,
 * all driven by one DeletionReasonScreen state.
 */
@Composable
fun ReasonScreen(screenState: DeleteAccountPresenter.DeleteScreenState.DeletionReasonScreen) {
    Box(Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colors.background)
        ) {
            // weight(1f) gives this column all the height left after PermanentDeleteSection, which
            // keeps the buttons at the bottom while the reasons scroll inside it.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .padding(16.dp)
            ) {
                Text(
                    text = stringResource(R.string.why_are_you_deleting_your_account),
                    color = AppColorPalette.textPrimary(MaterialTheme.colors),
                    style = Typography.displaySmall
                )

                Spacer(Modifier.height(8.dp))

                // The options and the text field share one lazy list, so the field scrolls
                // together with the reasons rather than sitting fixed.
                LazyColumn {
                    // Each ReasonOption carries its own isSelected flag and click handler, so
                    // selection logic lives outside this composable.
                    items(screenState.reasons) { option ->
                        SelectionOptionRow(option)
                    }
                    // Free-text field below the options while the chosen reason asks for one.
                    if (screenState.showCustomTextBox) {
                        item {
                            // The field is controlled: it shows otherReasonText from the state, so
                            // typed text appears only once onOtherReasonUpdated leads to a new
                            // state with the updated value.
                            OutlinedTextField(
                                value = screenState.otherReasonText,
                                onValueChange = screenState.onOtherReasonUpdated,
                                modifier = Modifier.fillMaxWidth(),
                                label = { Text(stringResource(R.string.reason)) }
                            )
                        }
                    }
                }
            }

            PermanentDeleteSection(screenState)
        }

        // Overlays the whole screen while a request is running
        if (screenState.isDeletionInProgress) {
            RatingContainer()
        }
    }
}

/**
 * Confirmation shown once the account is marked for deletion; its only action is the done
 * callback.
 */
@Composable
fun RequestSubmittedScreen(screenState: DeleteAccountPresenter.DeleteScreenState.MarkedForDeletion) {
    Box(Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colors.background)
        ) {
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .padding(16.dp)
            ) {
                Text(
                    text = stringResource(R.string.request_received),
                    color = AppColorPalette.textPrimary(MaterialTheme.colors),
                    style = Typography.displayMedium,
                )

                Spacer(Modifier.height(12.dp))
                Divider()
                Spacer(Modifier.height(12.dp))

                Text(
                    text = stringResource(R.string.deletion_request_desc),
                    color = AppColorPalette.textSecondary(MaterialTheme.colors),
                    style = Typography.bodyLarge
                )
            }

            // Placed outside the weighted column, so the Done button stays pinned to the bottom of
            // the screen.
            drawButton(
                onClick = screenState.doneClickAction,
                text = stringResource(R.string.done),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
            )
        }
    }
}

/**
 * Entry point that themes the flow and maps each DeleteScreenState subtype to exactly one screen.
 */
@Composable
fun DeleteAccountContent(screenState: DeleteAccountPresenter.DeleteScreenState) {
    AppTheme {
        Scaffold(
            topBar = {
                TopAppBar(title = { Text(stringResource(R.string.delete_account)) })
            }
        ) {
            // Loading shows RatingContainer on its own, whereas ReasonScreen draws the same
            // container over its form while a deletion is in progress.
            when (screenState) {
                is DeleteAccountPresenter.DeleteScreenState.DeletionReasonScreen -> ReasonScreen(screenState)
                is DeleteAccountPresenter.DeleteScreenState.MarkedForDeletion -> RequestSubmittedScreen(screenState)
                is DeleteAccountPresenter.DeleteScreenState.PendingRequirementsScreen -> InfoPanel(screenState)
                is DeleteAccountPresenter.DeleteScreenState.Error -> ErrorContent(screenState)
                is DeleteAccountPresenter.DeleteScreenState.Loading -> RatingContainer()
            }
        }
    }
}

/**
 * Bottom section of the reason screen, with an optional error line above the two buttons.
 */
@Composable
private fun PermanentDeleteSection(screenState: DeleteAccountPresenter.DeleteScreenState.DeletionReasonScreen) {

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.sectionBackground)
            .padding(16.dp)
    ) {

        // When errorMessage is null, neither the text nor its spacer is drawn, so the buttons move
        // up.
        screenState.errorMessage?.let {
            Text(
                text = it,
                color = MaterialTheme.colors.error,
                style = Typography.labelLarge
            )
            Spacer(Modifier.height(8.dp))
        }

        // Clicks are possible only while enableSubmitAccount is true. The error colour sets this
        // destructive action apart from the dismiss button below.
        drawButton(
            onClick = screenState.onSubmitClickAction,
            text = stringResource(R.string.permanently_delete_account),
            modifier = Modifier.fillMaxWidth(),
            enabled = screenState.enableSubmitAccount,
            contentColor = MaterialTheme.colors.error
        )

        Spacer(Modifier.height(8.dp))

        drawButton(
            onClick = screenState.onDismissClickAction,
            text = stringResource(R.string.dismiss),
            modifier = Modifier.fillMaxWidth(),
            contentColor = MaterialTheme.colors.surface,
            disabledColor = MaterialTheme.colors.primary
        )
    }
}

@Composable
fun SelectionOptionRow(option: DeleteAccountPresenter.DeleteScreenState.ReasonOption) {
    // animateColorAsState fades the border between the two colours when isSelected flips, instead
    // of switching at once.
    val borderColor by animateColorAsState(
        if (option.isSelected)
            AppColorPalette.textPrimary(MaterialTheme.colors) else
            AppColorPalette.outline(MaterialTheme.colors)
    )
    val textColor by animateColorAsState(
        if (option.isSelected)
            AppColorPalette.textPrimary(MaterialTheme.colors) else
            AppColorPalette.mutedColor(MaterialTheme.colors)
    )

    // Modifier order matters here. Clip comes before clickable, so the ripple stays inside the
    // rounded shape. Clickable comes before padding, so the whole padded row responds to taps.
    Row(
        modifier = Modifier
            .shadow(4.dp, MaterialTheme.shapes.small)
            .clip(MaterialTheme.shapes.small)
            .background(MaterialTheme.colors.background)
            .border(1.5.dp, borderColor, MaterialTheme.shapes.small)
            .clickable { option.onClick() }
            .padding(horizontal = 20.dp, vertical = 16.dp)
            .animateContentSize(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) lets the reason text take the full row width.
        Text(
            text = option.reason.readableString,
            modifier = Modifier.weight(1f),
            color = textColor,
            style = Typography.bodyLarge
        )
    }

}

/**
 * Full-screen error view: tapping the icon or the message calls retryAction.
 */
@Composable
fun ErrorContent(screenState: DeleteAccountPresenter.DeleteScreenState.Error) {
    Box(Modifier.fillMaxSize()) {
        // The clip and clickable modifiers cover the centred icon-and-text block, including its
        // 32dp padding, so the tap target is larger than the content.
        Column(
            modifier = Modifier
                .clip(MaterialTheme.shapes.small)
                .clickable {
                    screenState.retryAction()
                }
                .align(Alignment.Center)
                .padding(32.dp)
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_refresh),
                "Retry",
                modifier = Modifier
                    .size(50.dp)
                    .align(Alignment.CenterHorizontally),
                tint = AppColorPalette.textSecondary(MaterialTheme.colors)
            )
            Text(
                text = screenState.message,
                color = AppColorPalette.textSecondary(MaterialTheme.colors),
                style = Typography.labelLarge,
            )
        }
    }
}

@Composable
private fun InfoPanel(screenState: DeleteAccountPresenter.DeleteScreenState.PendingRequirementsScreen) {
    // Lists what must still be done before the account can be deleted, then shows acknowledge and
    // contact-support buttons.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.background),
        contentPadding = PaddingValues(horizontal = 16.dp)
    ) {
        item {
            Text(
                text = stringResource(R.string.permanently_delete_account),
                color = AppColorPalette.textPrimary(MaterialTheme.colors),
                style = Typography.bodySmall
            )
        }
        // The actions are plain strings, each drawn below a divider that separates it from the
        // line above.
        items(screenState.actions) { action ->
            Divider()
            Text(action, modifier = Modifier.padding(vertical = 8.dp), style = Typography.bodyLarge)
        }
        // Putting the buttons in the last list item makes them scroll into view after the actions
        // instead of staying pinned.
        item {
            Spacer(Modifier.height(16.dp))
            drawButton(
                onClick = screenState.gotItButtonAction,
                text = stringResource(R.string.got_it),
                modifier = Modifier.fillMaxWidth()
            )
            Spacer(Modifier.height(8.dp))
            drawButton(
                onClick = screenState.csButtonAction,
                text = stringResource(R.string.contact_support),
                modifier = Modifier.fillMaxWidth(),
                contentColor = MaterialTheme.colors.surface,
                disabledColor = MaterialTheme.colors.primary
            )
        }
    }
}
