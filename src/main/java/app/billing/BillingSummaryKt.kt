/*
 * Draws a prorated billing breakdown with Compose from a ProratedTotalDetailsState. paymentDetails
 * and prorationPolicySection are the top-level panels. Each draws a header that stays in place and
 * a scrolling body that ends with a proration explanation chosen by prorationMethod. breakdown
 * lays out the line-item rows, a divider and the total due, and every row goes through summaryRow.
 * Line-item labels switch to prorated wording only for STANDARD, while the explanation panels
 * switch on SNAP.
 */
package app.billing

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.ui.layout.VerticalSpacer
import app.ui.loading.TextLoadingPlaceholder
import app.ui.theme.Typography
import app.ui.theme.textBody
import app.ui.theme.textHighlight
import app.ui.theme.textPrimary
import app.ui.theme.textSecondary
import com.gardarel.js.R
import com.gardarel.models.ProrationMethod

/**
 * Label/value row with an optional note below it and an optional discount line.
 * Nothing is shown when [value] is null.
 */
@Composable
public fun summaryRow(
    @StringRes labelRes: Int,
    value: String?,
    textStyle: TextStyle = Typography.bodyMedium,
    valueColor: Color = MaterialTheme.colors.textBody,
    subLabel: String? = null,
    amount: String? = null,
    partialHint: String? = null,
    amountStyle: TextStyle = Typography.bodySmall,
    amountColor: Color = MaterialTheme.colors.textSecondary,
    loading: Boolean = false) {
  if (value != null) {
    Column {
      Row {
        Text(
          text = stringResource(labelRes),
          modifier = Modifier.weight(1f),
          color = MaterialTheme.colors.textPrimary,
          style = Typography.titleSmall
        )
        // Loading replaces only the value text with a placeholder sized from textStyle, and the
        // label still shows. The row appears at all only when value is non-null, so callers that
        // want a placeholder must pass some non-null value.
        if (loading) {
          TextLoadingPlaceholder(textStyle)
        } else {
          Text(text = value, style = textStyle, color = valueColor)
        }
      }

      if (subLabel != null) {
        Text(
          text = subLabel,
          style = Typography.bodySmall,
          color = MaterialTheme.colors.textSecondary
        )
        VerticalSpacer(4.dp)
      }
      // The discount line needs both texts. The line-item wrappers below always pass the
      // partial-month-discount label as amount, so for them the line appears exactly when their
      // discount amount in the state is non-null.
      if (amount != null && partialHint != null) {
        Row {
          Text(
            text = amount,
            modifier = Modifier.weight(1f),
            style = Typography.bodySmall,
            color = amountColor
          )
          Text(
            text = partialHint,
            color = amountColor,
            style = amountStyle
          )
        }
      }
    }
  }
}

@Composable
public fun breakdown(state:ProratedTotalDetailsState) {
  // clip comes before background so the fill gets the rounded corners, and padding comes after
  // background so it insets the content inside the fill.
  Column(
    verticalArrangement = Arrangement.spacedBy(16.dp),
    modifier = Modifier.clip(RoundedCornerShape(8.dp)).background(MaterialTheme.colors.l()).padding(16.dp)) {
    // The line items, including subtotal and sales tax, appear only if a service fee or a
    // protection plan amount exists. For example, with both of those null and baseAmountToShow
    // set, the panel shows only the divider and the total.
    if (state.serviceFeeAmountToShow != null || state.protectionPlanAmountToShow != null) {
      subtotalRow(state)
      monthlyCostSection(state)
      serviceFeeRow(state)
      protectionPlanRow(state)
      salesTaxRow(state)
    }

    // The divider is drawn in every case, even when the line items above it are skipped.
    Divider()

    Column(verticalArrangement = Arrangement.Top) {
      totalDueRow(state)

      // The optional details text sits 8dp below the total, inside the inner column, so the outer
      // 16dp spacing does not apply between them.
      if (state.details != null) {
        VerticalSpacer(8.dp)
        Text(
          text = state.details,
          color = MaterialTheme.colors.textSecondary,
          style = Typography.bodySmall
        )
      }
    }
  }
}

@Composable
public fun subtotalRow(state: ProratedTotalDetailsState) {
  // STANDARD selects the prorated label. Every other method, SNAP included, gets the plain label.
  // The three wrappers that follow apply the same rule.
  val labelRes = if (state.prorationMethod == ProrationMethod.STANDARD) {
    R.string.subtotal_prorated
  } else R.string.subtotal

  summaryRow(
    labelRes = labelRes,
    value = state.baseAmountToShow,
    valueColor = MaterialTheme.colors.textPrimary,
    amount = stringResource(R.string.partial_month_discount),
    partialHint = state.baseDiscountAmount,
    amountColor = MaterialTheme.colors.textPrimary
  )
}

