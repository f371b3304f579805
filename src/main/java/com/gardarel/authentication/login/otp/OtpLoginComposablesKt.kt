/*
 * Builds the OTP sign-in screen in Compose from OtpLoginViewModel.UiState: a scrollable column
 * stacks a prompt, a digit entry field, a title, a divider and a header with an action surface and
 * optional error texts. Typed input and SMS autofill both go through state.onOtpTextChange, so the
 * state owns the code and the field only renders state.otpText. The field is one BasicTextField
 * whose decoration draws a row of digit boxes. Each box works out its character, border and cursor
 * by comparing the text length with its own index. While state.isLoading is true, entry is
 * disabled and focus is not requested.
 */
package com.gardarel.authentication.login.otp

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.gardarel.appresources.material3.components.AppSurface
import com.gardarel.appresources.material3.helpers.VerticalSpacer
import com.gardarel.appresources.material3.helpers.autofill
import com.gardarel.appresources.material3.helpers.textUnitToDp
import com.gardarel.authentication.R

import coroutineutils.awaitReady

import theme.bodyRegular
import theme.bodySmall
import theme.disabledBase
import theme.errorBase
import theme.errorStrong
import theme.headerBoldMedium
import theme.interactiveBase
import theme.neutralBase
import theme.onPrimary
import theme.textColorRegular
import theme.textColorStrong

@Composable
fun OtpLoginContent(
    state: OtpLoginViewModel.UiState,
    padding: PaddingValues,
) {
    // The scaffold padding is applied before verticalScroll, so scrolling happens inside those
    // insets. The 24dp horizontal and 16dp bottom padding come after it and scroll with the
    // content.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(padding)
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 24.dp)
            .padding(bottom = 16.dp),
        verticalArrangement = Arrangement.Top
    ) {
        OtpResendPrompt(state = state)
        VerticalSpacer(8.dp, null)

        // The autofill callback and onOtpTextChange call the same state handler, so an SMS code
        // and typed digits update the state the same way. Disabling the field while loading also
        // stops the focus request in OtpTextField.
        OtpTextField(
            modifier = Modifier
                .autofill(listOf(AutofillType.SmsOtpCode)) { state.onOtpTextChange(it) }
                .align(Alignment.CenterHorizontally),
            onOtpTextChange = { state.onOtpTextChange(it) },
            otpText = state.otpText,
            enabled = !state.isLoading,
            errorText = state.errorMessage,
        )
        VerticalSpacer(8.dp, null)
        Text(
            text = state.title,
            style = headerBoldMedium,
            color = textColorStrong(MaterialTheme.colorScheme)
        )
        HorizontalDivider(
            modifier = Modifier.padding(vertical = 20.dp),
        )
        OtpHeader(
            state,
        )
    }
}

@Composable
fun OtpResendPrompt(
    state: OtpLoginViewModel.UiState,
) {
    Row {
        Text(
            text = (stringResource(R.string.auth_provide_verification_code)),
            style = bodyRegular,
            color = textColorRegular(MaterialTheme.colorScheme)
        )
        AnimatedVisibility(
            visible = state.isLoading,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
        }
    }
}

@Composable
fun ColumnScope.OtpHeader(
    state: OtpLoginViewModel.UiState,
) {
    Text(
        text = stringResource(R.string.being_a_sign_in_process),
        style = headerBoldMedium,
        color = textColorStrong(MaterialTheme.colorScheme)
    )
    VerticalSpacer(8.dp, null)
    // The surface's label, icon and click action come straight from state.buttonData, and
    // isPrimary is fed from its isEnabled flag.
    AppSurface(
        text = state.buttonData.label,
        imageResId = state.buttonData.icon,
        onClick = state.buttonData.onClick,
        isPrimary = state.buttonData.isEnabled,
        color = onPrimary(MaterialTheme.colorScheme)
    )
    // The spacer sits inside let, so when errorTitle is null no gap is left behind; the same holds
    // for subtitle below.
    state.errorTitle?.let {
        VerticalSpacer(8.dp, null)
        Text(
            text = it,
            style = headerBoldMedium,
            color = errorStrong(MaterialTheme.colorScheme)
        )
    }
    state.subtitle?.let {
        VerticalSpacer(8.dp, null)
        Text(
            text = it,
            style = headerBoldMedium,
            color = errorBase(MaterialTheme.colorScheme)
        )
    }


}

