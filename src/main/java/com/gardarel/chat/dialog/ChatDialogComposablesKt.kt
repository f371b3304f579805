/*
 * Draws the chat card that asks for a rating: a row of two avatars, a title, a rating bar and an
 * optional tip, centered inside a shadowed card. RenderRatingItem reads everything from the review
 * request item. It sends the chosen rating back through the item's onRatingSelected, so the rating
 * shown always comes from the item and is never held as local state here.
 */
package com.gardarel.chat.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.gardarel.js.R
import app.button.RatingBar
import app.button.RatingInputState
import app.compose3.VerticalSpacer
import theme.bodyTextStyle
import theme.imagePlaceholder
import theme.text
import theme.titleTextStyle

@Composable
fun RenderRatingItem(
    item: ChatListItem.MessageItem.ReviewRequestItem
) {
    // The outer Box only adds side and bottom padding, so the card sits inset from the list edges.
    Box(
        Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 2.dp, end = 16.dp, bottom = 8.dp)
    ) {
        Card(
            Modifier
                .fillMaxWidth()
                .shadow(4.dp, MaterialTheme.shapes.small)
        ) {
            Column(
                Modifier
                    .padding(16.dp, 24.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                RenderAvatars(item.avatarHost, item.avatarGuest)
                // A space above the "rate me" text.
                VerticalSpacer(8.dp)
                // A text for "rate me and my listing".
                Text(
                    text = stringResource(id = R.string.rate_me_and_my_listing),
                    color = MaterialTheme.colors.text,
                    style = titleTextStyle,
                )
                // Rating bar.
                val onRatingChanged = remember(item) {
                    { rating: Int -> item.onRatingSelected(rating) }
                }
                // The lambda is remembered per item, so it stays the same instance across
                // recompositions until a different item arrives. The bar shows
                // item.selectedRating, and any pick goes back to the item rather than being kept
                // here.
                RatingBar(RatingInputState(item.selectedRating, onRatingChanged))
                // A message text containing the rating tip.
                item.rateTip?.let { rateTip ->
                    VerticalSpacer(4.dp)
                    // The tip and its 4 dp spacer are emitted only when rateTip is non-null, so
                    // without a tip the column ends at the rating bar.
                    Text(
                        text = rateTip,
                        color = MaterialTheme.colors.text,
                        textAlign = TextAlign.Center,
                        style = bodyTextStyle,
                    )
                }
            }
        }
    }
}

/**
 * Lays out the host and guest avatars side by side in a row fixed at 56 dp high. The loaded images
 * fill that height, so both are 56 dp tall.
 */
@Composable
fun RenderAvatars(avatarHost: String?, avatarGuest: String?) {
    Row(
        modifier = Modifier.height(56.dp)
    ) {
        // With no host URL, a bundled drawable is shown at 56 by 56 instead, without the clip and
        // placeholder background used for the loaded image.
        if (avatarHost == null) {
            Image(
                painter = painterResource(id = R.drawable.ic_person_waving),
                contentDescription = null,
                modifier = Modifier.size(56.dp),
                contentScale = ContentScale.Crop,
            )
        } else {
            // Coil loads the host image asynchronously with a crossfade. Until it arrives, the
            // clipped placeholder color shows.
            AsyncImage(
                model = ImageRequest
                    .Builder(LocalContext.current)
                    .data(avatarHost)
                    .crossfade(true)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxHeight()
                    .width(56.dp)
                    .clip(MaterialTheme.shapes.small)
                    .background(MaterialTheme.colors.imagePlaceholder),
                contentScale = ContentScale.Crop,
            )
        }
        Spacer(modifier = Modifier.width(12.dp))
        // Unlike the host, the guest avatar has no null fallback: avatarGuest goes straight into
        // the request, and it is drawn wider than the host image.
        AsyncImage(
            model = ImageRequest
                .Builder(LocalContext.current)
                .data(avatarGuest)
                .crossfade(true)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .fillMaxHeight()
                .width(75.dp)
                .clip(MaterialTheme.shapes.small)
                .background(MaterialTheme.colors.imagePlaceholder),
            contentScale = ContentScale.Crop,
        )
    }
}
