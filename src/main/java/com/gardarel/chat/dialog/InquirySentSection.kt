package com.gardarel.chat.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withAnnotation
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.gardarel.js.R
import com.gardarel.chat.dialog.ChatListItem
import common.scaledSize
import app.compose3.HorizontalSpacer
import spacing.spToDp
import strings.getString
import theme.Body
import theme.BodyBold
import theme.CheckIconDark
import theme.CheckIconLight
import theme.cardBackground
import theme.linkText
import theme.textPrimaryHeading
import theme.textSecondaryHeading

/**
 * withAnnotation with a string tag needs the experimental text API opt-in.
 */
@OptIn(ExperimentalTextApi::class)
@Composable
fun InquirySentContent(
    item: ChatListItem.MessageItem.SentInquiryItem,
    modifier: Modifier = Modifier
) {
    Box(modifier = modifier.fillMaxWidth()) {
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(horizontal = 24.dp, vertical = 8.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(MaterialTheme.colors.cardBackground)
                .padding(16.dp)
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) { // To center text and icon
                // A null contentDescription makes accessibility services skip this decorative
                // icon.
                Icon(
                    painter = painterResource(R.drawable.ic_check_circle),
                    contentDescription = null,
                    modifier = Modifier.scaledSize(20),
                    tint = if (MaterialTheme.colors.isLight) CheckIconLight else CheckIconDark
                )
                // This 8.dp must match the 8.dp in the note's indent below, or the note no longer
                // lines up with the heading text.
                HorizontalSpacer(8.dp)
                Text(
                    text = getString(R.string.your_inquiry_has_been_sent),
                    color = MaterialTheme.colors.textPrimaryHeading,
                    style = BodyBold
                )
            }
            if (item.showReserveHereButton) {
                Row {
                    // Indents the note so it lines up with the text after the icon
                    HorizontalSpacer(spToDp(20.sp) + 8.dp)
                    val annotatedString = buildAnnotatedString {
                        val textStyle = Body.copy(color = MaterialTheme.colors.textSecondaryHeading)
                        // Paragraph and span styles are pushed separately; the two pop() calls
                        // close them in reverse order, so every push needs a matching pop.
                        pushStyle(textStyle.paragraphStyle)
                        pushStyle(textStyle.spanStyle)
                        append(getString(R.string.keep_in_mind_this_space_isn_t_saved_for_you_until_you_reserve_it))

                        val linkColor = MaterialTheme.colors.linkText
                        val reserveHere = getString(R.string.reserve_here)
                        // The tag must equal the one queried in onClick; renaming only one side
                        // silently disables the link.
                        withAnnotation(tag = "reserveHere", annotation = "reserveHere") {
                            withStyle(BodyBold.copy(color = linkColor).spanStyle) {
                                append(reserveHere)
                            }
                        }
                        pop()
                        pop()
                    }

                    // The spans inside annotatedString override Body's color, so Body here only
                    // supplies defaults.
                    ClickableText(
                        text = annotatedString,
                        style = Body,
                        onClick = { offset ->
                            // Check if the click landed on the annotated "reserve here" part
                            annotatedString.getStringAnnotations(tag = "reserveHere", start = offset, end = offset)
                                .firstOrNull()?.let {
                                    // If so, execute the callback function
                                    item.onReserveHereClicked()
                                }
                        }
                    )
                }
            }
        }
    }
}
