package app.navigation2

import android.view.MenuItem
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import app.home.ScreenStateHandler
import com.google.android.material.navigation.NavigationBarView
import com.gardarel.android.ui.home.HomeTabItem
import kotlin.jvm.internal.Ref

class SetupNavListener(
    private val items: List<HomeTabItem>,
    private val fragmentManager: FragmentManager,
    private val firstViewScreen: Ref.ObjectRef<HomeTabItem?>,
    private val selectedViewScreen: Ref.ObjectRef<HomeTabItem?>,
    private val selectedNavController: Ref.ObjectRef<NavController?>,
    private val selectedNavControllerData: MutableLiveData<NavController>,
    private val navController: MutableLiveData<NavController>,
    private val callback: ScreenStateHandler
) : NavigationBarView.OnItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // An unknown menu id returns false, so the bar does not select that item.
        val selectedItem = items.firstOrNull { it.tabId == item.itemId } ?: return false
        // The ref and the LiveData both get the same current controller, which may be null if none
        // is set yet.
        selectedNavController.element = navController.value
        selectedNavControllerData.value = navController.value
        selectedViewScreen.element = selectedItem
        return true
    }
}
