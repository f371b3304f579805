/*
 * Resets the location search on click: hides the clicked view, empties its text and re-runs the
 * estimate.
 */
package app.listing.di

import android.view.View
import com.gardarel.authentication.calculator.EstimationCalculatorFragment

internal class ClearSearchClickListener(private val fragment: EstimationCalculatorFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        v.visibility = View.GONE
        fragment.autoCompleteFragment.setText("")
        // A null selection makes updateEstimate use defaultLocation.
        fragment.viewModel.selectedLocation.value = null
        fragment.viewModel.updateEstimate()
    }
}
