/*
 * Draws Compose warning UI from RecipientNoticeState variants: an icon-and-text row, a
 * recipient-side alert, a bottom banner and a sender-side alert before sending. Each composable
 * reads only the state object it is given and passes that object's lambdas straight to buttons or
 * the clickable surface, so this file holds no state of its own. Both alerts pass a no-op dismiss
 * handler, so tapping outside the dialog or pressing back runs no code here. Titles and banner
 * content come from WarningComposables rather than being built in this file.
 */
package com.gardarel.chat.dialog

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.AlertDialog
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.button.drawButton
import app.ui.theme.AppColorPalette
import app.ui.theme.borderColor
import app.ui.theme.iconColor
import com.gardarel.js.R
import app.chat.callbacks.WarningComposables
import app.ui.theme.Typography
import app.ui.theme.textColor

/**
 * The Row centres its children vertically, so the 24dp icon lines up with the text beside it. The
 * icon keeps an 8dp gap on its end side and is tinted with the palette icon colour, whatever
 * colours the painter has.
 */
@Composable
fun WarningWithIcon(icon: Painter, text: String) {
    Row(
        modifier = Modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The content description is always the generic warning string, whichever painter is
        // passed in.
        Icon(
            painter = icon,
            contentDescription = stringResource(R.string.warning),
            modifier = Modifier
                .padding(end = 8.dp)
                .size(24.dp),
            tint = AppColorPalette.iconColor(MaterialTheme.colors)
        )
        Text(
            text = text,
            color = AppColorPalette.textColor(MaterialTheme.colors),
            style = Typography.bodyLarge
        )
    }
}

@Composable
fun WarningDialog(warning: RecipientNoticeState.RecipientExpanded) {
    // NoOpAction as the dismiss handler means back presses and outside taps do nothing; only the
    // button callbacks react to the user.
    AlertDialog(
        title = WarningComposables.scamWarningAltComposable,
        onDismissRequest = NoOpAction,
        buttons = {
            Column(
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .padding(bottom = 20.dp)
            ) {
                // Report and Dismiss fill the width and stack vertically, with an 8dp spacer
                // between them. The column adds 20dp of side and bottom padding.
                drawButton(
                    onClick = warning.onReportClicked,
                    text = stringResource(R.string.report),
                    modifier = Modifier.fillMaxWidth()
                )
                Spacer(modifier = Modifier.height(8.dp))
                drawButton(
                    onClick = warning.onDismissClicked,
                    text = stringResource(R.string.dismiss),

                    modifier = Modifier.fillMaxWidth()
                )
            }
        },
        text = {
            Column {
                // The body text comes from the state as given. A 12dp gap separates it from the
                // two question buttons below.
                Text(
                    text = warning.bodyText,
                    color = AppColorPalette.textColor(MaterialTheme.colors),
                    style = Typography.bodyLarge
                )
                Spacer(modifier = Modifier.height(12.dp))
                // These two buttons get no modifier, unlike the footer buttons, and sit directly
                // after each other with no spacer between them.
                drawButton(
                    onClick = warning.onWhatHappensIfIReportClicked,
                    text = stringResource(R.string.what_happens_if_i_report_question_mark)
                )
                drawButton(
                    onClick = warning.onWhyShouldIStayOnNeighborClicked,
                    text = stringResource(R.string.why_should_i_stay_on_neighbor_question_mark)
                )
            }
        }
    )
}

/**
 * The opt-in is needed because the Surface overload that takes onClick is marked experimental in
 * Material.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun WarningBanner(warning: RecipientNoticeState.RecipientTooltip) {
    // The Box fills the available space so the Surface can be pinned to the bottom centre. The
    // Box's TopStart alignment only applies to children that do not set their own.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        // The whole surface is the tap target for the state's onClick. It sits 16dp above the
        // bottom, with a 1dp border and 4dp elevation.
        Surface(onClick = warning.onClick,
            modifier = Modifier
                .padding(bottom = 16.dp)
                .align(alignment = Alignment.BottomCenter),
            shape = MaterialTheme.shapes.small,
            color = MaterialTheme.colors.surface,
            border = BorderStroke(
                width = 1.dp,
                color = MaterialTheme.colors.borderColor,
            ),
            elevation = 4.dp,
            content = WarningComposables.warningSectionComposable)
    }
}

@Composable
fun ActionWarningDialog(
    warning: RecipientNoticeState.SenderWarning
) {
    AlertDialog(
        title = WarningComposables.scamWarningComposable,
        onDismissRequest = NoOpCallback,
        buttons = {
            Column(
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .padding(bottom = 20.dp)
            ) {
                // Send is shown only when a send callback exists. Its spacer is inside the check,
                // so Edit gets no stray gap above it when Send is hidden.
                if (warning.onSendClicked != null) {
                    drawButton(
                        onClick = warning.onSendClicked,
                        text = stringResource(R.string.send),
                        modifier = Modifier.fillMaxWidth()
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                }
                drawButton(
                    onClick = warning.onEditClicked,
                    text = stringResource(R.string.edit),

                    modifier = Modifier.fillMaxWidth()
                )
            }
        },
        text = {
            Column(
                verticalArrangement = Arrangement.Center
            ) {
                Text(
                    text = stringResource(R.string.paying_outside_of_neighbor_is_a_violation),
                    color = AppColorPalette.textColor(MaterialTheme.colors), style = Typography.bodyLarge
                )

                // The flagged-word text appears only when sending is not offered and the text is
                // neither null nor empty. Example: onSendClicked null and the text set shows it,
                // while a set onSendClicked hides it even if text is present.
                if (warning.onSendClicked == null && !warning.wordFlaggedInfoText.isNullOrEmpty()) {
                    Spacer(modifier = Modifier.height(12.dp))
                    Text(
                        text = warning.wordFlaggedInfoText, color = AppColorPalette.textColor(
                            MaterialTheme.colors
                        ),
                        style = Typography.bodyLarge
                    )
                }
            }
        }
    )
}
