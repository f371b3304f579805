/*
 * Renders the pre-approval area of a chat card and two confirmation dialogs.
 * PreApprovalStatusContent picks a layout from the PreapprovalState subtype: the host-approved and
 * renter-approved states show a shared badge above one full-width button, while the
 * eligible-but-not-approved state shows only a pre-approve button. Every button in these cards
 * runs a click action carried by the state object, so the cards keep no state of their own. The
 * two dialogs take callbacks from the caller, and their Cancel buttons call the same onDismiss
 * that the dialog receives as its dismiss request.
 */
package com.gardarel.chat.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.AlertDialog
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.button.drawButton
import app.chat.callbacks.RevokeComposables
import androidx.compose.ui.res.stringResource
import app.ui.theme.AppColorPalette
import app.ui.theme.accent
import app.ui.theme.errorText
import app.ui.theme.AppTypography
import app.ui.theme.buttonColor
import app.ui.theme.textColor
import com.gardarel.js.R

@Composable
fun PreApprovalStatusContent(
    cardPreApprovalStatus: PreapprovalState,
) {
    // Host-approved, eligible and renter-approved are matched by type, and NoPreapproval by
    // equality. NoPreapproval and any other state reaching the else branch compose nothing, so a
    // new subtype shows no UI until it gets its own branch.
    when (cardPreApprovalStatus) {
        is PreapprovalState.HostAlreadyApproved -> {
            PreApprovedContent(cardPreApprovalStatus)
        }

        is PreapprovalState.HostEligibleButNotApproved -> {
            NotPreApprovedContent(cardPreApprovalStatus)
        }

        is PreapprovalState.RenterAlreadyApproved -> {
            ReservedContent(cardPreApprovalStatus)
        }

        PreapprovalState.NoPreapproval -> {
            // Nothing to show
        }

        else -> {
            // no-op
        }
    }
}

@Composable
fun PreApprovedContent(status: PreapprovalState.HostAlreadyApproved) {
    // Every column in this file uses the same 20dp side and bottom padding. Changing one alone
    // makes that card's button sit differently from the others.
    Column(
        modifier = Modifier
            .padding(horizontal = 20.dp)
            .padding(bottom = 20.dp),
    ) {
        // The badge is shared with ReservedContent, so both approved states show the same header.
        PreApprovedBadge()
        // The click goes straight to the state's revokeApprovalClickAction. Nothing here opens
        // RevokePreApprovalDialog; that must happen in whatever the action does. The button uses
        // errorText as its content color.
        drawButton(
            onClick = status.revokeApprovalClickAction,
            text = stringResource(R.string.revoke_pre_approval),
            modifier = Modifier.fillMaxWidth(),
            contentColor = AppColorPalette.errorText(MaterialTheme.colors),
        )
    }
}

@Composable
fun NotPreApprovedContent(status: PreapprovalState.HostEligibleButNotApproved) {
    Column(
        modifier = Modifier
            .padding(horizontal = 20.dp)
            .padding(bottom = 20.dp),
    ) {
        // No badge is drawn here because approval has not happened yet. The button uses
        // buttonColor and runs the state's preApproveClickAction.
        drawButton(
            onClick = status.preApproveClickAction,
            text = stringResource(R.string.pre_approve_renter),
            modifier = Modifier.fillMaxWidth(),
            contentColor = AppColorPalette.buttonColor(MaterialTheme.colors),
        )
    }
}

@Composable
fun PreApprovalDialog(title: String, body: String, onDismiss: () -> Unit, onPreapproveClicked: () -> Unit) {
    // No dismissButton is passed, so both buttons are stacked inside the confirmButton slot.
    // Cancel calls onDismiss, the same callback AlertDialog runs on back press or an outside tap.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            Column(
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .padding(bottom = 20.dp),
            ) {
                drawButton(
                    onClick = onPreapproveClicked,
                    text = stringResource(R.string.pre_approve),
                    modifier = Modifier.fillMaxWidth()
                )
                // This 8dp spacer separates the two stacked buttons, matching
                // RevokePreApprovalDialog.
                Spacer(modifier = Modifier.height(8.dp))
                drawButton(
                    onClick = onDismiss,
                    text = stringResource(R.string.cancel),
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        },
        title = {
            Text(
                text = title,
                style = AppTypography.headlineMedium,
                color = AppColorPalette.textColor(MaterialTheme.colors)
            )
        },
        text = {
            Text(
                text = body,
                style = AppTypography.bodyLarge,
                color = AppColorPalette.textColor(MaterialTheme.colors)
            )
        }
    )
}

@Composable
fun RevokePreApprovalDialog(onDismiss: () -> Unit, onRevokeClicked: () -> Unit) {
    // The title and text slots come from RevokeComposables rather than from parameters, so every
    // caller gets the same dialog content. Only the two callbacks vary.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            Column(
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .padding(bottom = 20.dp),
            ) {
                // The confirm button repeats the errorText color used on the card's revoke button.
                drawButton(
                    onClick = onRevokeClicked,
                    text = stringResource(R.string.yes_comma_revoke),
                    modifier = Modifier.fillMaxWidth(),
                    contentColor = AppColorPalette.errorText(MaterialTheme.colors),
                )
                Spacer(modifier = Modifier.height(8.dp))
                drawButton(
                    onClick = onDismiss,
                    text = stringResource(R.string.cancel),
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        },
        title = RevokeComposables.revokeConfirmContent,
        text = RevokeComposables.revokeNoopContent
    )
}

@Composable
fun PreApprovedBadge() {
    // The outer row spans the full width and centers its child. The inner row wraps its content,
    // so the icon and label are centered together as one group. The space below the badge is 4dp
    // from the outer row plus 8dp from the inner row, 12dp in all.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 4.dp),
        horizontalArrangement = Arrangement.Center,
    ) {
        Row(
            modifier = Modifier
                .padding(bottom = 8.dp)
                .wrapContentWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The 8dp end padding on the icon is the only gap between the icon and the label.
            Icon(
                painter = painterResource(
                    id = R.drawable.ic_check_circle,
                ),
                contentDescription = "Checkmark",
                modifier = Modifier.padding(end = 8.dp),
                tint = AppColorPalette.accent(MaterialTheme.colors)
            )
            Text(
                text = stringResource(R.string.pre_approved),
                style = AppTypography.bodyLarge,
                color = AppColorPalette.accent(MaterialTheme.colors)
            )
        }
    }
}

@Composable
fun ReservedContent(status: PreapprovalState.RenterAlreadyApproved) {
    // This layout follows PreApprovedContent: the badge, then one full-width button. Here the
    // button runs reserveClickAction and uses buttonColor.
    Column(
        modifier = Modifier
            .padding(horizontal = 20.dp)
            .padding(bottom = 20.dp),
    ) {
        PreApprovedBadge()
        drawButton(
            onClick = status.reserveClickAction,
            text = stringResource(R.string.reserve),
            modifier = Modifier.fillMaxWidth(),
            contentColor = AppColorPalette.buttonColor(MaterialTheme.colors),
        )
    }
}