@Composable
public fun monthlyCostSection(state: ProratedTotalDetailsState) {
  val labelRes = if (state.prorationMethod == ProrationMethod.STANDARD) {
    R.string.monthly_cost_prorated
  } else R.string.monthly_cost

  summaryRow(
    labelRes = labelRes,
    value = state.monthlyCostAmountToShow,
    valueColor = MaterialTheme.colors.textPrimary,
    amount = stringResource(R.string.partial_month_discount),
    partialHint = state.monthlyCostDiscountAmount,
    amountColor = MaterialTheme.colors.textPrimary
  )
}

@Composable
public fun serviceFeeRow(
  state: ProratedTotalDetailsState) {
  val labelRes = if (state.prorationMethod == ProrationMethod.STANDARD) {
    R.string.service_fee_prorated
  } else R.string.service_fee

  summaryRow(
    labelRes = labelRes,
    value = state.serviceFeeAmountToShow,
    valueColor = MaterialTheme.colors.textPrimary,
    amount = stringResource(R.string.partial_month_discount),
    partialHint = state.serviceDiscountFeeAmount,
    amountColor = MaterialTheme.colors.textPrimary
  )
}

@Composable
public fun protectionPlanRow(
  state: ProratedTotalDetailsState,
) {
  val labelRes =
    if (state.prorationMethod == ProrationMethod.STANDARD) R.string.protection_plan_prorated else R.string.protection_plan

  summaryRow(
    labelRes = labelRes,
    value = state.protectionPlanAmountToShow,
    valueColor = MaterialTheme.colors.textPrimary,
    amount = stringResource(R.string.partial_month_discount),
    partialHint = state.protectionPlanDiscountAmount,
    amountColor = MaterialTheme.colors.textPrimary
  )
}

@Composable
public fun salesTaxRow(state: ProratedTotalDetailsState) {
  // While loading, an empty string is passed because a null value would hide the whole row, and
  // the placeholder is shown instead of the text. When not loading and the amount is null, no row
  // is drawn.
  if (state.salesTaxLoading) {
   summaryRow(
      labelRes = R.string.sales_tax,
      value = "",
      loading = true
    )
  } else if (state.salesTaxAmountToShow != null) {
   summaryRow(
      labelRes = R.string.sales_tax,
      value = state.salesTaxAmountToShow
    )
  }
}

@Composable
public fun totalDueRow(state: ProratedTotalDetailsState) {
 // The total shares the sales-tax loading flag, so it shows a placeholder whenever the tax row
 // does. It is still hidden entirely if proratedTotalDueTodayAmount is null.
 summaryRow(
    labelRes = R.string.total_due_today,
    value = state.proratedTotalDueTodayAmount,
    textStyle = Typography.titleSmall,
    valueColor = MaterialTheme.colors.textHighlight,
    loading = state.salesTaxLoading
  )
}

@Composable
public fun headerRow(title: String, onClose: () -> Unit) {
  Row(
    modifier = Modifier.padding(bottom = 8.dp),
    verticalAlignment = Alignment.CenterVertically
  ) {
    Text(
      text = title,
      color = MaterialTheme.colors.textPrimary,
      style = Typography.bodyLarge,
      modifier = Modifier.weight(1f)
    )
  }
}

@Composable
public fun prorationPolicySection(
  state: ProratedTotalDetailsState,
  close: () -> Unit) {
  // The header is outside the scrolling column, so it stays fixed while the explanation below it
  // scrolls.
  Column(modifier = Modifier.background(MaterialTheme.colors.b()).padding(16.dp)) {
    headerRow(stringResource(R.string.proration_policy), close)
    Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
      // SNAP shows the snap explanation. Any other method, STANDARD included, shows
      // ProrationMethodExpiredRedirect with the state's prorationDetails.
      if (state.prorationMethod == ProrationMethod.SNAP) {
        ProrationMethodSnap()
      } else {
        ProrationMethodExpiredRedirect(state.prorationDetails)
      }
    }
  }
}

@Composable
public fun paymentDetails(state: ProratedTotalDetailsState, close: () -> Unit) {
  Column(modifier = Modifier.background(MaterialTheme.colors.b()).padding(16.dp)) {
    // The title is the payment-details string formatted with startMonthName.
    headerRow(stringResource(R.string.X_payment_details, state.startMonthName), close)
    Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
      VerticalSpacer(8.dp)
      // The body is the full breakdown followed by the same explanation choice that
      // prorationPolicySection makes, with 16dp between them.
      breakdown(state)
      VerticalSpacer(16.dp)
      if (state.prorationMethod == ProrationMethod.SNAP) {
        ProrationMethodSnap()
      } else {
        ProrationMethodExpiredRedirect(state.prorationDetails)
      }
    }
  }
}
