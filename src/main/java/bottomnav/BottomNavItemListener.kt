/*
 * Routes bottom navigation menu selections to handlers kept on the navigation view. A selection of
 * the tab that is already selected goes to the view's reselect handler when one is set; any other
 * selection goes to its item selected listener.
 */
package bottomnav

import android.view.MenuItem
import androidx.appcompat.view.menu.MenuBuilder
import com.google.android.material.bottomnavigation.BottomNavigationView

class BottomNavItemListener(view: BottomNavigationView) :
    MenuBuilder.Callback {
    val navigationView: BottomNavController = view

    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
        // Selecting the already selected tab goes to the reselect handler and consumes the event.
        if (navigationView.tabReselectHandler != null && item.itemId == navigationView.selectedItemId) {
            navigationView.tabReselectHandler?.let {
                it.onReselect(item)
            }
            return true
        }
        // Returns the inverse of the listener's result, and false when no listener is set.
        return navigationView.onItemSelectedListener?.onItemSelected(item)?.not() ?: false
    }

    /**
     * Menu mode changes are ignored.
     */
    override fun onMenuModeChange(menu: MenuBuilder) {
    }
}
