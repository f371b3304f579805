/*
 * Picks a button by role. Filled actions go to drawButtonData or drawButton, and text-only actions
 * go to a TextButton.
 */
package com.gardarel.appresources.material2.components

import androidx.compose.material.TextButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.button.drawButton
import app.button.drawButtonData
import app.ui.theme.ActionButtonData

/** The filled (primary) action of a screen. */
@Composable
fun FilledButton(buttonData: ActionButtonData, modifier: Modifier = Modifier) =
    drawButtonData(buttonData, modifier)

/** The secondary action beside a screen's filled button: text only. */
@Composable
fun AssistiveButton(buttonData: ActionButtonData, modifier: Modifier = Modifier) =
    AssistiveLinkButton(buttonData.onClick, buttonData.text, modifier)

/**
 * AssistiveButton passes only onClick and text here, so other ActionButtonData fields do not reach
 * this button.
 */
@Composable
fun AssistiveLinkButton(onClick: () -> Unit, text: String, modifier: Modifier = Modifier) {
    TextButton(onClick = onClick, modifier = modifier) { Text(text) }
}

/**
 * Takes a bare click and label rather than ActionButtonData, unlike FilledButton.
 */
@Composable
fun PrimaryButton(onClick: () -> Unit, text: String, modifier: Modifier = Modifier) =
    drawButton(onClick = onClick, text = text, modifier = modifier)
