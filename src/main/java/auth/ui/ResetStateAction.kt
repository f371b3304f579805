package auth.ui

import app.review.Loading
import c2.z1_2
import com.gardarel.authentication.authprovider.AuthProviderViewModel
import com.gardarel.authentication.authprovider.FetchCoroutine
import dc.n_2

class ResetStateAction(private val viewModel: AuthProviderViewModel) : () -> Unit {
    override fun invoke() {
        // Loading is posted before the fetch is launched, so observers see it first.
        viewModel.sendCodeResult.l(Loading())
        n_2.e(z1_2.a(viewModel), null, null, FetchCoroutine(viewModel, null), 3)
    }
}
