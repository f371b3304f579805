/*
 * Shows each new estimate string by passing it, null included, to the binding's price switcher.
 */
package app.listing.di

import androidx.lifecycle.Observer
import com.gardarel.authentication.calculator.EstimationCalculatorFragment

internal class EstimateTextObserver(private val fragment: EstimationCalculatorFragment) : Observer<String?> {
    override fun onChanged(t: String?) {
        fragment.binding.priceSwitcher.setText(t)
    }
}
