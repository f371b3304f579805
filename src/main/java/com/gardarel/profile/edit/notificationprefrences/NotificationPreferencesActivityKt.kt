/*
 * Renders a notification preferences screen in Jetpack Compose as a single LazyColumn. The column
 * holds a header, then a dismissible banner offering to turn notifications on, then one
 * collapsible row per delivery method taken from a Resource. Each method row expands to list its
 * categories, and each category lists preference rows with a switch. No preference data is held or
 * changed here: toggles, retries and the turn-on action are passed up through the callbacks given
 * to NotificationPreferencesComposable. The screen therefore changes only when the caller supplies
 * a new Resource or flag. Local UI state is limited to the banner's dismissed flag and each method
 * row's expanded flag, both kept with remember.
 */
package com.gardarel.profile.edit.notificationprefrences

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withAnnotation
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.gardarel.R
import com.gardarel.appresources.material2.helpers.horizontalSpaceDivider
import com.gardarel.appresources.material2.helpers.verticalSpaceDivider
import com.gardarel.repositories.Resource
import com.gardarel.repositories.network.user.notificationpreferences.NotificationPreference
import com.gardarel.repositories.network.user.notificationpreferences.NotificationPreferenceCategory
import com.gardarel.repositories.network.user.notificationpreferences.NotificationPreferenceMethod
import com.gardarel.utils.compose.ErrorRetryView
import theme.BodyText
import theme.CardTitle
import theme.FeeTitle
import theme.SectionHeader
import theme.SettingsItemTextFormInput
import theme.accent
import theme.bannerIconTint
import theme.info
import theme.text
import theme.textSecondary

/**
 * Main lazy content with all sections
 */
@Composable
fun NotificationPreferencesComposable(
    notificationPreferences: Resource<List<NotificationPreferenceMethod>>,
    isNotificationEnabled: Boolean,
    turnOnNotifications: () -> Unit,
    togglePreference: (NotificationPreference) -> Unit,
    reloadPreferences: () -> Unit,
) {
    // The header and banner are fixed items placed before any method rows, so they stay at the top
    // whatever state the Resource is in.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.background),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        item {
            NotificationPreferencesHeader()
        }

        // The banner is visible only while both conditions hold: it has not been dismissed and
        // isNotificationEnabled is true. Because the remembered flag lives inside a lazy item, it
        // is tied to that item's composition.
        item {
            // Once dismissed, the banner stays hidden for this composition
            var isDismissed by remember { mutableStateOf(false) }

            AnimatedVisibility(
                visible = !isDismissed && isNotificationEnabled,
                enter = expandVertically() + fadeIn(),
                exit = shrinkVertically() + fadeOut(),
            ) {
                // Tapping close only sets the local flag; the caller is never told about the
                // dismissal.
                TurnOnNotificationsItem(
                    onTurnOnNotifications = turnOnNotifications,
                    onDismiss = { isDismissed = true },
                )
            }
        }

        // Only Success and Error add items. Any other Resource state adds nothing below the
        // banner.
        when (notificationPreferences) {
            is Resource.Success -> items(notificationPreferences.data) { method ->
                MethodRow(method, togglePreference)
                // A divider follows every method row, including the last one, so three methods
                // produce three dividers.
                Divider(modifier = Modifier.padding(horizontal = 24.dp))
            }

            is Resource.Error -> item {
                // Retry only calls reloadPreferences. The list changes once the caller passes in a
                // new Resource, which recomposes this function.
                ErrorRetryView(
                    modifier = Modifier
                        .padding(horizontal = 24.dp)
                        .padding(bottom = 24.dp),
                    onRetry = { reloadPreferences() },
                )
            }

            else -> Unit
        }
    }
}

/**
 * Header section with title and description
 */
