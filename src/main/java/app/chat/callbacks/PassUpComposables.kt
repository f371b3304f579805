package app.chat.callbacks

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.theme.AppColorPalette
import app.ui.theme.Typography
import app.ui.theme.textColor
import com.gardarel.js.R

/**
 * Holds two fixed-text composable blocks. Each reads its text color from the current Material
 * colors on every run, so the color follows the theme instead of being captured once.
 */
object PassUpComposables {
    @JvmField
    val passUpConfirmContent: @Composable () -> Unit = {
        // Only the text and the Typography style differ between these blocks.
        Text(
            text = stringResource(R.string.are_you_sure_you_want_to_pass_up_this_potential_renter),
            color = AppColorPalette.textColor(MaterialTheme.colors),
            style = Typography.headlineMedium
        )
    }

    /**
     * Same shape as passUpConfirmContent, but styled bodyLarge rather than headlineMedium.
     */
    @JvmField
    val answeringQuestionsContent: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.answering_questions_helps_you_score_a_reservation_faster),
            color = AppColorPalette.textColor(MaterialTheme.colors),
            style = Typography.bodyLarge
        )
    }
}
