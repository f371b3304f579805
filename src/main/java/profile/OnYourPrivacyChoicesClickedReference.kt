/*
 * No-argument callback bound to a ProfileTabViewModel, with reflection metadata for
 * onYourPrivacyChoicesClicked taking no parameters.
 */
package profile

import com.gardarel.profile.tab.ProfileTabViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to ProfileTabViewModel.onYourPrivacyChoicesClicked.
 */
class OnYourPrivacyChoicesClickedReference(
    viewModel: ProfileTabViewModel
) : FunctionReferenceImpl(
    0,
    viewModel,
    ProfileTabViewModel::class.java,
    "onYourPrivacyChoicesClicked",
    "onYourPrivacyChoicesClicked()V",
    0
), () -> Unit {
    /**
     * Casts the bound receiver back to the view model and asks its profileTabInterface to open
     * privacy choices.
     */
    override fun invoke() {
        (boundReceiver as ProfileTabViewModel).profileTabInterface.openPrivacyChoices()
    }
}
