/*
 * Packages a DateRangeRow call as a no-argument composable object, with its enabled flag and title
 * captured at construction.
 */
package app.reservation.details

import androidx.compose.runtime.Composable
import com.gardarel.listings.reservation.details.DateRangeRow

class DetailComposableWrapperLambda(private val enabled: Boolean,private val title: String) : @Composable () -> Unit {
    @Composable
    @Suppress("ktlint:standard:function-naming")
    override fun invoke() {
        DateRangeRow(enabled = enabled, title = title)
    }
}
