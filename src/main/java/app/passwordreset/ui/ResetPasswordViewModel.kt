/*
 * Holds the reset-password form state as LiveData: new and confirm password text, a ready flag, a
 * submitting flag and a derived error message. The error is a MediatorLiveData recomputed whenever
 * either text or the ready flag changes, while events carries ResetPasswordEvent values for the
 * fragment. Input and submit calls delegate to separate callable classes that write the mutable
 * fields directly.
 */
package app.passwordreset.ui

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import animation.hasMinLength8
import app.auth.AuthRepository
import app.session.AdvertisingIdFetcher
import com.gardarel.js.R
import com.gardarel.models.User
import livedata.SingleLiveEvent

class ResetPasswordViewModel(

    val authRepository: AuthRepository,
    val resetCode: String,
    val resources: Resources,
    val adIdProvider: AdvertisingIdFetcher
) : ViewModel() {
    
    val mutableNewPassword: MutableLiveData<String> = MutableLiveData<String>("")
    val newPassword: LiveData<String> = mutableNewPassword
    
    val events = SingleLiveEvent<ResetPasswordEvent>()
    
    val mutableIsReady = MutableLiveData(true)
    val isReady: LiveData<Boolean> = mutableIsReady
    
    val mutableConfirmPassword: MutableLiveData<String> = MutableLiveData<String>("")
    val confirmPassword: LiveData<String> = mutableConfirmPassword
    
    internal val mutablePasswordError: MediatorLiveData<String> = MediatorLiveData<String>()
    val passwordError: LiveData<String> = mutablePasswordError
    
    val mutableIsSubmitting: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)
    val isSubmitting: LiveData<Boolean> = mutableIsSubmitting
    
    init {
        // All three sources trigger the same recomputation; MediatorLiveData forwards their
        // changes only while passwordError has an active observer.
        mutablePasswordError.addSource(isReady) { updatePasswordError() }
        mutablePasswordError.addSource(newPassword) { updatePasswordError() }
        mutablePasswordError.addSource(confirmPassword) { updatePasswordError() }
    }
    
    private fun updatePasswordError() {

        val password = newPassword.value
        val confirm = confirmPassword.value
        val isValidPassword = hasMinLength8(password)
        val passwordsMatch = confirm == password
        
        // While isReady is true (its starting value, cleared by submit) the error stays empty;
        // afterwards a mismatch wins over length, so new "a" with confirm "b" shows the match
        // message, not the length one.
        mutablePasswordError.value = if (isReady.value == true || passwordsMatch && isValidPassword)
            ""
        else if (!passwordsMatch)
            resources.getString(R.string.confirm_password_should_match_new_password)
        else
            resources.getString(R.string.password_must_be_at_least_8_char)
    }
    
    
    /**
     * Each call builds a fresh handler object holding only this view model, so no state is kept
     * between calls.
     */
    fun newPasswordChanged(newValue: String) = NewPasswordChanged(this)(newValue)

    fun confirmPasswordChanged(newValue: String) = ConfirmPasswordChanged(this)(newValue)

    fun submitNewPassword() = SubmitNewPassword(this)()

    sealed class ResetPasswordEvent {
        data class ReportLoginCompleted(val user: User) : ResetPasswordEvent()
        data class ShowSuccessBanner(val message: String) : ResetPasswordEvent()
    }
}
