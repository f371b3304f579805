/*
 * Draws the payment-method line of checkout: a weighted left area showing the chosen method, and a
 * text button on the right. A card shows its own icon and label, Google Pay shows its mark and
 * name, and no method shows a generic credit-card prompt; any other state leaves the area empty.
 * The button reads Select when no method is set and Change otherwise, and it calls
 * actionButtonClick either way. Icons are sized from BodyTextStyle's line height so they match the
 * text.
 */
package com.gardarel.checkout.rentalpayments

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import com.gardarel.js.R
import com.gardarel.appresources.NeighborTextButton
import theme.BodyTextStyle
import theme.text
import theme.textSecondary
import app.compose3.HorizontalSpacer
import app.compose3.toDp

@Composable
fun RowScope.CreditCardRow() {
    val icon = painterResource(id = R.drawable.ic_credit_card)
    val textStyle = BodyTextStyle
    // The icon is a square one body line tall, so icon and text line up.
    Icon(
        icon,
        null,
        Modifier.size(textStyle.lineHeight.toDp()),
        tint = MaterialTheme.colors.textSecondary
    )
    HorizontalSpacer(8)
    Text(
        text = stringResource(id = R.string.payment_source),
        color = MaterialTheme.colors.textSecondary,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = textStyle
    )
}

@Composable
fun PaymentMethodRow(
    paymentMethodToShow: RentalPaymentsViewModel.PaymentMethodState,
    actionButtonClick: () -> Unit
) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // Weight with fill takes all the width left over after the button, so a long label gets
        // squeezed rather than the button.
        Row(Modifier.weight(1f, fill = true), verticalAlignment = Alignment.CenterVertically) {
            when (paymentMethodToShow) {
                is RentalPaymentsViewModel.PaymentMethodState.CardMethod -> {
                    IconTextRow(icon = paymentMethodToShow.icon, text = paymentMethodToShow.label)
                }
                RentalPaymentsViewModel.PaymentMethodState.GooglePayMethod -> {
                    IconTextRow(
                        icon = R.drawable.ic_google_pay_mark,
                        text = stringResource(id = R.string.google_pay)
                    )
                }
                RentalPaymentsViewModel.PaymentMethodState.NoPaymentMethod -> {
                    CreditCardRow()
                }
                else -> {}
            }
        }

        // NoPaymentMethod is compared by equality, so every other state, including card and Google
        // Pay, gets Change.
        val actionButtonText = if (paymentMethodToShow == RentalPaymentsViewModel.PaymentMethodState.NoPaymentMethod)
            R.string.select
        else
            R.string.change

        NeighborTextButton(actionButtonClick, stringResource(actionButtonText), textStyle = BodyTextStyle)
    }
}

@Composable
fun RowScope.IconTextRow(@DrawableRes icon: Int?, text: String) {
    // A null icon drops both the image and its spacer, leaving the text alone.
    icon?.let {
        // FillHeight at line height keeps the image's aspect ratio, so its width follows the
        // drawable's shape.
        Image(
            painterResource(id = icon),
            null,
            Modifier.height(BodyTextStyle.lineHeight.toDp()),
            contentScale = ContentScale.FillHeight
        )
        HorizontalSpacer(8)
    }
    Text(text = text, color = MaterialTheme.colors.text, style = BodyTextStyle)
}
