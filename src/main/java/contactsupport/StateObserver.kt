/*
 * Calls checkIdentityVerification on the fragment's view model when it receives true; false is
 * ignored.
 */
package contactsupport

import com.gardarel.authentication.followup.AuthFollowUpFragment

public class StateObserver(private val fragment: AuthFollowUpFragment) :
    Function1<Boolean, Unit> {
    override fun invoke(state: Boolean) {
        if (state) {
            fragment.composeViewModel.value.checkIdentityVerification()
        }
    }
}
