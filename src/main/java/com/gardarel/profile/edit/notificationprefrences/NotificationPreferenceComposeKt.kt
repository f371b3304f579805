/*
 * Builds the Compose notification preferences screen as one lazy list: a header, an optional hint
 * to turn on device notifications, and a body chosen by the Resource state. That body is a spinner
 * while loading, a Retry button on error, or one expandable item per NotificationPreferenceMethod
 * on success. Each method item opens to show its categories, and each category lists its
 * preferences as switch rows. Switch changes travel back up unchanged through the updatePreference
 * callback, so the caller does the saving. ErrorStateButtons reuses the hint inside a card with a
 * cancel button.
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
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
import com.gardarel.js.R
import com.gardarel.repositories.network.user.notificationpreferences.NotificationPreference
import com.gardarel.repositories.network.user.notificationpreferences.NotificationPreferenceCategory
import com.gardarel.repositories.network.user.notificationpreferences.NotificationPreferenceMethod
import app.review.ErrorResource
import app.review.Loading
import app.review.Resource
import app.review.Success
import app.compose3.HorizontalSpacer
import app.compose3.VerticalSpacer
import app.ui.theme.Typography
import theme.bodyText
import theme.linkText
import theme.primaryText
import theme.secondaryText

@Composable
fun NotificationPreferenceRow(
    preference: NotificationPreference,
    onChanged: (NotificationPreference, Boolean) -> Unit
) {
    // The description takes the remaining width through weight, so long text wraps instead of
    // pushing the switch aside.
    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        Text(
            text = preference.description,
            modifier = Modifier.weight(1f),
            style = Typography.bodyLarge,
            color = MaterialTheme.colors.secondaryText()
        )
        HorizontalSpacer(16.dp)
        // The Switch shows the requested value at once and reports it. When editable is false,
        // onChanged is never called.
        val checked = remember(preference) { mutableStateOf(preference.subscribed) }
        // Because checked is keyed on preference, the switch keeps the user's last choice until
        // the caller supplies a different preference object, which resets it to subscribed.
        Switch(
            checked = checked.value,
            onCheckedChange = { checked.value = it; onChanged(preference, it) },
            enabled = preference.editable
        )
    }
}

/**
 * Holds no state of its own; updatePreference is handed to every method item and from there to
 * each switch row.
 */
@Composable
internal fun NotificationPreferencesContent(
    notificationPreferences: Resource<List<NotificationPreferenceMethod>>,
    showTurnOnNotifications: Boolean,
    turnOnNotifications: () -> Unit,
    updatePreference: (preference: NotificationPreference, isSubscribed: Boolean) -> Unit,
    reloadPreferences: () -> Unit
) {
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.background),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        item { NotificationPreferencesHeader() }

        // The hint gets its own item even when hidden, so the list always starts with two items;
        // when showTurnOnNotifications is false, this item is empty.
        item {
            if (showTurnOnNotifications) {
                TurnOnNotificationsHint(turnOnNotifications)
            }
        }

        // Exactly one of these branches adds the items below the header and the hint.
        when (notificationPreferences) {
            is Success -> {
                // Method titles must be unique, since LazyColumn throws on duplicate keys; the
                // keys also keep each item's remembered expanded state with its method when the
                // list changes.
                items(notificationPreferences.data, key = { method -> method.title }) { method ->
                    ExpandableMethodItem(method, updatePreference)
                }
            }
            is Loading -> item {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(24.dp),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator()
                }
            }
            is ErrorResource -> item {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(24.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // Retry only calls reloadPreferences; this list changes only when the caller
                    // passes in a new Resource.
                    TextButton(onClick = reloadPreferences) {
                        Text(text = "Retry")
                    }
                }
            }
        }

        item { Spacer(modifier = Modifier.height(24.dp)) }
    }
}

/**
 * Shows the category title, then one row per preference in list order, each followed by 8 dp, plus
 * another 8 dp at the end. So the last row has 16 dp below it, and an empty category shows only
 * the title and 16 dp.
 */
@Composable
fun NotificationPreferenceCategorySection(
    category: NotificationPreferenceCategory,
    function: (preference: NotificationPreference, Boolean) -> Unit
) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Text(
            text = category.title,
            style = Typography.titleLarge,
            color = MaterialTheme.colors.primaryText()
        )
        VerticalSpacer(8.dp)
        category.notifications.forEach { preference ->
            NotificationPreferenceRow(preference = preference, function)
            VerticalSpacer(8.dp)
        }
        VerticalSpacer(8.dp)
    }
}

/**
 * Static title and subtitle from string resources inside 24 dp padding; it takes no parameters.
 */
