/*
 * While in composition, this effect listens to ListingDetailViewModel events. On completion it
 * moves to the FAQ screen; when the bundle changes it passes the new InquiryDataBundle to the
 * options callback. It also records the selection screen view and returns a remover for Compose to
 * run on dispose.
 */
package app.observers

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import app.inquiry.ListingDetailViewModel
import app.links.InquiryDataBundle
import com.gardarel.rentals.inquiry.RenterInquiryActivity
import io.SelectionScreen

class FaqDisposableEffect(
    val viewModel: ListingDetailViewModel,
    val lifecycleOwner: LifecycleOwner,
    val activity: RenterInquiryActivity,
    val repository: NavHostController,
    val options: (InquiryDataBundle) -> Unit,
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        viewModel.events.observe(
            lifecycleOwner,
            LambdaObserver { event ->
                if (event == ListingDetailViewModel.UiEvent.Completed) {
                    // The graph's own id is the pop target. Popping it inclusively clears every
                    // entry before "inquiryFAQ", so Back from the FAQ screen leaves the flow.
                    val graphId = this.repository.graph.id
                    this.repository.navigate(
                        "inquiryFAQ",
                        NavOptions.Builder().setPopUpTo(graphId, true).build(),
                    )
                } else if (event is ListingDetailViewModel.UiEvent.UpdateDataBundle) {
                    // The bundle is passed outward and not kept here, so each later update
                    // replaces what the receiver got before.
                    this.options(event.dataBundle)
                }
            },
        )
        activity.helper.trackScreen(SelectionScreen.instance)
        // Undoes the observation with the same view model and owner when the effect is disposed.
        return SummaryObserverRemover(viewModel, lifecycleOwner)
    }
}
