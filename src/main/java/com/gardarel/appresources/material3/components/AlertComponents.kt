package com.gardarel.appresources.material3.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.theme.ActionButtonData
import com.gardarel.js.R

/** A filled button that shows [data]'s text and runs its click. */
@Composable
fun ActionButton(data: ActionButtonData, modifier: Modifier = Modifier) {
    Button(onClick = data.onClick, enabled = data.isEnabled && !data.isLoading, modifier = modifier) {
        Text(data.text)
    }
}

/** A message in place of a screen's content: its title over its body. */
@Composable
fun MessageContent(title: String, body: String) {
    Column(Modifier.fillMaxWidth().padding(vertical = 24.dp)) {
        Text(title, style = MaterialTheme.typography.titleLarge)
        Text(body, Modifier.padding(top = 8.dp))
    }
}

/** What a list shows while nothing in it needs the user. */
@Composable
fun PendingInvite() {
    Text(stringResource(R.string.host_quality_no_alerts), Modifier.padding(vertical = 24.dp))
}
