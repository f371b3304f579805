/*
 * Holds two composable lambdas for review text: a plain "your review" label and a prompt to review
 * the host and space.
 */
package app.elretia

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.theme.toColor
import com.gardarel.js.R

internal object ReviewComposables {
    val yourReviewLambda: @Composable () -> Unit = {
        Text(text = stringResource(R.string.your_review))
    }

    /**
     * The prompt colour comes from toColor applied to the theme's whole colour scheme.
     */
    val writeReviewLambda: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.write_your_review_for_host_and_space),
            color = MaterialTheme.colorScheme.toColor()
        )
    }
}
