/*
 * Decides whether to show the smart pricing update banner by fetching its settings once, when the
 * view model is created. The state starts as Hidden. A successful response with showBanner true
 * switches it to Visible, with a formatted end date and a callback that opens the response URL.
 * showBanner false or null sets Hidden, and any non-success response leaves the state unchanged.
 */
package meltafen

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.review.Success
import com.gardarel.js.R
import com.gardarel.repositories.network.user.ShowSmartPriceUpdateBanner
import com.gardarel.repositories.network.user.UserRepository
import kotlinx.coroutines.launch

class MeltaFenViewModel(
    private val userRepository: UserRepository,
    private val resources: Resources,
    private val onUrlClicked: (String) -> Unit,
) : ViewModel() {

    val state = MutableLiveData<MeltaFenState>(MeltaFenState.Hidden)

    init {
        // Runs in viewModelScope, so the load is cancelled when the view model is cleared, and it
        // is never retried.
        viewModelScope.launch {
            loadBanner()
        }
    }

    private suspend fun loadBanner() {
        when (val response = userRepository.getSmartPriceUpdateBanner()) {
            is Success<ShowSmartPriceUpdateBanner> -> {
                val showBanner = response.data.showBanner

                // showBanner is nullable, and null is handled like false.
                if (showBanner == true) {
                    // Formats the date as month name, day and four-digit year; a missing date
                    // shows the unknown string instead.
                    val endDateString = response.data.endDate
                        ?.toString("MMMM d, yyyy")
                        ?: resources.getString(R.string.unknown)

                    // viewModelScope resumes on the main dispatcher, so setting value directly
                    // here is allowed.
                    state.value = MeltaFenState.Visible(
                        deadline = endDateString,
                        onReviewChangesClicked = {
                            response.data.url?.let{ onUrlClicked(it) }
                        }
                    )
                } else {
                    state.value = MeltaFenState.Hidden
                }
            }
            else -> {}
        }
    }


    sealed class MeltaFenState() {
        data object Hidden: MeltaFenState()

        data class Visible(
            val deadline: String,
            val onReviewChangesClicked: () -> Unit,
        ) : MeltaFenState()
    }
}
