/*
 * Holds two composable lambdas for the reset-password header, a title text and a close icon, drawn
 * from string and drawable resources and the app theme.
 */
package app.passwordreset.ui

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.ui.theme.Typography
import com.gardarel.js.R

object ResetPasswordComposables {
    val ResetPasswordTitleContent: @Composable () -> Unit = {
            Text(
                    text = stringResource(R.string.reset_password),
                    color = MaterialTheme.colorScheme.onSurface,
                    style = Typography.titleLarge
            )
    }
    
    /**
     * contentDescription gives the icon an accessibility label naming its go-back action.
     */
    val CloseIconContent: @Composable () -> Unit = {
            Icon(
                    painterResource(R.drawable.ic_close_bold),
                    contentDescription = stringResource(R.string.go_back),
            )
    }
    
}

/**
 * Top-level aliases expose the same lambda instances inside the module without the object prefix.
 */
internal val resetPasswordContent = ResetPasswordComposables.ResetPasswordTitleContent
internal val closeIconContent= ResetPasswordComposables.CloseIconContent
