/*
 * Draws the selectable payment-source rows for an existing payment method, Google Pay and a new
 * card, each wrapped in the shared PaymentSourceOptionContainer. The container supplies the
 * selection border, the dimming and click blocking for disabled rows, and size animation. Each
 * option's isSelected and enabled flags drive its look, and clicks go back to the caller's
 * onClick. The new-card row reads NewCardOptionStateData for its error text and spinner, and
 * expands to show card entry and billing address only while it is selected.
 */
package app.payment2

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.gardarel.js.R
import app.compose3.HorizontalSpacer
import app.compose3.VerticalSpacer
import app.compose3.thenIf
import app.compose3.toDp
import app.address.form.AddressForm
import app.payment2.PaymentSelectionViewModel.NewCardOptionStateData
import app.payment2.PaymentSelectionViewModel.SelectionOption.ExistingPaymentMethodSourceOption
import app.payment2.PaymentSelectionViewModel.SelectionOption.GooglePaySourceOption
import app.payment2.PaymentSelectionViewModel.SelectionOption.NewCardSourceOption
import app.ui.theme.RadioButtonImpl
import app.ui.theme.Typography
import theme.borderInput
import theme.borderSelected
import theme.borderUnselected
import theme.textError
import theme.textHeader
import theme.textPrimary

/**
 * Shows a saved payment method as a radio row with the method's label and, when it has one, an
 * icon.
 */
@Composable
fun showBankOption(
    option: ExistingPaymentMethodSourceOption,
    onClick: () -> Unit
) {
    PaymentSourceOptionContainer(
        selected = option.isSelected,
        enabled = option.enabled,
        onClick = onClick
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            RadioButtonImpl(selected = option.isSelected)
            HorizontalSpacer(16.dp)
            // With no iconRes, both the image and its 8dp spacer are skipped, so the label follows
            // the radio's 16dp gap directly.
            if (option.iconRes != null) {
                // Image height equals the bodyLarge line height in dp, and FillHeight scales it
                // keeping aspect ratio, so the mark lines up with a text line whatever its width.
                Image(
                    painter = painterResource(option.iconRes),
                    contentDescription = null,
                    modifier = Modifier.height(Typography.bodyLarge.lineHeight.toDp()),
                    contentScale = ContentScale.FillHeight
                )
                HorizontalSpacer(8.dp)
            }
            Text(
                text = option.label,
                style = Typography.titleSmall,
                color = MaterialTheme.colorScheme.textPrimary
            )
        }
    }
}

/**
 * Same layout as the saved-method row, but the mark and label are fixed resources, not taken from
 * the option.
 */
@Composable
fun showGooglePayOption(
    option: GooglePaySourceOption,
    onClick: () -> Unit
) {
    PaymentSourceOptionContainer(
        selected = option.isSelected,
        enabled = option.enabled,
        onClick = onClick
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            RadioButtonImpl(selected = option.isSelected)
            HorizontalSpacer(16.dp)
            Image(
                painter = painterResource(R.drawable.ic_google_pay_mark),
                contentDescription = null,
                modifier = Modifier.height(Typography.bodyLarge.lineHeight.toDp()),
                contentScale = ContentScale.FillHeight
            )
            HorizontalSpacer(8.dp)
            Text(
                text = stringResource(R.string.google_pay),
                style = Typography.titleSmall,
                color = MaterialTheme.colorScheme.textPrimary
            )
        }
    }
}

/**
 * The new-card row stacks its header, an optional error and, when selected, the billing section in
 * a Column inside the container's Row.
 */
@Composable
fun showCardOption(
    option: NewCardSourceOption,
    data: NewCardOptionStateData,
    onClick: () -> Unit
) {
    PaymentSourceOptionContainer(
        selected = option.isSelected,
        enabled = option.enabled,
        onClick = onClick
    ) {
        Column {
            showAddNewCard(option, data)

            // A null errorMessage draws nothing, so the row's height changes only when an error is
            // present.
            data.errorMessage?.let {
                Text(
                    text = it,
                    modifier = Modifier.padding(horizontal = 4.dp),
                    color = MaterialTheme.colorScheme.textError,
                    style = Typography.bodyLarge
                )
            }
            // Billing fields exist only while this option is selected; the container's
            // animateContentSize animates the row growing and shrinking as selection toggles.
            if (option.isSelected) {
                showBillingInformation(data)
            }
        }
    }
}

