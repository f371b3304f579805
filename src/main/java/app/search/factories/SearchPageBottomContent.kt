/*
 * Composable lambda with no parameters that draws the activity's bottom search page content.
 */
package app.search.factories

import androidx.compose.runtime.Composable
import com.gardarel.search.redesigned.SearchPageActivity

class SearchPageBottomContent(val activity: SearchPageActivity) : @Composable () -> kotlin.Unit {
    @Composable
    override fun invoke() {
        activity.searchPageBottomContent()
    }
}
