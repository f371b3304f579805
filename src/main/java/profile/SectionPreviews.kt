/*
 * Composable for a small pill-shaped badge that holds the new_str string in the theme's badge
 * colors. The content is a single Text inside a Row whose modifier chain gives the pill its shape.
 */
package profile

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.theme.Typography
import app.ui.theme.badgeBackground
import app.ui.theme.badgeBorder
import app.ui.theme.badgeText
import com.gardarel.js.R

object SectionPreviews {
    /**
     * Modifier order matters here. clip comes first, so the background is cut to the circle shape.
     * The border is drawn on that same shape. padding comes last, so it adds 8dp horizontal and
     * 4dp vertical space inside the border around the text.
     */
    val sectionComposable: @Composable () -> Unit = {
        Row(
            modifier = Modifier
                .clip(CircleShape)
                .background(MaterialTheme.colorScheme.badgeBackground)
                .border(1.dp, MaterialTheme.colorScheme.badgeBorder, CircleShape)
                .padding(horizontal = 8.dp, vertical = 4.dp)
        ) {
            // Text color comes from the color scheme's badgeText entry, and the font from the app
            // Typography's bodyMedium.
            Text(
                text = stringResource(R.string.new_str),
                color = MaterialTheme.colorScheme.badgeText,
                style = Typography.bodyMedium,
            )
        }
    }
}