/**
 * Modifier order matters: clip comes before background and border so both follow the rounded
 * shape, and clickable comes before padding so the whole padded area responds to taps.
 */
@Composable
fun PaymentSourceOptionContainer(
    selected: Boolean,
    enabled: Boolean,
    onClick: () -> Unit,
    content: @Composable RowScope.() -> Unit
) {
    // The border color animates between the selected and unselected theme colors whenever selected
    // flips, rather than jumping.
    val animatedColor by animateColorAsState(
        if (selected) {
            MaterialTheme.colorScheme.borderSelected
        } else {
            MaterialTheme.colorScheme.borderUnselected
        },
        label = "card"
    )
    // enabled and !enabled cover every case, so a disabled row is drawn at 0.5 opacity and its
    // clickable is turned off.
    Row(
        modifier = Modifier
            .thenIf(enabled) { alpha(1f) }
            .thenIf(!enabled) { alpha(0.5f) }
            .clip(MaterialTheme.shapes.extraSmall)
            .background(MaterialTheme.colorScheme.surface)
            .border(1.5.dp, animatedColor, MaterialTheme.shapes.extraSmall)
            .clickable(enabled = enabled) { onClick() }
            .padding(horizontal = 20.dp, vertical = 16.dp)
            .animateContentSize()
            .fillMaxWidth()
    ) { content() }
}

/**
 * It emits into the caller's Column, so it must be called from inside one.
 */
@Composable
fun showBillingInformation(
    data: NewCardOptionStateData
) {
    // The card view is built once by CardInputFactory from data; the empty update block means
    // later recompositions push no new state into that view.
    VerticalSpacer(16.dp)
    Text(
        text = stringResource(R.string.billing_information),
        style = Typography.bodyLarge,
        color = MaterialTheme.colorScheme.textHeader
    )
    VerticalSpacer(8.dp)
    // The card entry field is a classic Android view hosted in Compose.
    AndroidView(
        factory = CardInputFactory(data),
        modifier = Modifier
            .fillMaxWidth()
            .clip(MaterialTheme.shapes.extraSmall)
            .border(1.dp, MaterialTheme.colorScheme.borderInput, MaterialTheme.shapes.extraSmall)
            .padding(horizontal = 16.dp, vertical = 4.dp),
        update = {}
    )
    VerticalSpacer(8.dp)
    AddressForm(data.billingAddress)
    VerticalSpacer(16.dp)
}

/**
 * Header for the new-card option; the radio reflects option.isSelected, and a spinner appears
 * while data reports loading.
 */
@Composable
fun showAddNewCard(option: NewCardSourceOption, data: NewCardOptionStateData) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        RadioButtonImpl(selected = option.isSelected)
        HorizontalSpacer(16.dp)
        Icon(
            painter = painterResource(R.drawable.ic_credit_card),
            contentDescription = null,
            modifier = Modifier.size(Typography.bodyLarge.lineHeight.toDp()),
            tint = MaterialTheme.colorScheme.textPrimary
        )
        HorizontalSpacer(8.dp)
        // weight(1f) lets the label take the remaining width, which pushes any spinner to the
        // row's end edge.
        Text(
            text = stringResource(R.string.add_new_card),
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colorScheme.textPrimary,
            style = Typography.titleSmall
        )
        // The spinner is sized like the icon, one bodyLarge line height, with 4dp padding, so
        // showing it does not change the row height.
        if (data.loadingInProgress) {
            CircularProgressIndicator(
                modifier = Modifier
                    .size(Typography.bodyLarge.lineHeight.toDp())
                    .padding(4.dp),
                strokeWidth = 2.dp
            )
        }
    }
}
