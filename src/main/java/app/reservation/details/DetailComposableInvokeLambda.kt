/*
 * Packages a LabeledText call as an object usable wherever a no-argument composable is expected,
 * with its title, color resource and icon flag fixed at construction.
 */
package app.reservation.details

import androidx.compose.runtime.Composable
import com.gardarel.listings.reservation.details.LabeledText

class DetailComposableInvokeLambda(private val title: String,private val colorRes: Int,private val icon: Boolean) : @Composable () -> Unit {
    @Composable
    @Suppress("ktlint:standard:function-naming")
    override fun invoke() {
        LabeledText(title = title, colorRes = colorRes, icon = icon)
    }
}
