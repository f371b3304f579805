/*
 * Draws a centered rounded card that confirms an inquiry was sent: a check icon next to a
 * confirmation line. When the item's showReserveHereButton flag is set, it also shows an indented
 * note that ends in a tappable "reserve here" link. The link text carries a string annotation
 * tagged "reserveHere". The click handler looks up that tag at the tapped character offset to
 * decide whether to call the item's onReserveHereClicked callback.
 */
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
import androidx.compose.foundation.layout.size
import androidx.compose.ui.res.stringResource
import app.ui.theme.AppColorPalette
import app.ui.theme.Typography
import app.ui.theme.accent
import app.ui.theme.cardBackground
import app.ui.theme.textSecondary
import app.compose3.HorizontalSpacer
import app.compose3.spToDp
import theme.linkText

@OptIn(ExperimentalTextApi::class)
@Composable
fun InquirySentContent(
    item: ChatListItem.MessageItem.SentInquiryMessage,
    modifier: Modifier = Modifier
) {
    Box(modifier = modifier.fillMaxWidth()) {
        // The order of modifiers matters here. The first padding makes a transparent outer margin,
        // so clip and background only paint the inner area. The second padding then insets the
        // content inside the painted card.
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(horizontal = 24.dp, vertical = 8.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(MaterialTheme.colors.cardBackground)
                .padding(16.dp)
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) { // To center text and icon
                // The icon size is given in sp and converted to dp, so it scales with the font
                // size. The spacer in the note row reuses spToDp(20.sp) plus the 8.dp gap, so
                // change all three together.
                Icon(
                    painter = painterResource(R.drawable.ic_check_circle),
                    contentDescription = null,
                    modifier = Modifier.size(spToDp(20.sp)),
                    tint = AppColorPalette.accent(MaterialTheme.colors)
                )
                HorizontalSpacer(8.dp)
                Text(
                    text = stringResource(R.string.your_inquiry_has_been_sent),
                    color = AppColorPalette.textPrimary(MaterialTheme.colors),
                    style = Typography.bodyMedium
                )
            }
            // When the flag is false, only the icon and the confirmation line are shown.
            if (item.showReserveHereButton) {
                Row {
                    // Indents the note so it lines up with the text after the icon
                    HorizontalSpacer(spToDp(20.sp) + 8.dp)
                    // The paragraph style and the span style pushed below are both closed by the
                    // two pop() calls at the end. The nested withAnnotation and withStyle blocks
                    // close their own ranges.
                    val annotatedString = buildAnnotatedString {
                        val textStyle = Typography.bodyLarge.copy(color = AppColorPalette.textSecondary(MaterialTheme.colors))
                        pushStyle(textStyle.toParagraphStyle())
                        pushStyle(textStyle.toSpanStyle())
                        append(stringResource(R.string.keep_in_mind_this_space_isn_t_saved_for_you_until_you_reserve_it))

                        val linkColor = MaterialTheme.colors.linkText()
                        val reserveHere = stringResource(R.string.reserve_here)
                        // The tag must match the one queried in onClick. ClickableText passes the
                        // tapped character offset, and getStringAnnotations with start and end
                        // both set to that offset returns only annotations covering that
                        // character. A tap on the note text therefore finds nothing and does
                        // nothing.
                        withAnnotation(tag = "reserveHere", annotation = "reserveHere") {
                            withStyle(Typography.bodyMedium.copy(color = linkColor).toSpanStyle()) {
                                append(reserveHere)
                            }
                        }
                        pop()
                        pop()
                    }

                    // The spans inside annotatedString override Typography.bodyLarge's color, so Typography.bodyLarge here only
                    // supplies defaults.
                    ClickableText(
                        text = annotatedString,
                        style = Typography.bodyLarge,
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
