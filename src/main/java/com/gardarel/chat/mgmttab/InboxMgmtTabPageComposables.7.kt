/*
 * Draws three parts of the inbox management tab: a conversation avatar, an animated clear button
 * for a search field, and the tab's header row followed by a divider. Each composable reads a
 * state object passed in and keeps no state of its own. User actions go back into that state,
 * either clearing the search query or calling the header's action callback. The clear button also
 * moves focus through the given FocusRequester, so the caller must attach that requester to a
 * focusable field before it can be clicked.
 */
package com.gardarel.chat.mgmttab

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.coerceAtMost
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.gardarel.appresources.material3.components.ProfileImage
import com.gardarel.appresources.material3.components.TextLinkButton
import com.gardarel.appresources.material3.helpers.HorizontalSpacer
import com.gardarel.appresources.material3.helpers.scaledDp
import inbox.InboxAvatarUiState
import inbox.InboxHeaderUiState
import search.SearchState
import theme.bodyTextStyle
import theme.dividerColor
import theme.iconBackgroundColor
import theme.iconColor
import theme.textPrimaryColor

@Composable
fun ConversationAvatar(state: InboxAvatarUiState) {
    // Box stacks its children in order, so whichever image is drawn fills the 40dp square and the
    // badge, drawn last, lies on top of it.
    Box(modifier = Modifier.size(40.dp)) {
        // Modifier order matters here: clipping before the background makes the fill circular, and
        // padding after it shrinks only the glyph, leaving a 24dp icon inside the 40dp circle. The
        // drawable is given by a raw resource id.
        if (state.showPlaceholderIcon) {
            Icon(
                painter = painterResource(2131231368),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .clip(CircleShape)
                    .background(MaterialTheme.colorScheme.iconBackgroundColor)
                    .padding(8.dp),
                tint = MaterialTheme.colorScheme.iconColor
            )
        } else {
            ProfileImage(state.image, Modifier.fillMaxSize())
        }
        // Independent of the placeholder flag, so a badge can sit on either the placeholder or the
        // profile image.
        if (state.showBadge) {
            AvatarBadge(Modifier.align(Alignment.BottomEnd))
        }
    }
}

@Composable
fun SearchClearButton(searchState: SearchState, focusRequester: FocusRequester) {
    Column {
        // The fixed 24dp box keeps its space even while the button is hidden, so neighbouring
        // content does not shift as the fade runs.
        Box(
            modifier = Modifier
                .padding(start = 8.dp)
                .size(24.dp)
        ) {
            // Only offered while there is a query to clear
            AnimatedVisibility(
                visible = searchState.query.isNotEmpty(),
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                // The query is cleared first, then focus goes back to the search field. Compose
                // throws if the requester has not been attached to a focusable node.
                IconButton(
                    onClick = {
                        searchState.clearQuery()
                        focusRequester.requestFocus()
                    },
                    modifier = Modifier.size(24.dp)
                ) {
                    Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                }
            }
        }
    }
}

@Composable
fun InboxMgmtTabHeader(state: InboxHeaderUiState, modifier: Modifier = Modifier) {
    // The caller's modifier applies only to this Column, not to the divider that follows it.
    Column(modifier = modifier) {
        // Vertical padding follows the font scale but never exceeds 21dp
        val verticalPadding = scaledDp(21.sp)
        // coerceAtMost only caps the value: a computed 27dp becomes 21dp, while 18dp stays 18dp.
        Column(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = verticalPadding.coerceAtMost(21.dp))
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Box(
                    modifier = Modifier
                        .size(40.dp)
                        .clip(CircleShape)
                        .padding(8.dp)
                ) {
                    Icon(
                        painter = painterResource(2131231388),
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        tint = MaterialTheme.colorScheme.iconColor
                    )
                }
                HorizontalSpacer(12.dp)
                // Weight 1f takes all width left after the icon, spacer and link, which pushes the
                // link button to the row's end.
                Text(
                    text = state.title,
                    modifier = Modifier.weight(1f),
                    color = MaterialTheme.colorScheme.textPrimaryColor,
                    style = bodyTextStyle
                )
                // The lambda reads state.onActionClick at click time, so it uses whatever callback
                // the current state holds.
                TextLinkButton(
                    onClick = { state.onActionClick() },
                    text = stringResource(2132085069)
                )
            }
        }
    }
    // Emitted after the Column, as its sibling
    HorizontalDivider(thickness = 1.dp, color = MaterialTheme.colorScheme.dividerColor)
}
