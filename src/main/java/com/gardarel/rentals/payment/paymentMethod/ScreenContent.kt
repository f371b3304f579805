/*
 * Draws the upper part of the payment method screen from the fragment's view model. In order, it
 * shows a title, instructions, the current card, a billing heading and the address form. It
 * reaches screenState through the fragment, so it must be invoked inside a composition after the
 * fragment's view model can be created.
 */
package com.gardarel.rentals.payment.paymentMethod

import app.address.form.AddressForm
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.gardarel.js.R
import app.payment.card.PaymentMethodContent
import app.payment.card.PaymentMethodState
import app.compose3.VerticalSpacer
import theme.AppColors
import app.ui.theme.Typography

class ScreenContent(private val fragment: PaymentMethodScreenFragment) {
    @Composable
    operator fun invoke() {
        val state0 by fragment.viewModel.screenState.observeAsState()
        // A delegated property can't be smart-cast, so the value is copied into a plain local for
        // the null-safe reads below.
        val state = state0
        val billingAddressState = state?.billingAddressState
        // Having a payment card is what determines whether this screen says "add" or "update"
        val paymentMethodState = state?.currentPaymentCardInfoItem

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Only Empty gives the "add" title. Any other value gives "update", including a null
            // state before the first emission: for example, state null makes paymentMethodState
            // null, which is not Empty.
            val title =
                if (paymentMethodState is PaymentMethodState.Empty)
                    stringResource(R.string.add_a_payment_method)
                else stringResource(R.string.update_payment_method)
            Text(
                text = title,
                color = AppColors.title(MaterialTheme.colors),
                style = Typography.titleMedium
            )

            VerticalSpacer(8.dp)

            Text(
                text = fragment.getString(R.string.enter_your_new_credit_card_information_more),
                color = AppColors.body(MaterialTheme.colors),
                style = Typography.bodyLarge
            )

            VerticalSpacer(8.dp)
            // Before any state arrives, the card area is given Loading.
            PaymentMethodContent(state?.currentPaymentCardInfoItem ?: PaymentMethodState.Loading)
            VerticalSpacer(8.dp)
            Text(
                text = stringResource(R.string.billing_information),
                color = AppColors.title(MaterialTheme.colors),
                style = Typography.labelLarge
            )

            VerticalSpacer(4.dp)
            // billingAddressState is null until screenState has a value and is passed on as it is.
            AddressForm(billingAddressState)
            VerticalSpacer(8.dp)
        }
    }
}
