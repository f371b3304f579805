/*
 * Renders the approval and cancellation block of a listing preview from one
 * ListingDetailItem.Approval. approvalAndCancellation stacks a divider, a headline and the two
 * rows built by approvalStatus and cancellationPolicy, with fixed spacers between them. Both rows
 * read isInstantApproval to choose their wording, so that one flag sets the icon, the tint and the
 * texts together. The cancellation row builds an annotated string whose trailing link span carries
 * a tag. Its click handler looks up that tag at the tapped offset before it calls
 * onLearnMoreClick.
 */
package app.listings.preview

import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.gardarel.js.R
import com.gardarel.listings.preview.details.ListingDetailItem
import app.ui.theme.Typography
import app.ui.theme.contentPrimary
import app.ui.theme.contentSecondary
import app.ui.theme.iconDefault
import app.ui.theme.iconHighlight
import app.ui.theme.linkText

@Composable
fun approvalAndCancellation(item: ListingDetailItem.Approval) {
    Column(
        modifier = Modifier.padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The divider sits inside the 24dp horizontal padding, so it stops short of the column's
        // edges.
        Divider()

        Spacer(modifier = Modifier.height(28.dp))

        Text(
            text = stringResource(R.string.approval_and_cancellation),
            style = Typography.headline,
            color = MaterialTheme.colors.contentPrimary
        )

        Spacer(modifier = Modifier.height(8.dp))

        approvalStatus(item = item)

        Spacer(modifier = Modifier.height(8.dp))

        cancellationPolicy(item = item)

        Spacer(modifier = Modifier.height(32.dp))
    }
}

@Composable
fun approvalStatus(item: ListingDetailItem.Approval) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Instant approval shows the lightning icon in the highlight tint, and any other case
        // shows the bell in the default tint. The null content description leaves the icon
        // unannounced, so the text beside it carries the meaning for accessibility.
        Icon(
            painter = painterResource(if (item.isInstantApproval) R.drawable.ic_lightning else R.drawable.ic_bell),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = if (item.isInstantApproval) MaterialTheme.colors.iconHighlight else MaterialTheme.colors.iconDefault
        )

        Spacer(modifier = Modifier.width(8.dp))

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The extra label appears only when the host must approve. That case gets a two-line
            // description, while instant approval shows the body line alone.
            if (!item.isInstantApproval) {
                Text(
                    text = stringResource(R.string.host_approval_required),
                    style = Typography.label,
                    color = MaterialTheme.colors.contentPrimary
                )
            }

            Text(
                text = if (item.isInstantApproval) stringResource(R.string.you_will_be_instantly_approved_after_checkout) else stringResource(R.string.your_host_has_24_hours_to_approve_your_request),
                style = Typography.body,
                color = MaterialTheme.colors.contentSecondary
            )
        }
    }
}

@Composable
fun cancellationPolicy(item: ListingDetailItem.Approval) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Icon(
            painterResource(R.drawable.ic_thumbs_up),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = MaterialTheme.colors.iconDefault
        )

        Spacer(modifier = Modifier.width(8.dp))

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.free_cancellation_within_24_hours),
                style = Typography.label,
                color = MaterialTheme.colors.contentPrimary
            )

            // buildAnnotatedString runs its lambda inline, which is why stringResource and theme
            // colors can be read inside it during composition.
            val annotatedString = buildAnnotatedString {
                val textStyle = Typography.body.copy(color = MaterialTheme.colors.contentSecondary)
                // The paragraph and span styles pushed here stay open around all appended text and
                // are closed by the last two pops, so they have to be pushed before any append.
                pushStyle(textStyle.toParagraphStyle())
                pushStyle(textStyle.toSpanStyle())

                // For host approval the host name is formatted into the resource string, and
                // instant approval uses a fixed sentence. The appended space keeps the link text
                // from running into the sentence.
                append(if (item.isInstantApproval) stringResource(R.string.this_policy_is_same_for_every_space_on_neighbor) else stringResource(R.string.after_x_approves_your_reservation_more, item.hostName))
                append(" ")

                val linkColor = MaterialTheme.colors.linkText
                val learnMore = stringResource(R.string.learn_more)
                // Only the "learn more" span carries this annotation, so only clicks on it react.
                pushStringAnnotation(tag = "learnMoreCancellation", annotation = "learnMoreCancellation")
                // withStyle pops its own span style, so the link color covers only learnMore.
                withStyle(Typography.body.copy(color = linkColor).toSpanStyle()) {
                    append(learnMore)
                }
                // pop is last-in first-out. This pop ends the annotation, and the next two end the
                // span style and then the paragraph style pushed at the top. Dropping or
                // reordering one would leave the annotation open or unbalance the style stack.
                pop()

                pop()
                pop()
            }

            // The click offset is a character index, and querying annotations in the zero-width
            // range at that index returns the tag only when the index falls inside the link. For
            // example, if the sentence and space take 40 characters and the link takes 10, taps at
            // offsets 40 through 49 call onLearnMoreClick and any other tap does nothing.
            ClickableText(
                text = annotatedString,
                onClick = { offset ->
                    annotatedString.getStringAnnotations(tag = "learnMoreCancellation", start = offset, end = offset)
                        .firstOrNull()
                        ?.let { item.onLearnMoreClick.invoke() }
                })
        }
    }
}
