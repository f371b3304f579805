/*
 * Draws the exit confirmation dialog body as a padded column: a title, an explanation line, a
 * full-width keep-watching button and a centred close link. The two actions lead to different
 * outcomes. The button closes only the dialog, through DismissDialogLambda. The close link calls
 * the fragment's onDismiss action through CloseCallbackLambda, and nothing else happens there when
 * that action is null.
 */
package app.education.video

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.gardarel.js.R
import app.button.drawButton
import app.ui.theme.AppColorPalette
import app.ui.theme.Typography
import app.ui.theme.accent
import app.ui.theme.textSecondary

internal class BodyTextContent(
    private val `this$0`: ExitConfirmationDialogFragment,
) {

    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.padding(24.dp),
        ) {
            Text(
                text = stringResource(
                    id = R.string.close_video,
                ),
                color = AppColorPalette.textPrimary(MaterialTheme.colors),
                style = Typography.titleLarge,
            )
            // Unlike the title, this text and the button label are read with the fragment's
            // getString, which needs the fragment to be attached to a context when the column
            // composes.
            Text(
                text = `this$0`.getString(
                    R.string.you_need_to_watch_all_6_,
                ),
                color = AppColorPalette.textSecondary(
                    MaterialTheme.colors,
                ),
                style = Typography.titleMedium,
            )
            Spacer(
                modifier = Modifier.height(16.dp),
            )
            // Both click handlers are remembered with the fragment as key, so recomposition reuses
            // the same lambda object until a different fragment instance is passed in.
            drawButton(
                remember(`this$0`) { DismissDialogLambda(`this$0`) },
                `this$0`.getString(R.string.keep_watching),
                Modifier.fillMaxWidth(),
            )
            Spacer(
                modifier = Modifier.height(4.dp),
            )
            // Modifier order matters here: clip comes before clickable so the ripple stays inside
            // the small shape, and padding comes after clickable so the 12 dp margin is part of
            // the touch target.
            Text(
                text = stringResource(
                    id = R.string.close,
                ),
                color = AppColorPalette.accent(MaterialTheme.colors),
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(MaterialTheme.shapes.small)
                    .clickable(onClick = remember(`this$0`) { CloseCallbackLambda(`this$0`) })
                    .padding(12.dp),
                textAlign = TextAlign.Center,
                style = Typography.titleMedium,
            )
        }
    }
}
