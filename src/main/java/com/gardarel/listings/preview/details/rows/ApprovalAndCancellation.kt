/*
 * Renders the approval-and-cancellation section of a listing's details from a
 * ListingDetailItem.ApprovalAndCancellation. The public composable stacks a divider, a heading and
 * two rows drawn by private composables. Both rows branch on item.isQMI to choose icons and text.
 * The cancellation row builds an annotated string whose trailing link text carries a string
 * annotation, and ClickableText looks that annotation up at the tapped offset to run the item's
 * click action.
 */
package com.gardarel.listings.preview.details.rows

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import com.gardarel.appresources.AppThemePreviewBox
import com.gardarel.appresources.DarkThemePreviewParamProvider
import com.gardarel.appresources.NeighborTypography
import com.gardarel.appresources.Black
import com.gardarel.appresources.Blue60
import com.gardarel.appresources.Gray50
import com.gardarel.appresources.Gray70
import com.gardarel.appresources.Orange30
import com.gardarel.listings.R
import com.gardarel.listings.preview.details.ListingDetailItem

@Composable
fun ApprovalAndCancellationInfo(item: ListingDetailItem.ApprovalAndCancellation) {
    // The horizontal padding wraps the divider as well, so the divider is inset 24dp from each
    // edge, like the text.
    Column(modifier = Modifier.padding(horizontal = 24.dp)) {
        Divider()
        Spacer(modifier = Modifier.height(28.dp))
        Text(
            text = stringResource(id = R.string.approval_and_cancellation),
            color = MaterialTheme.colors.Black,
            style = NeighborTypography.subhead2
        )
        Spacer(modifier = Modifier.height(8.dp))
        ApprovalInfo(item)
        Spacer(modifier = Modifier.height(8.dp))
        CancellationInfo(item)
        Spacer(modifier = Modifier.height(32.dp))
    }
}

@Composable
private fun ApprovalInfo(item: ListingDetailItem.ApprovalAndCancellation) {
    Row(modifier = Modifier.fillMaxWidth()) {
        // When isQMI is true, the row shows an orange lightning icon and only the instant-approval
        // line. When false, it shows a gray bell, a heading and the 24-hour approval line.
        Icon(painter = painterResource(id = if (item.isQMI) R.drawable.ic_lightning else R.drawable.ic_bell),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = if (item.isQMI) MaterialTheme.colors.Orange30 else  MaterialTheme.colors.Gray50)
        Spacer(modifier = Modifier.width(8.dp))
        Column(modifier = Modifier.fillMaxWidth()) {
            // The heading is drawn only in the non-QMI case, so a QMI row has a single gray body
            // line.
            if (!item.isQMI)
                    Text(text = stringResource(id = R.string.host_approval_required),
                        color = MaterialTheme.colors.Black,
                        style = NeighborTypography.subhead3)
            Text(text = if (item.isQMI) stringResource(id = R.string.you_will_be_instantly_approved_after_checkout)
            else stringResource(R.string.your_host_has_24_hours_to_approve_your_request),
                    color = MaterialTheme.colors.Gray70,
                    style = NeighborTypography.body3)
        }
    }
}

@Composable
private fun CancellationInfo(item: ListingDetailItem.ApprovalAndCancellation) {
    Row(modifier = Modifier.fillMaxWidth()) {
        Icon(painter = painterResource(id = R.drawable.ic_thumbs_up),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = MaterialTheme.colors.Gray50)
        Spacer(modifier = Modifier.width(8.dp))
        Column(modifier = Modifier.fillMaxWidth()) {
            Text(text = stringResource(id = R.string.free_cancellation_within_24_hours),
                color = MaterialTheme.colors.Black,
                style = NeighborTypography.subhead3)
            // In the non-QMI case, hostName fills the format argument of the string resource.
            val message =
                if (item.isQMI) stringResource(id = R.string.this_policy_is_same_for_every_space_on_neighbor)
                else stringResource(id = R.string.after_x_approves_your_reservation_more, item.hostName)
            val linkSpan = NeighborTypography.body3.copy(color = MaterialTheme.colors.Blue60).toSpanStyle()
            val learnMore = stringResource(id = R.string.learn_more)
            val text = buildAnnotatedString {
                val style = NeighborTypography.body3.copy(color = MaterialTheme.colors.Gray70)
                // The paragraph style is pushed before the span style, so the two bare pop() calls
                // below remove them in reverse order after the annotation has been closed.
                pushStyle(style.toParagraphStyle())
                pushStyle(style.toSpanStyle())
                // The trailing space keeps the message separate from the appended link text.
                append("$message ")
                // The "learn more" link is marked with an annotation so clicks on it can be detected
                val annotationIndex = pushStringAnnotation(
                    tag = "learnMoreCancellation",
                    annotation = "learnMoreCancellation"
                )
                // The finally block ensures the annotation is popped even if appending the link
                // text fails, so the annotation range never extends past the link.
                try {
                    withStyle(style = linkSpan) {
                        append(learnMore)
                    }
                } finally {
                    // pop(annotationIndex) closes the annotation and anything pushed after it, so
                    // the annotation covers only the learnMore characters.
                    pop(annotationIndex)
                }
                pop()
                pop()
            }

            // ClickableText passes the character offset of the tap. A query with start equal to
            // end returns annotations whose range covers that offset, so taps on the message text
            // find nothing and are ignored.
            ClickableText(text = text, onClick = { offset ->
                text.getStringAnnotations(
                    tag = "learnMoreCancellation",
                    start = offset,
                    end = offset,
                ).firstOrNull()?.let {
                    // This runs once for each tap that lands on the link text.
                    item.learnMoreCancellationPolicyClickAction.invoke()
                }
            })
        }
    }
}

@Preview(showBackground = true, showSystemUi = true)
@Composable
internal fun PreviewApprovalAndCancellationInfo(@PreviewParameter(DarkThemePreviewParamProvider::class) isDarkTheme: Boolean) {
    AppThemePreviewBox(isDarkTheme) {
        // The sample item has a host name and isQMI set to false, so the preview shows the
        // host-approval branch with a no-op click action.
        ApprovalAndCancellationInfo(item = ListingDetailItem.ApprovalAndCancellation("Alex", false) {})
    }
}
