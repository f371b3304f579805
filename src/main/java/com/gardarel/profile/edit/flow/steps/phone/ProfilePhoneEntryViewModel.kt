/*
 * Backs the screen where a user enters a phone number to receive a verification code.
 * sendVerificationCode runs on the IO dispatcher and asks AuthRepository to send a code to
 * phoneNumber. It reports the outcome through LiveData posted from the background thread.
 */
package com.gardarel.profile.edit.flow.steps.phone

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.gardarel.repositories.Failure
import com.gardarel.repositories.Loading
import com.gardarel.repositories.Resource
import com.gardarel.repositories.Success
import com.gardarel.repositories.network.auth.AuthRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.withContext

@HiltViewModel
class ProfilePhoneEntryViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val authRepository: AuthRepository,
) : BaseViewModel(context) {

    val phoneNumber = MutableLiveData<String>(null)
    val savedPhone = MutableLiveData<String>(null)
    val isVerified = MutableLiveData<Boolean>(null)
    val done = MutableLiveData<Boolean>(null)

    val isSendComplete = MutableLiveData(false)

    suspend fun sendVerificationCode() = withContext(IO) {
        sendResult.postValue(Loading(false))
        isLoading.postValue(true)

        val resp = authRepository.sendVerificationCode(phoneNumber.value ?: "")

        // Only a Success whose data is verified counts as sent. Anything else becomes a Failure
        // carrying the repository's message, or else the generic error string.
        if (resp !is Success || !resp.data.verified)
            sendResult.postValue(
                Failure(
                    (resp as? Failure)?.message
                        ?: context.getString(R.string.generic_error_message),
                    true
                )
            )
        else {
            sendResult.postValue(Success(true))
            // Copies phoneNumber's value at this moment into savedPhone, so later edits to
            // phoneNumber don't change it.
            savedPhone.postValue(phoneNumber.value)
            isVerified.postValue(true)
            done.postValue(true)
        }

        isLoading.postValue(false)
        // Unlike done, this is posted on both outcomes. It marks that an attempt finished, not
        // that it succeeded.
        isSendComplete.postValue(true)
    }

    val sendResult = MutableLiveData<Resource<Boolean>>()
    val isLoading = MutableLiveData<Boolean>(false)
}
