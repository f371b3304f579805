/*
 * Builds a rounded surface card that explains billing terms: an info notice in the accent color,
 * two first-payment bullets, the billing cycle and the early-cancellation rules.
 * billingDetailsContent owns the Column and calls each section in turn. The section functions emit
 * bare title and body Text pairs with no container of their own, so they rely on that Column to
 * stack them. All text comes from string resources and uses the theme's title, body and accent
 * colors.
 */
package app.billing

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.ui.theme.Typography
import app.ui.theme.accentColor
import app.ui.theme.bodyColor
import app.ui.theme.titleColor
import app.compose3.ComposeHorizontalSpacing
import app.compose3.ComposeSpacing
import com.gardarel.js.R

/**
 * Emits two sibling Texts with no layout around them, so whatever calls this decides how they are
 * arranged. Here that is billingDetailsContent's Column.
 */
@Composable
fun billingCycleSection() {
    Text(
        stringResource(R.string.billing_cycle),
        color = MaterialTheme.colorScheme.titleColor(),
        style = Typography.titleSmall,
    )
    Text(
        stringResource(R.string.billing_cycle_description),
        color = MaterialTheme.colorScheme.bodyColor(),
        style = Typography.bodySmall,
    )
}

@Composable
fun earlyCancellationSection() {
    Text(
        stringResource(R.string.early_cancellation),
        color = MaterialTheme.colorScheme.titleColor(),
        style = Typography.titleSmall,
    )
    Text(
        buildAnnotatedString {
            // The whole description uses the body style; only the middle part is highlighted
            val descriptionStyle = Typography.bodySmall.copy(color = MaterialTheme.colorScheme.bodyColor())
            // The paragraph and span styles pushed here stay open over all three appended parts,
            // so the body font and color cover the whole string. Each push has a matching pop
            // below.
            pushStyle(descriptionStyle.toParagraphStyle())
            pushStyle(descriptionStyle.toSpanStyle())
            append(stringResource(R.string.snap_early_cancellation_description_pt1))
            // withStyle pops its own span when the block ends, so the third part returns to the
            // body span without a manual pop.
            withStyle(
                Typography.bodySmallBold.copy(color = MaterialTheme.colorScheme.accentColor()).toSpanStyle()
            ) {
                append(stringResource(R.string.snap_early_cancellation_description_pt2))
            }
            append(stringResource(R.string.snap_early_cancellation_description_pt3))
            // pop removes the most recently pushed style, so these two calls close the span style
            // first and the paragraph style second.
            pop()
            pop()
        },
        color = MaterialTheme.colorScheme.bodyColor(),
        style = Typography.bodySmall,
        )

}

@Composable
fun ColumnScope.firstPaymentSection() {
    Text(
        stringResource(R.string.first_payment),
        color = MaterialTheme.colorScheme.titleColor(),
        style = Typography.titleSmall,
    )
    Row {
        // The bullet glyph gets 8.dp on both sides, which indents it and separates it from the
        // bullet text.
        Text(
            stringResource(R.string.bulletChar),
            modifier = Modifier.padding(horizontal = 8.dp),
            color = MaterialTheme.colorScheme.bodyColor(),
            style = Typography.bodySmall,
        )
        Text(
            stringResource(R.string.first_payment_bullet1),
            color = MaterialTheme.colorScheme.bodyColor(),
            style = Typography.bodySmall,

            )
    }

    ComposeSpacing(8.dp)

    Row {
        Text(
            stringResource(R.string.bulletChar),
            modifier = Modifier.padding(horizontal = 8.dp),
            color = MaterialTheme.colorScheme.bodyColor(),
            style = Typography.bodySmall,
        )
        Text(
            stringResource(R.string.first_payment_bullet2),
            color = MaterialTheme.colorScheme.bodyColor(),
            style = Typography.bodySmall,
        )
    }

}

@Composable
fun billingDetailsContent() {
    // clip comes before background so the surface fill takes the rounded shape. padding comes
    // after background so the 16.dp inset sits inside the filled area. spacedBy(4.dp) separates
    // every child emitted here, including the title and body Texts inside each section.
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(8.dp))
            .background(MaterialTheme.colorScheme.surface)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start
    ) {
        uniqueRequirementsNotice()
        ComposeSpacing(16.dp)
        firstPaymentSection()
        ComposeSpacing(16.dp)
        billingCycleSection()
        ComposeSpacing(16.dp)
        earlyCancellationSection()
    }
}

@Composable
fun uniqueRequirementsNotice() {
    Row {
        // A null content description leaves the icon out of accessibility announcements, so only
        // the Text beside it carries the message.
        Icon(
            painterResource(R.drawable.ic_info_circle),
            null,
            modifier = Modifier.Companion.size(18.dp),
            tint = MaterialTheme.colorScheme.accentColor(),
        )
        ComposeHorizontalSpacing(8.dp)
        Text(
            stringResource(R.string.this_host_has_unique_billing_requirements),
            color = MaterialTheme.colorScheme.accentColor(),
            style = Typography.bodySmall
        )
    }
}
