/*
 * Builds the header item for a lazy list: a NetworkErrorView titled with the notification
 * preferences string, padded 24dp at the sides and bottom, that forwards clicks to onClick.
 */
package com.gardarel.profile.edit.notificationprefrences

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.gardarel.js.R
import app.selection.NetworkErrorView

fun HeaderItemContent(onClick: () -> Unit): @Composable LazyItemScope.() -> Unit = {
    NetworkErrorView(
        modifier = Modifier.padding(horizontal = 24.dp).padding(bottom = 24.dp),
        title = R.string.notification_preferences,
        onClick = { onClick() }
    )
}
