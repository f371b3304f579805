/*
 * Holds composable lambdas as single shared instances, so callers can reference them without
 * creating a new lambda on each composition. Two draw tinted icons, two are item content for a
 * lazy list (an empty-payouts view and a loading placeholder), and one emits nothing.
 */
package app.reservation.details

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.theme.accent
import com.gardarel.js.R
import com.gardarel.listings.reservation.details.EmptyPayoutsState
import com.gardarel.listings.reservation.details.LoadingPlaceholder

@Suppress(
    names = arrayOf("ktlint:standard:property-naming")
)

object DetailsComposableSingletons {
    /**
     * The content description is read through stringResource during composition, so it follows the
     * current locale; the tint comes from the theme's accent color.
     */
    val `lambda-1`: @Composable (() -> Unit) = @Composable {
        Icon(
            painter = painterResource(id = R.drawable.ic_messages_hollow),
            contentDescription = stringResource(id = R.string.message_renter),
            modifier = androidx.compose.foundation.layout.g_2.c,
            tint = MaterialTheme.colors.accent,
        )
    }
    /**
     * Its receiver is LazyItemScope, so it can only be used as item content inside a lazy list.
     */
    val `lambda-2`: @Composable (LazyItemScope.() -> Unit) = @Composable {
        EmptyPayoutsState()
    }
    val `lambda-3`: @Composable (LazyItemScope.() -> Unit) = @Composable {
        LoadingPlaceholder()
    }
    val `lambda-4`: @Composable (() -> Unit) = @Composable {
        Icon(
            painter = painterResource(id = R.drawable.ic_refresh),
            contentDescription = null,
            modifier = androidx.compose.foundation.layout.g_2.c,
            tint = MaterialTheme.colors.l(),
        )
    }
    /**
     * Emits no UI; it fills a composable slot where nothing should be drawn.
     */
    val `lambda-5`: @Composable (() -> Unit) = @Composable {
    }
}
