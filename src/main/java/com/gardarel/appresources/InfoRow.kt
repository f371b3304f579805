/*
 * Shows one line of text in the theme's Blue80 color.
 */
package com.gardarel.appresources

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun InfoRow(text: String) {
    // The column holds a single child, so its arrangement and alignment only pin the text to the
    // top start.
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // The 8dp padding surrounds the text on all sides inside the column.
        Text(text = text, modifier = Modifier.padding(8.dp), color = MaterialTheme.colors.Blue80)
    }
}