@Composable
fun NotificationPreferencesHeader() {
    Column(
        modifier = Modifier.padding(24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.notifications),
            style = Typography.headlineLarge,
            color = MaterialTheme.colors.primaryText()
        )
        VerticalSpacer(8.dp)
        Text(
            text = stringResource(id = R.string.notifications_details),
            style = Typography.titleSmall,
            color = MaterialTheme.colors.secondaryText()
        )
    }
}

/**
 * Starts collapsed; expanded is kept with remember, not saved, so it returns to collapsed when the
 * item leaves composition, for example after scrolling out of the list.
 */
@Composable
fun ExpandableMethodItem(method: NotificationPreferenceMethod, function: (preference: NotificationPreference, Boolean) -> Unit) {
    val expanded = remember { mutableStateOf(false) }
    // Animates between 0 and 180; used as rotationX below, it flips the chevron about its
    // horizontal axis so it points up while expanded.
    val rotation by animateFloatAsState(targetValue = if (expanded.value) 180f else 0f)
    Column {
        // Only the title and description block is clickable, so taps inside the opened categories
        // do not collapse the item.
        Column(modifier = Modifier.clickable(onClick = { expanded.value = expanded.value.not() })) {
            Text(
                text = method.title,
                style = Typography.titleMedium,
                color = MaterialTheme.colors.primaryText(),
                modifier = Modifier
                    .padding(horizontal = 24.dp)
                    .padding(top = 8.dp)
            )
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
                modifier = Modifier
                    .padding(horizontal = 24.dp)
                    .padding(bottom = 8.dp)
            ) {
                Text(
                    text = method.description,
                    style = Typography.titleSmall,
                    color = MaterialTheme.colors.secondaryText(),
                    modifier = Modifier.weight(1f)
                )
                HorizontalSpacer(16.dp)
                Icon(
                    painter = painterResource(id = R.drawable.ic_chevron_down_bold),
                    contentDescription = "",
                    modifier = Modifier.graphicsLayer(rotationX = rotation),
                    tint = MaterialTheme.colors.primaryText()
                )
            }
        }
        // While collapsed, the categories leave composition once the exit animation ends. Each
        // reopening therefore creates the rows' remembered switch states afresh from subscribed.
        AnimatedVisibility(
            visible = expanded.value,
            enter = expandVertically() + fadeIn(),
            exit = shrinkVertically() + fadeOut()) {
            Column(modifier = Modifier.padding(horizontal = 24.dp)) {
                method.categories.forEach { category ->
                    NotificationPreferenceCategorySection(category, function)
                }
            }
        }
    }
}

/**
 * Card with the turn-on hint and a right-aligned cancel button; onEnable fires only from the
 * hint's linked text, onClose only from the button.
 */
@Composable
internal fun ErrorStateButtons(
    onEnable: () -> Unit,
    onClose: () -> Unit
) {
    Card(
        modifier = Modifier
            .padding(horizontal = 24.dp)
            .padding(bottom = 24.dp)
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            TurnOnNotificationsHint(onEnable)
            TextButton(onClick = onClose, modifier = Modifier.align(Alignment.End)) {
                Text(text = stringResource(id = android.R.string.cancel))
            }
        }
    }
}

@OptIn(ExperimentalTextApi::class)
@Composable
fun TurnOnNotificationsHint(onClick: () -> Unit) {
    val part1 = stringResource(id = R.string.turn_on_notificaitons_on_your_device_part1)
    val part2 = stringResource(id = R.string.turn_on_notificaitons_on_your_device_part2)

    val primary = MaterialTheme.colors.bodyText()
    val onBackground = MaterialTheme.colors.linkText()

    // part1 sits inside the annotation and takes the link colour over the outer body colour; the
    // space and part2 keep the body colour and carry no annotation.
    val annotatedText = buildAnnotatedString {
        withStyle(style = Typography.titleSmall.toSpanStyle().copy(color = primary)) {
            // This tag must match the tag queried in the click handler below; renaming only one of
            // them stops the link from responding.
            withAnnotation(tag = "turn on notifications", annotation = "turn on notifications") {
                withStyle(style = Typography.titleSmall.toSpanStyle().copy(color = onBackground)) {
                    append(part1)
                }
            }
            append(" ")
            append(part2)
        }
    }

    ClickableText(
        text = annotatedText,
        onClick = { offset ->
            // Only clicks on the annotated first part trigger the action
            annotatedText.getStringAnnotations(tag = "turn on notifications", start = offset, end = offset)
                .firstOrNull()
                ?.let { onClick() }
        }
    )
}
