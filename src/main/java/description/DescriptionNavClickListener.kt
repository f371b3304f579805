/*
 * For action 0, the host is treated as the description fragment. A non-blank summary either raises
 * the loading flag on the final screen or records "next" as the source and navigates. Any other
 * action finishes the host's activity.
 */
package description

import android.view.View
import androidx.fragment.app.Fragment
import app.listing.repository.LQState
import com.gardarel.listings.questionnaire.description.LQDescriptionFragment
import com.gardarel.listings.questionnaire.isFinalScreen

/**
 * Click listener shared by the description screen (action 0) and the rental detail screen (any other action).
 */
internal class DescriptionNavClickListener(private val host: Fragment, private val action: Int) :
    View.OnClickListener {
    public override fun onClick(view: View?) {
        when (action) {
            0 -> {
                // If action 0 is used with any other fragment type, this cast throws
                // ClassCastException.
                val descriptionFragment =
                    host as LQDescriptionFragment
                val itemState: LQState? = descriptionFragment.descriptionViewModel.state.value
                val summary = if (itemState != null) itemState.summary else null
                // A null, empty or whitespace-only summary makes the click do nothing.
                if (summary != null && !summary.isBlank()) {
                    if (descriptionFragment.descriptionViewModel.launchMode.isFinalScreen()) {
                        descriptionFragment.descriptionViewModel.loadingFlag.value = true
                    } else {
                        // The source component is recorded before navigate() is called.
                        descriptionFragment.descriptionViewModel.interactor.setSourceComponent("next")
                        descriptionFragment.descriptionViewModel.navigate()
                    }
                }
            }

            else -> {
                // This closes the whole activity, not just this fragment.
                host.requireActivity().finish()
            }
        }
    }
}
