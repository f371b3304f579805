/*
 * On each click, logs a "skip" event through the vouches view model's logger, then posts Unit to
 * that model's events2 for observers.
 */
package questionnaire.vouches.ui

import android.view.View
import com.gardarel.listings.questionnaire.vouches.LQVouchesFragment

internal class VouchSkipClickListener(
    private val fragment: LQVouchesFragment,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val viewModel = fragment.vouchesViewModel.value
        viewModel.logger.logEvent("skip")
        viewModel.events2.value = Unit
    }
}
