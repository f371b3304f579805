/*
 * Holds one composable lambda that draws a full-width row with 16dp padding: a tinted 32dp info
 * icon, an 8-unit spacer, then a column with a single localized message styled with the theme's
 * info text color and style.
 */
package zenroren.callbacks

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.gardarel.js.R
import resources.localizedString
import app.compose3.HorizontalSpacer
import theme.infoIconColor
import theme.infoTextColor
import theme.infoTextStyle

/**
 * As an object, the lambda value exists once and is shared by every use.
 */
internal object ComposableSingletons {
    // Info icon followed by the host's start requirement text
    internal val contentLambda: @Composable () -> Unit = {
        Row(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            // With a null content description, accessibility services treat the icon as decorative
            // and read only the text beside it.
            Icon(
                painter = painterResource(id = R.drawable.ic_info_circle),
                contentDescription = null,
                modifier = Modifier.size(32.dp),
                tint = MaterialTheme.colorScheme.infoIconColor,
            )
            HorizontalSpacer(8)
            Column(modifier = Modifier.fillMaxWidth()) {
                Text(
                    text = localizedString(R.string.this_host_requires_that_you_start_more),
                    color = MaterialTheme.colorScheme.infoTextColor,
                    style = infoTextStyle,
                )
            }
        }
    }
}
