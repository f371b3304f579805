/*
 * On true, opens payment settings through the coordinator with flags true and false; false does
 * nothing.
 */
package app.authentication.flow

import com.gardarel.authentication.AuthActivity

internal class AuthProceedLambda(private val activity: AuthActivity) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        if (it) {
            activity.navigationCoordinator.openPaymentSettings(activity, true, false)
        }
    }
}
