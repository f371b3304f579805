/*
 * Supplies two composable icon slots for the protection plans screen. Each lambda draws a drawable
 * with a tint read from the theme's color scheme when it is composed, so the icons follow the
 * active theme. Both properties are assigned non-null lambdas despite their nullable type.
 */
package checkout.protectionplan

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.gardarel.app.ui.theme.closeIconTint
import com.gardarel.app.ui.theme.infoIconTint
import com.gardarel.js.R

/**
 * Icon contents used by the protection plans screen.
 */
object ProtectionPlanIcons {

    /**
     * A null content description marks the close icon as decorative, so accessibility services
     * skip it.
     */
    val closeIconContent: (@Composable () -> Unit)? = {
        Icon(
            painterResource(R.drawable.ic_close_bold),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.closeIconTint
        )
    }

    /**
     * The fixed "Info button" text is what accessibility services announce for this icon.
     */
    val infoIconContent: (@Composable () -> Unit)? = {
        Icon(
            painterResource(R.drawable.ic_info_circle),
            contentDescription = "Info button",
            tint = MaterialTheme.colorScheme.infoIconTint
        )
    }
}
