/*
 * Builds ResetPasswordViewModel from dependencies read off the fragment, taking the reset code
 * from the fragment's legacy view model.
 */
package app.passwordreset.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gardarel.authentication.passwordreset.ResetPasswordFragment

class ResetPasswordViewModelFactory(private val fragment: ResetPasswordFragment) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(aClass: Class<T>): T {
        val authRepository = fragment.authRepository
        val resources = fragment.resources
        val adIdProvider = fragment.adIdProvider
        val resetCode = fragment.legacyViewModel.value.resetCode
        
        // aClass is not consulted; whatever type is requested, a ResetPasswordViewModel is
        // returned under an unchecked cast.
        return ResetPasswordViewModel(authRepository, resetCode, resources, adIdProvider) as T
    }
}
