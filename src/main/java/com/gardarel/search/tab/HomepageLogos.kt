/*
 * Draws a full-width horizontal row of logo images between two dividers, colored from the theme's
 * divider and background helpers. The row is 92dp tall, spaces items 24dp apart and centers each
 * 68dp logo vertically. Its list holds one drawable, so more logos are added by adding resource
 * ids to that list.
 */
package com.gardarel.search.tab

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.gardarel.search.R
import theme.backgroundColor
import theme.dividerColor

@Composable
internal fun HomepageLogos() {
    val tokens = MaterialTheme.colorScheme

    Column(modifier = Modifier.fillMaxWidth()) {
        Divider(color = tokens.dividerColor())
        LazyRow(
            modifier = Modifier
                .height(92.dp)
                .background(tokens.backgroundColor()),
            horizontalArrangement = Arrangement.spacedBy(24.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Each list element is a drawable resource id passed to painterResource; with a null
            // contentDescription, accessibility services treat the logos as decorative.
            items(listOf(R.drawable.logo_wsj_new)) {
                Image(modifier = Modifier.size(68.dp), painter = painterResource(id = it), contentDescription = null)
            }
        }
        Divider(color = tokens.dividerColor())
    }
}
