/*
 * Acts as an observer callback on a boolean and reports RESULT_OK through the fragment's activity.
 */
package app.profile.phone

import android.app.Activity.RESULT_OK
import com.gardarel.profile.edit.flow.steps.phone.ProfileCodeVerificationFragment

/**
 * If we are verified, we set the result.
 */
internal class VerificationResultListener(
    private val fragment: ProfileCodeVerificationFragment,
) : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        // takeIf yields null for false, which skips the rest of the chain.
        fragment.takeIf { success }
            ?.requireActivity()
            ?.setResult(RESULT_OK)
    }
}
