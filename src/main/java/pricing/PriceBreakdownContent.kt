package pricing

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.pricing.ReservationReceipt
import app.ui.theme.Typography
import com.gardarel.js.R
import theme.bodyTextColor
import theme.textLink

/**
 * The checkout summary's price lines (monthly price, first month discount, service fee, protection plan, sales tax,
 * the total due today and the monthly total), each with its info sheet where it has one, written from its caller.
 */
@Composable
fun priceBreakdownContent(
    reservationReceipt: ReservationReceipt,
    onServiceFee: () -> Unit,
    onHowPaymentsWork: () -> Unit,
    onProratedTotal: () -> Unit,
    onSalesTax: () -> Unit,
    onPriceBreakdown: () -> Unit,
) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        priceLines(reservationReceipt, onServiceFee, onSalesTax, onProratedTotal)
        Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            Text(stringResource(R.string.price_breakdown), Modifier.clickable(onClick = onPriceBreakdown),
                color = MaterialTheme.colors.textLink, style = Typography.bodyMedium)
            Text(stringResource(R.string.how_payments_work), Modifier.clickable(onClick = onHowPaymentsWork),
                color = MaterialTheme.colors.textLink, style = Typography.bodyMedium)
        }
    }
}

/** The receipt's price lines, each with its info sheet where one is given (the total due today's only with a proration);
 * the space's price is the monthly cost or, with the service fee shown, the subtotal. */
@Composable
fun priceLines(reservationReceipt: ReservationReceipt, onServiceFee: (() -> Unit)? = null, onSalesTax: (() -> Unit)? = null,
    onProratedTotal: (() -> Unit)? = null) {
    with(reservationReceipt) {
        priceLine(stringResource(R.string.monthly_price), monthlyCost ?: subtotal)
        priceLine(stringResource(R.string.first_month_discount), firstMonthDiscount)
        priceLine(stringResource(R.string.service_fee), firstMonthServiceFee ?: serviceFee, onServiceFee)
        priceLine(protectionPlan?.title ?: stringResource(R.string.protection_plan), protectionPlan?.cost)
        priceLine(stringResource(R.string.sales_tax), if (salesTaxLoading) "…" else adjustedSalesTax ?: salesTax, onSalesTax)
        priceLine(stringResource(R.string.total_due_today), proration?.totalDueToday ?: firstMonthTotal,
            onProratedTotal?.takeIf { proration != null }, Typography.titleSmall)
        priceLine(stringResource(R.string.monthly_total), monthlyTotal, style = Typography.titleSmall)
    }
}

/** One label and amount; none when the receipt has no amount for it. */
@Composable
private fun priceLine(label: String, amount: String?, onInfo: (() -> Unit)? = null, style: TextStyle = Typography.bodyLarge) {
    if (amount == null) return
    Row(Modifier.fillMaxWidth().then(if (onInfo != null) Modifier.clickable(onClick = onInfo) else Modifier),
        horizontalArrangement = Arrangement.SpaceBetween) {
        Text(label, color = MaterialTheme.colors.bodyTextColor, style = style)
        Text(amount, color = MaterialTheme.colors.bodyTextColor, style = style)
    }
}
