package app.help

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.gardarel.js.R
import app.ui.theme.Typography
import v1.Icon
import v1.Text
import v1.r1_2

/**
 * Stored as vals on an object, so every caller shares the same composable lambda instance.
 */
object HelpComposables {
    val faqContentLambda = @Composable {
        Text(
            text = stringResource(R.string.faqs),
            color = r1_2.a_6.current.d(),
            style = Typography.titleLarge,
        )
    }

    val closeIconLambda = @Composable {
        // The icon is labelled for screen readers as going back.
        Icon(
            painter = painterResource(R.drawable.ic_close_bold),
            contentDescription = stringResource(R.string.go_back)
        )
    }
}
