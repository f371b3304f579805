/*
 * Builds composable price summary content from a PriceBreakdownInfo. It is a full-width column
 * that lists the subtotal, an optional protection plan row, the service fee, a secure messaging
 * reminder, and optional sales tax with its explanation, followed by a divider and the monthly
 * total. The returned lambda captures the summary it was built from, so each call produces content
 * for that summary.
 */
package app.rentals.edit

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.gardarel.js.R
import com.gardarel.rentals.rentalDetails.DetailRow
import com.gardarel.rentals.rentalDetails.TotalRow
import app.ui.theme.AppColorPalette
import app.ui.theme.Typography
import app.ui.theme.dividerColor

internal fun RentalSummaryLambda(summary: PriceBreakdownInfo): @Composable () -> Unit = {
    Column(
        modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)
    ) {
        DetailRow(R.string.subtotal, summary.monthlySubtotal)
        if (summary.showProtectionPlan) {
            // remember keyed on summary reuses one CallbackForwarder across recompositions and
            // creates a new one only when a different summary arrives. That forwarder is then
            // passed as the third argument to DetailRow.
            val onProtectionPlanClick = remember(summary) { CallbackForwarder(summary) }
            DetailRow(R.string.protection_plan, summary.protectionPlanFees, onProtectionPlanClick)
        }
        DetailRow(R.string.service_fee, summary.serviceFees)
        // Both footnote texts share the bodySmall style and the same 24dp horizontal inset.
        val textStyle = Typography.bodySmall
        Text(
            text = stringResource(R.string.secure_msg_reminder),
            modifier = Modifier.padding(horizontal = 24.dp),
            color = AppColorPalette.textPrimary(MaterialTheme.colors),
            style = textStyle
        )
        // The sales tax row and its description text appear or disappear together, both controlled
        // by showSalesTax.
        if (summary.showSalesTax) {
            DetailRow(R.string.sales_tax, summary.salesTaxMoney)
            Text(
                text = stringResource(R.string.sales_tax_desc),
                modifier = Modifier.padding(horizontal = 24.dp),
                color = AppColorPalette.textPrimary(MaterialTheme.colors),
                style = textStyle
            )
        }
        Divider(
            modifier = Modifier.padding(vertical = 8.dp),
            color = AppColorPalette.dividerColor(MaterialTheme.colors)
        )
        TotalRow(summary.monthlyTotal)
    }
}
