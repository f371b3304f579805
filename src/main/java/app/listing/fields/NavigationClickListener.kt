package app.listing.fields

import android.view.View
import androidx.fragment.app.Fragment
import com.gardarel.listings.questionnaire.initial.LQInitialLoadingFragment
import androidx.navigation.fragment.NavHostFragment

internal class NavigationClickListener(
    private val host: Fragment,
    private val clickType: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // clickType 0 needs the host to be an LQInitialLoadingFragment, or the cast throws
        // ClassCastException; any other value (the rental inventory screen) navigates up.
        when (clickType) {
            0 -> {
                val fragment = host as LQInitialLoadingFragment
                fragment.loadingViewModel.startLaunch()
            }

            else -> {
                NavHostFragment.findNavController(host).navigateUp()
            }
        }
    }
}