@Composable
fun OtpTextField(
    modifier: Modifier = Modifier,
    otpText: String,
    otpCount: Int = 6,
    enabled: Boolean = true,
    errorText: String?,
    onOtpTextChange: (String) -> Unit,
) {
    // Remembered so the same requester survives recomposition. It must stay attached to the
    // BasicTextField through the focusRequester modifier for requestFocus to reach it.
    val focusRequester = remember { FocusRequester() }
    // Keyed on enabled, so the effect restarts each time enabled changes. When the field becomes
    // enabled, for example after loading ends, it suspends on awaitReady and then requests focus;
    // when enabled is false it does nothing.
    LaunchedEffect(enabled) {
        if (enabled) {
            awaitReady()
            focusRequester.requestFocus()
        }
    }

    Column {
        BasicTextField(
            modifier = modifier
                .focusRequester(focusRequester),
            value = otpText,
            onValueChange = {
                if (enabled) {
                    onOtpTextChange(it)
                }
            },
            enabled = enabled,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number
            ),
            decorationBox = {
                Row(
                    modifier = Modifier.height(IntrinsicSize.Min),
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // The boxes share the row width equally through weight(1f). IntrinsicSize.Min
                    // on the row gives them a common height; with the default otpCount of 6, six
                    // boxes are drawn.
                    repeat(otpCount) { index ->
                        OtpDigitBox(
                            index = index,
                            otpText = otpText,
                            isEnabled = enabled,
                            modifier = Modifier.weight(1f),
                            isError = errorText != null,
                            innerTextField = it
                        )
                    }
                }
            }
        )
        // A non-null errorText is shown here as a message and also turns every box border to the
        // error colour through isError.
        if (errorText != null) {
            Text(
                text = errorText,
                color = errorBase(MaterialTheme.colorScheme),
                style = bodySmall
            )
        }
    }
}

@Composable
fun OtpDigitBox(
    index: Int,
    otpText: String,
    isEnabled: Boolean,
    modifier: Modifier,
    isError: Boolean,
    innerTextField: @Composable () -> Unit,
) {
    // Only the slot whose index equals the text length is current, meaning it takes the next
    // digit. With otpText "123", box 3 is current. Once the length reaches otpCount, no box is
    // current and no cursor is shown.
    val isCurrent = otpText.length == index
    // Empty slots get a space instead of a digit. With "123", index 4 shows " ", so every box
    // renders a line of text.
    val char: String = otpText.getOrElse(index, { ' ' }).toString()
    // The current box gets a 1.5dp border and the others 1dp.
    val borderStroke: Float = if (isCurrent) 1.5f else 1f
    // Error is checked first, so in an error state the current box also takes the error colour. It
    // still keeps its thicker stroke.
    val borderColor = when {
        isError -> {
            errorBase(MaterialTheme.colorScheme)
        }

        isCurrent -> {
            interactiveBase(MaterialTheme.colorScheme)
        }

        else -> {
            neutralBase(MaterialTheme.colorScheme)
        }
    }
    // The background reflects only the enabled flag and is independent of error or focus.
    val backgroundColor = if (isEnabled) {
        MaterialTheme.colorScheme.surface
    } else {
        disabledBase(MaterialTheme.colorScheme)
    }
    // Border and background use the same 12dp rounded shape, so the fill stays inside the outline.
    // The vertical padding is applied after both, so it sets the box height around the text.
    val box = modifier
        .border(borderStroke.dp, borderColor, RoundedCornerShape(12.dp))
        .background(backgroundColor, RoundedCornerShape(12.dp))
        .padding(vertical = 12.dp)

    Box(
        modifier = box,
    ) {
        Text(
            text = char,
            style = bodyRegular,
            textAlign = TextAlign.Center,
            modifier = Modifier.align(Alignment.Center),
            color = textColorStrong(MaterialTheme.colorScheme)
        )
        // Blinking cursor on the slot that receives the next digit
        if (isCurrent) {
            // The transition exists only while this box is current. When the next digit moves the
            // cursor, this box leaves the branch and its animation stops.
            val infiniteTransition = rememberInfiniteTransition()
            // Alpha runs from 0 to 1 in 500 ms and then reverses, so one full blink takes 1000 ms.
            // The symmetric cubic easing makes the fade ease in and out.
            val alpha by infiniteTransition.animateFloat(
                initialValue = 0f,
                targetValue = 1f,
                animationSpec = infiniteRepeatable(
                    animation = tween(
                        durationMillis = 500,
                        easing = CubicBezierEasing(.5f, .0f, .5f, 1f)
                    ),
                    repeatMode = RepeatMode.Reverse
                )
            )
            // The cursor is a 2dp rounded bar as tall as one bodyRegular line, converted from sp
            // to dp. It is centred over the slot, where the current box's Text shows only a space.
            Spacer(
                modifier = Modifier
                    .alpha(alpha)
                    .align(Alignment.Center)
                    .height(textUnitToDp(bodyRegular.lineHeight))
                    .width(2.dp)
                    .clip(CircleShape)
                    .background(
                        MaterialTheme.colorScheme.primary
                    )
            )
        }
    }
}
