/*
 * Renders a rounded surface card with three title and body pairs: a prorated first month, later
 * monthly payments and early cancellation, separated by small spacers. The caller supplies
 * recurrenceDayOfMonthOrdinalWord, which is formatted into both the prorated and the
 * future-payment descriptions. The early-cancellation body is a plain string, not the three-part
 * highlighted text built in earlyCancellationSection.
 */
package app.billing

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.theme.Typography
import app.ui.theme.bodyColor
import app.ui.theme.titleColor
import app.compose3.ComposeSpacing
import androidx.compose.material3.Text
import com.gardarel.js.R

@Composable
fun proratedFirstMonth(recurrenceDayOfMonthOrdinalWord: String) {
    // Uses the same clip, background and padding order and the same 4.dp spacedBy arrangement as
    // billingDetailsContent, so the two cards look alike.
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(8.dp))
            .background(MaterialTheme.colorScheme.surface)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            stringResource(R.string.first_month_prorated),
            color = MaterialTheme.colorScheme.titleColor(),
            style = Typography.titleSmall,
        )
        // stringResource with a format argument puts the word into the resource's placeholder. For
        // example, a value such as "fifteenth" would appear both here and in the future-payments
        // description.
        Text(
            stringResource(
                R.string.first_month_prorated_description,
                recurrenceDayOfMonthOrdinalWord
            ),
            color = MaterialTheme.colorScheme.bodyColor(),
            style = Typography.bodySmall,
        )
        ComposeSpacing(4.dp)
        Text(
            stringResource(R.string.future_monthly_payments),
            color = MaterialTheme.colorScheme.titleColor(),
            style = Typography.titleSmall,
        )
        Text(
            stringResource(
                R.string.future_monthly_payments_description,
                recurrenceDayOfMonthOrdinalWord
            ),
            color = MaterialTheme.colorScheme.bodyColor(),
            style = Typography.bodySmall,
        )
        ComposeSpacing(4.dp)
        // Reuses the early_cancellation title resource that earlyCancellationSection also shows.
        Text(
            stringResource(R.string.early_cancellation),
            color = MaterialTheme.colorScheme.titleColor(),
            style = Typography.titleSmall,
        )
        Text(
            stringResource(R.string.early_cancellation_description),
            color = MaterialTheme.colorScheme.bodyColor(),
            style = Typography.bodySmall,
        )
    }
}
