/*
 * Click listener that navigates up from the fragment's current destination through its
 * NavController.
 */
package app.callback

import android.view.View
import androidx.navigation.fragment.findNavController
import com.gardarel.rentals.RentalNextStepsFragment

public class NavigateBackClickListener(
    public val fragment: RentalNextStepsFragment,
) : View.OnClickListener {
    public override fun onClick(it: View): Unit {
        fragment.findNavController().navigateUp()
    }
}
