/*
 * Holds two composable lambdas: one that emits nothing, for a composable slot that needs a value
 * but no content, and a bold close icon tinted with the theme's onSurface colour, whose content
 * description is the go-back string.
 */
package app.elretia

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.gardarel.js.R

internal object ReviewNavComposables {
    val emptyLambda: @Composable () -> Unit = {
    }

    val backButtonLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_close_bold),
            contentDescription = stringResource(id = R.string.go_back),
            tint = MaterialTheme.colorScheme.onSurface,
        )
    }
}
