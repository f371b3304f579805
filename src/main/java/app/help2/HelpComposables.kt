/*
 * Holds reusable composable content for the help screens: a FAQ title, a back-arrow icon and a
 * referral FAQ answer. Each one reads its strings, drawables, text colors and typography from
 * resources and the current theme at composition time.
 */
package app.help2

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.ui.theme.AppColorPalette
import app.ui.theme.Typography
import com.gardarel.js.R

val faqsContent: (@Composable () -> Unit) = {
    Text(
        text = stringResource(R.string.faqs),
        color = AppColorPalette.titleText(colors = MaterialTheme.colors),
        style = Typography.titleLarge
    )
}

/**
 * ActionButtonComposable uses this as its icon. The content description gives the arrow an
 * accessibility label.
 */
val backButtonContent: (@Composable () -> Unit) = {
    Icon(
        painter = painterResource(id = R.drawable.ic_arrow_left_bold),
        contentDescription = stringResource(id = R.string.go_back),
        tint = MaterialTheme.colors.h()
    )
}

val refFaqAnswerContent: (@Composable () -> Unit) = {
    Text(
        text = stringResource(R.string.ref_faq_ans1),
        color = AppColorPalette.bodyText(colors = MaterialTheme.colors),
        style = Typography.titleMedium
    )
}
