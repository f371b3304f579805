/*
 * Compose UI for a screen where the user types a quantity. ScreenContent reads a saved
 * progress-bar height from shared preferences once and uses it to push the scrolling content down.
 * It then shows a title, a numeric text field and an optional error caption, with an optional
 * action button pinned below. The text field shows only what screenState.inputText holds, and each
 * keystroke goes to screenState.onInputTextChange, so whoever owns the state must update inputText
 * or typing has no visible effect. FilledScreenContent wraps ScreenContent in a full-size Box, and
 * StepperActionButton puts the button on a surface-colored strip under a divider.
 */
package com.gardarel.listings.questionnaire.quantity

import android.content.Context

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import app.ui.theme.ActionButtonData
import app.button.drawButtonData as ActionButton
import com.gardarel.appresources.material2.helpers.VerticalSpacer
import com.gardarel.appresources.material2.helpers.pxToDp
import theme.NMTypography
import theme.primaryText
import theme.secondaryText

/**
 * The quantity screen content
 *
 * @param screenState presentable state of this screen
 */
@Composable
fun ScreenContent(
    screenState: QuantityViewModel.ScreenState,
) {
    Column {
        // Starts at 0, so the first frame is laid out without the progress-bar offset until the
        // effect below sets the saved value; a missing preference key also gives 0.
        val (progressBarPadding, setProgressBarPadding) = remember { mutableIntStateOf(0) }
        val context = LocalContext.current
        // The Unit key runs this once each time the composable enters composition, so a later
        // change to the preference is not picked up while the screen stays shown.
        LaunchedEffect(Unit) {
            setProgressBarPadding(
                context.getSharedPreferences("lq_data_pref", Context.MODE_PRIVATE)
                    .getInt("lq_data_pref_prog_height", 0)
            )
        }

        // weight(1F) lets this column take the height left over, which keeps the action button at
        // the bottom. The top paddings add up: if pxToDp returns 42dp, the top inset is 52 + 42 +
        // 16 = 110dp. animateContentSize animates changes in size, such as the error caption
        // appearing.
        Column(
            modifier = Modifier
                .weight(1F)
                .verticalScroll(rememberScrollState())
                .padding(top = 52.dp)
                .padding(top = pxToDp(progressBarPadding))
                .padding(vertical = 16.dp)
                .animateContentSize()
        ) {
            TitleText(screenState.title)

            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
            ) {
                // KeyboardType.Number only asks for a numeric keyboard and does not filter
                // characters, so any check on the value has to happen in onInputTextChange.
                OutlinedTextField(
                    value = screenState.inputText,
                    singleLine = true,
                    onValueChange = { screenState.onInputTextChange(it) },
                    modifier = Modifier.fillMaxWidth(),
                    keyboardOptions = KeyboardOptions.Default.copy(
                        keyboardType = KeyboardType.Number,
                    ),
                    colors = TextFieldDefaults.outlinedTextFieldColors(
                        textColor = MaterialTheme.colors.onSurface,
                        backgroundColor = MaterialTheme.colors.surface,
                    ),
                )
                // When error is null, both the spacer and the caption are left out, so the field
                // sits directly above the end of the column.
                screenState.error?.let {
                    VerticalSpacer(8.dp, null)
                    Text(
                        text = it,
                        color = MaterialTheme.colors.secondaryText(),
                        style = NMTypography.caption
                    )
                }
            }
        }
        // When actionButtonData is null, the divider and the button strip are both left out and
        // the scrolling column fills the whole height.
        screenState.actionButtonData?.let { StepperActionButton(it) }
    }
}

/**
 * Shows the title of the page
 *
 * @param text. Title to show
 */
@Composable
fun TitleText(text: String) {
    Column(
        modifier = Modifier
            .padding(16.dp)
    ) {
        Text(
            text = text,
            style = NMTypography.title2,
            color = MaterialTheme.colors.primaryText(),
        )
    }
}

/**
 * The bulk of the screen
 */
@Composable
fun FilledScreenContent(
    state: QuantityViewModel.ScreenState,
    modifier: Modifier = Modifier,
) = Box(
    modifier = modifier.fillMaxSize()
) {

    // The caller's modifier goes only to this Box; ScreenContent itself takes no modifier.
    ScreenContent(state)

}

/**
 * An [ActionButton] that updates to various states as determined by the state of the Listing Questionnaire data
 *
 * @param state data powering the button
 */
@Composable
fun StepperActionButton(
    state: ActionButtonData,
    modifier: Modifier = Modifier,
) {
    Column {
        Divider()

        // The Box anchors a colored background behind the button
        Box(
            Modifier
                .fillMaxWidth()
                .background(color = MaterialTheme.colors.surface, shape = RectangleShape)
                .padding(horizontal = 16.dp, vertical = 8.dp),
        ) {
            // The modifier parameter is applied to the inner button, not to the outer Column, so a
            // caller's size or padding changes the button itself.
            ActionButton(
                buttonData = state,
                modifier = modifier
                    .align(Alignment.Center)
                    .animateContentSize(),
            )
        }
    }
}
