/*
 * Writes the given tab id into the home tab view model's badgeCount; a null id throws.
 */
package app.home

import app.performance.tab.MainTabViewModel
import com.gardarel.android.ui.home.MainActivity

class TabSelector(private val mainActivity: MainActivity) : Function1<Int?, Unit> {
    override fun invoke(tabId: Int?) {
        val viewModel: MainTabViewModel = mainActivity.homeTabViewModel
        viewModel.badgeCount.value = tabId!!
    }
}