@Composable
fun NotificationPreferencesHeader() {
    // The 24dp padding matches the horizontal inset used by the method rows and the banner, so the
    // text edges line up.
    Column(
        modifier = Modifier.padding(24.dp),
    ) {
        Text(
            text = stringResource(R.string.notifications_title),
            style = SectionHeader,
            color = MaterialTheme.colors.text,
        )
        verticalSpaceDivider(8.dp)
        Text(
            text = stringResource(R.string.notifications_subtitle),
            style = BodyText,
            color = MaterialTheme.colors.textSecondary,
        )
    }
}

/**
 * Category section for notification types
 */
@Composable
fun CategorySection(
    category: NotificationPreferenceCategory,
    onPreferenceToggled: (NotificationPreference) -> Unit,
) {
    // Holds only a title and rows, with no padding of its own. Horizontal inset comes from the
    // enclosing column in MethodRow.
    Column {
        // Category title
        Text(
            text = category.name,
            style = FeeTitle,
            color = MaterialTheme.colors.text,
        )
        verticalSpaceDivider(8.dp)

        // Preference items
        category.preferences.forEach { preference ->
            PreferenceRow(
                preference = preference,
                onToggle = onPreferenceToggled,
            )
            verticalSpaceDivider(8.dp)
        }
        // Added to the gap after the last preference, this leaves 16dp below a category. An empty
        // category still shows its title followed by 8dp plus 8dp of space.
        verticalSpaceDivider(8.dp)
    }
}

/**
 * Individual preference row with toggle switch
 */
@Composable
fun PreferenceRow(
    preference: NotificationPreference,
    onToggle: (NotificationPreference) -> Unit,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f lets the title take all width left after the 16dp gap and the switch, which
        // pushes the switch to the end of the row.
        Text(
            modifier = Modifier.weight(1f),
            text = preference.title,
            style = SettingsItemTextFormInput,
            color = MaterialTheme.colors.textSecondary,
        )
        // The switch passes the same preference object back rather than the new checked value, so
        // the receiver decides what toggling means. When editable is false the switch is disabled
        // and never calls onToggle.
        horizontalSpaceDivider(16.dp)
        // Toggle switch
        Switch(
            checked = preference.enabled,
            onCheckedChange = { onToggle(preference) },
            enabled = preference.editable,
        )
    }
}

/**
 * Collapsible method section
 */
@Composable
fun MethodRow(
    method: NotificationPreferenceMethod,
    onPreferenceToggled: (NotificationPreference) -> Unit,
) {
    // Each method row starts collapsed and keeps its own expanded flag, independent of the other
    // rows.
    var isExpanded by remember { mutableStateOf(false) }

    // Rotation animation for arrow
    val arrowRotation by animateFloatAsState(
        targetValue = if (isExpanded) 180f else 0f,
    )

    // The arrow angle animates from 0 to 180 degrees as isExpanded flips, using
    // animateFloatAsState's default animation spec.
    Column {
        // Method header (clickable)
        Column(
            modifier = Modifier.clickable { isExpanded = !isExpanded },
        ) {
            // The 8dp top padding here and the 8dp bottom padding on the row below give the whole
            // clickable header an equal vertical inset.
            Text(
                modifier = Modifier
                    .padding(horizontal = 24.dp)
                    .padding(top = 8.dp),
                text = method.name,
                style = CardTitle,
                color = MaterialTheme.colors.text,
            )
            Row(
                modifier = Modifier
                    .padding(horizontal = 24.dp)
                    .padding(bottom = 8.dp),
            ) {
                // The description takes the remaining width, so the arrow icon stays pinned at the
                // row's end.
                Text(
                    modifier = Modifier.weight(1f),
                    text = method.description,
                    style = BodyText,
                    color = MaterialTheme.colors.textSecondary,
                )
                horizontalSpaceDivider(16.dp)
                // rotationX turns the icon about its horizontal axis. At 180 degrees the arrow is
                // flipped upside down, and it is foreshortened partway through the animation.
                Icon(
                    painter = painterResource(id = R.drawable.ic_expand_more),
                    contentDescription = "",
                    modifier = Modifier.graphicsLayer(rotationX = arrowRotation),
                    tint = MaterialTheme.colors.text,
                )
            }
        }

        // Expandable content
        AnimatedVisibility(
            visible = isExpanded,
            enter = expandVertically() + fadeIn(),
            exit = shrinkVertically() + fadeOut(),
        ) {
            // The content is composed only while visible, so categories render in list order only
            // after the row is expanded.
            Column(
                modifier = Modifier.padding(horizontal = 24.dp),
            ) {
                // There is no divider between categories, and toggles from every category go to
                // the same callback.
                method.categories.forEach { category ->
                    CategorySection(
                        category,
                        onPreferenceToggled,
                    )
                }
            }
        }
    }
}

