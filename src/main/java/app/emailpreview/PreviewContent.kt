/*
 * Supplies composable lambdas for the email preview: a title text drawn in the theme's primary
 * text colour with the large title style, and a close icon.
 */
package app.emailpreview

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.res.stringResource
import app.ui.theme.Typography
import com.gardarel.js.R
import theme.textPrimary

object PreviewContent {
    val emailPreview: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.email_preview),
            color = MaterialTheme.colorScheme.textPrimary,
            style = Typography.titleLarge
        )
    }

    /**
     * The icon's content description uses the go-back string, so screen readers announce it with
     * that label.
     */
    val closeButton: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.ic_close_bold),
            contentDescription = stringResource(R.string.go_back)
        )
    }
}
