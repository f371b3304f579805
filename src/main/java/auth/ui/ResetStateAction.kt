/*
 * Marks sendCodeResult as loading, then starts FetchCoroutine in the view model's scope, so the
 * fetch is cancelled together with the view model.
 */
package auth.ui

import app.review.Loading
import androidx.lifecycle.viewModelScope
import com.gardarel.authentication.authprovider.AuthProviderViewModel
import com.gardarel.authentication.authprovider.FetchCoroutine
import kotlinx.coroutines.launch

class ResetStateAction(private val viewModel: AuthProviderViewModel) : () -> Unit {
    override fun invoke() {
        // Set before the launch, so observers see Loading before the fetch can report a result.
        viewModel.sendCodeResult.value = Loading()
        viewModel.viewModelScope.launch { FetchCoroutine(viewModel).fetch() }
    }
}