/**
 * Call-to-action banner for enabling notifications
 */
@Composable
fun TurnOnNotificationsItem(
    onTurnOnNotifications: () -> Unit,
    onDismiss: () -> Unit,
) {
    // The bottom padding separates the banner from the first method row. When the banner hides,
    // that space collapses with it.
    Card(
        modifier = Modifier
            .padding(horizontal = 24.dp)
            .padding(bottom = 24.dp),
    ) {
        // Box lets the close button overlay the row's top-end corner rather than take a slot
        // inside the row.
        Box {
            Row(
                modifier = Modifier.padding(12.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                Icon(
                    painter = painterResource(id = 2131231355),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = MaterialTheme.colors.bannerIconTint,
                )
                Column(
                    modifier = Modifier.weight(1f),
                ) {
                    Text(
                        text = stringResource(R.string.notifications_turn_on_title),
                        style = CardTitle,
                        color = MaterialTheme.colors.text,
                    )
                    TurnOnNotificationsLink(onTurnOnNotifications)
                }
                // This trailing 18dp gap keeps the title and link from running under the close
                // button overlaid at TopEnd.
                horizontalSpaceDivider(18.dp)
            }
            IconButton(
                onClick = onDismiss,
                modifier = Modifier.align(Alignment.TopEnd),
            ) {
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = null,
                )
            }
        }
    }
}

/**
 * Turn on notifications link
 */
@OptIn(ExperimentalTextApi::class)
@Composable
fun TurnOnNotificationsLink(
    onTurnOnNotifications: () -> Unit,
) {
    // Two strings make up the message. Only the first is tappable and drawn in the accent color,
    // and the second follows after a space in the info color.
    val linkPart1 = stringResource(R.string.turn_on_notifications_for_this_device)
    val linkPart2 = stringResource(R.string.turn_on_notifications_for_this_device_part2)
    val textColor = MaterialTheme.colors.info
    val linkColor = MaterialTheme.colors.accent

    // The inner withStyle overrides the outer color for linkPart1 only. The space and linkPart2
    // keep the info color.
    val annotatedText = buildAnnotatedString {
        withStyle(
            style = BodyText.toSpanStyle().copy(
                color = textColor,
            ),
        ) {
            // The annotation covers exactly the characters of linkPart1, and its tag is what the
            // click handler searches for.
            withAnnotation(
                tag = "turn on notifications",
                annotation = "turn on notifications",
            ) {
                // Link part
                withStyle(
                    style = BodyText.toSpanStyle().copy(
                        color = linkColor,
                    ),
                ) {
                    append(linkPart1)
                }
            }
            append(" ")
            append(linkPart2)
        }
    }

    // ClickableText reports the character offset of a tap. Querying annotations with start and end
    // both equal to that offset returns only those covering that character, so taps on the space
    // or on linkPart2 find none and do nothing.
    ClickableText(
        text = annotatedText,
        onClick = { offset ->
            annotatedText.getStringAnnotations(
                tag = "turn on notifications",
                start = offset,
                end = offset,
            ).firstOrNull()?.let {
                // The callback runs at most once per tap, because only the first matching
                // annotation is used.
                onTurnOnNotifications()
            }
        },
    )
}
