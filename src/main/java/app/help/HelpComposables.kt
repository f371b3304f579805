/*
 * Holds two ready-made composable lambdas for a help screen, each resolving its text or drawable
 * from app resources at the moment it is composed.
 */
package app.help

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.gardarel.js.R
import app.ui.theme.Typography
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text

object HelpComposables {
    val faqContentLambda = @Composable {
        Text(
            text = stringResource(R.string.faqs),
            color = MaterialTheme.colors.onSurface,
            style = Typography.titleLarge,
        )
    }

    /**
     * The go_back string is set as the icon's content description, so accessibility services
     * announce the icon instead of skipping it as decorative.
     */
    val closeIconLambda = @Composable {
        Icon(
            painter = painterResource(R.drawable.ic_close_bold),
            contentDescription = stringResource(R.string.go_back)
        )
    }
}
