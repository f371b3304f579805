/*
 * Draws a full-width black button that runs buttonState.clickAction and shows a Google Pay image
 * as its content. When showDivider is true, the button also shows a spacer and a dimmed circular
 * progress indicator after the image. The image and the indicator both take their height from
 * buttonTextStyle's line height, so they line up in one row.
 */
package com.gardarel.checkout.rentalpayments

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.gardarel.js.R
import app.compose3.HorizontalSpacer as RowSpacer
import modifiers.conditional as conditionalModifier
import app.compose3.toDp
import androidx.compose.ui.draw.alpha as applyInsets
import androidx.compose.foundation.Image
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator as LoadingIndicator
import androidx.compose.material.ContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.gardarel.checkout.rentalpayments.RentalPaymentsViewModel.SubmitButtonState.GooglePayButtonState
import theme.buttonBlack
import theme.buttonTextStyle

@Composable
fun GooglePayButton(
    buttonState: GooglePayButtonState,
    showDivider: Boolean
) {

    // Enabled only when the state allows it and showDivider is false; for example, enabled=true
    // with showDivider=true gives a disabled button while the indicator shows.
    val enabled = buttonState.enabled && !showDivider
    // The disabled background keeps buttonBlack at ContentAlpha.disabled, and the image passes
    // !enabled to conditional with a lambda that applies the same alpha.
    Button(
        onClick = buttonState.clickAction,
        modifier = Modifier
            .fillMaxWidth(),
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = MaterialTheme.colors.buttonBlack,
            disabledBackgroundColor = MaterialTheme.colors.buttonBlack.copy(alpha = ContentAlpha.disabled),
        ),
        contentPadding = PaddingValues(vertical = 16.dp)
    ) {
        // The logo is sized to the line height of the button text style.
        Image(
            painter = painterResource(R.drawable.pay_with_googlepay_button_content),
            contentDescription = stringResource(R.string.pay_with_google_pay),
            modifier = Modifier
                .conditionalModifier(!enabled) { applyInsets(ContentAlpha.disabled) }
                .height(buttonTextStyle.lineHeight.toDp())
        )

        if (showDivider) {
            RowSpacer(8)
            // Always drawn at disabled alpha; the 2dp padding comes after size, so the ring sits
            // 4dp smaller than the line-height box.
            LoadingIndicator(
                modifier = Modifier
                    .applyInsets(ContentAlpha.disabled)
                    .size(buttonTextStyle.lineHeight.toDp())
                    .padding(2.dp)
            )
        }
    }
}
