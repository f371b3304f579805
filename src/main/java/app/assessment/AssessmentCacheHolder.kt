/*
 * Keeps two composable lambdas as fields of a singleton object, so each is built once and callers
 * reuse the same instances as slot content. One shows the assessment period text from string
 * resources, and the other draws a bold chevron-down icon tinted with the palette's icon color.
 */
package app.assessment

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.ui.theme.AppColorPalette
import com.gardarel.js.R

internal object AssessmentCacheHolder {
    val assessmentPeriodLambda: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.assessment_period),
        )
    }
    /**
     * The content description is null, so accessibility services treat the chevron as decorative
     * and skip it.
     */
    val chevronIconLambda: @Composable () -> Unit = {
        Icon(
            painter =
                painterResource(
                    id = R.drawable.ic_chevron_down_bold,
                ),
            contentDescription = null,
            tint = AppColorPalette.icon(MaterialTheme.colors),
        )
    }
}
