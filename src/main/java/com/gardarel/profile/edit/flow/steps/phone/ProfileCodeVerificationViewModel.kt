/*
 * Backs the screen where a user enters a received verification code. verifyCode runs on the IO
 * dispatcher and checks the code through AuthRepository. Only when the result is a verified
 * Success does it have UserRepository update the phone number. Progress and outcome are posted to
 * LiveData from the background thread.
 */
package com.gardarel.profile.edit.flow.steps.phone

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.gardarel.repositories.Failure
import com.gardarel.repositories.Loading
import com.gardarel.repositories.Resource
import com.gardarel.repositories.Success
import com.gardarel.repositories.network.auth.AuthRepository
import com.gardarel.repositories.network.user.UserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.withContext

@HiltViewModel
class ProfileCodeVerificationViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val authRepository: AuthRepository,
    private val userRepository: UserRepository,
) : BaseViewModel(context) {

    val phoneNumber = MutableLiveData<String>(null)
    val code = MutableLiveData<String>(null)
    val isVerified = MutableLiveData<Boolean>(null)
    val done = MutableLiveData<Boolean>(null)

    val codeVerified = MutableLiveData<Boolean>(null)

    /**
     * isLoading is true for the whole request, across both branches. verifyCodeResult starts as
     * Loading and ends as either Failure or Success(true).
     */
    suspend fun verifyCode() = withContext(IO) {
        verifyCodeResult.postValue(Loading(false))
        isLoading.postValue(true)

        // A null code is sent as an empty string rather than skipping the call.
        val resp = authRepository.verifyCode(code.value ?: "")

        // A Success whose data is not verified also counts as a failure. Only a Failure response
        // supplies its own message; any other case uses the generic error string.
        if (resp !is Success || !resp.data.verified)
            verifyCodeResult.postValue(
                Failure(
                    (resp as? Failure)?.message
                        ?: context.getString(R.string.generic_error_message),
                    true
                )
            )
        else {
            // updatePhoneNumber is awaited before Success is posted, so observers see success only
            // after that call has returned.
            codeVerified.postValue(true)
            userRepository.updatePhoneNumber()
            verifyCodeResult.postValue(Success(true))
            isVerified.postValue(true)
            done.postValue(true)
        }
        isLoading.postValue(false)
    }

    val verifyCodeResult = MutableLiveData<Resource<Boolean?>>()
    val isLoading = MutableLiveData<Boolean>(false)
}
