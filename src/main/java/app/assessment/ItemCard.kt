/*
 * Draws the header that opens an advantages list: a divider, then the item's title and subtitle
 * stacked at the start edge in the primary text color.
 */
package app.assessment

import androidx.compose.runtime.Composable
import app.di.viewmodel.TopHostViewModel
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.Typography
import app.ui.theme.primaryTextColor

@Composable
fun drawItemCard(item: TopHostViewModel.ScreenItem.AdvantagesHeader) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 4.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Vertical padding on the Divider puts 32dp of space both above and below the line itself.
        Divider(modifier = Modifier.padding(vertical = 32.dp))

        Text(
            text = item.title,
            modifier = Modifier
                .padding(bottom = 18.dp),
            color = MaterialTheme.colors.primaryTextColor(),
            style = Typography.headlineLarge
        )
        // The subtitle uses a smaller style and only 4dp of bottom padding, against 18dp between
        // title and subtitle.
        Text(
            text = item.subtitle,
            modifier = Modifier
                .padding(bottom = 4.dp),
            color = MaterialTheme.colors.primaryTextColor(),
            style = Typography.titleMedium
        )
    }
}
