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
import common.RowSpacer
import common.conditionalModifier
import common.toDp
import draw.applyInsets
import graphics.withAlpha
import image.Image
import material.Button
import material.ButtonDefaults
import material.LoadingIndicator
import material.LocalColors
import material.disabledAlpha
import painter.painterResource
import resources.stringResource
import theme.buttonBlack
import theme.buttonTextStyle

@Composable
fun GooglePayButton(
    buttonState: GooglePayButtonState,
    showDivider: Boolean
) {

    // While the indicator is showing, the button is disabled even if the state says enabled, so it
    // cannot be clicked again.
    val enabled = buttonState.enabled && !showDivider
    // The disabled container already fades the background, so the logo gets the same alpha
    // separately when disabled.
    Button(
        onClick = buttonState.onClick,
        modifier = Modifier
            .fillMaxWidth(),
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(
            containerColor = LocalColors.current.buttonBlack,
            disabledContainerColor = LocalColors.current.buttonBlack.withAlpha(disabledAlpha()),
        ),
        contentPadding = PaddingValues(vertical = 16.dp)
    ) {
        // The logo is sized to the line height of the button text style.
        Image(
            painter = painterResource(R.drawable.pay_with_googlepay_button_content),
            contentDescription = stringResource(R.string.pay_with_google_pay),
            modifier = Modifier
                .conditionalModifier(!enabled) { applyInsets(disabledAlpha()) }
                .height(buttonTextStyle.lineHeight.toDp())
        )

        // Shown only when the button is disabled, and always drawn at disabled alpha.
        if (showDivider) {
            RowSpacer(8)
            // Sized to the text line height to match the logo, with 2dp padding inside that size.
            LoadingIndicator(
                modifier = Modifier
                    .applyInsets(disabledAlpha())
                    .size(buttonTextStyle.lineHeight.toDp())
                    .padding(2.dp)
            )
        }
    }
}
