/*
 * Turns a click into a back press on the activity that hosts the calculator fragment.
 */
package app.listing.di

import android.view.View
import com.gardarel.authentication.calculator.EstimationCalculatorFragment

internal class BackClickListener(private val fragment: EstimationCalculatorFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.requireActivity().onBackPressed()
    }
}
