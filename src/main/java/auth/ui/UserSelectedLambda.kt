package auth.ui

import com.gardarel.authentication.authprovider.AuthProviderSelectionFragment
import com.gardarel.models.User
import kotlin.jvm.internal.Lambda

/**
 * Hands the picked user to the shared view model.
 */
class UserSelectedLambda(private val fragment: AuthProviderSelectionFragment) : Lambda<Unit>(1), (User) -> Unit {
    override fun invoke(item: User) {
        fragment.sharedViewModel.value.verifyUser(item)
    }
}
