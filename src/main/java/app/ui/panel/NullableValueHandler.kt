package app.ui.panel

import app.listing.repository.LQState
import com.gardarel.listings.questionnaire.spacetraceeducation.LQSpaceTraceEducationFragment

/**
 * Hands the state to the view model unless it already holds one.
 */
class NullableValueHandler(private val fragment: LQSpaceTraceEducationFragment) : (LQState?) -> Unit {
    override fun invoke(lqStateParam : LQState?) {
        fragment.viewModel.let {
            // Only the first state is kept: later calls are dropped while data holds a value.
            // Another state is accepted only after data becomes null again.
            if(it.data.value == null){
                it.mutableData.value = lqStateParam;
            }
        }
    }
}
