package app.listing.fields

import android.view.View
import androidx.fragment.app.Fragment
import com.gardarel.listings.questionnaire.initial.LQInitialLoadingFragment
import com.gardarel.rentals.rentalDetails.RentalInventoryFragment
import navigation.FragmentNavigator

internal class NavigationClickListener(
    private val host: Fragment,
    private val clickType: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // clickType 0 needs the host to be an LQInitialLoadingFragment; any other value needs a
        // RentalInventoryFragment, or the cast throws ClassCastException.
        when (clickType) {
            0 -> {
                val fragment = host as LQInitialLoadingFragment
                fragment.loadingViewModel.startLaunch()
            }

            else -> {
                val fragment = host as RentalInventoryFragment
                FragmentNavigator.from(fragment).navigateUp()
            }
        }
    }
}
