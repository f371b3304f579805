/*
 * Wraps a ProfileTabViewModel as a no-argument callback whose reflection metadata names
 * onYourPrivacyChoicesClicked with arity 0.
 */
package profile

import com.gardarel.profile.tab.ProfileTabViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to ProfileTabViewModel.onYourPrivacyChoicesClicked.
 */
class OnPrivacyChoicesClickedReference(
    viewModel: ProfileTabViewModel
) : FunctionReferenceImpl(
    0,
    viewModel,
    ProfileTabViewModel::class.java,
    "onYourPrivacyChoicesClicked",  // Kotlin function name
    "onYourPrivacyChoicesClicked()V",
    0
), () -> Unit {
    /**
     * boundReceiver is the view model passed to the constructor, so the cast holds; this opens
     * privacy choices.
     */
    override fun invoke() {
        (boundReceiver as ProfileTabViewModel).profileTabInterface.openPrivacyChoices()
    }
}
