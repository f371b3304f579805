/*
 * Sends an OTP to the view model's entered number and stores the result in sendCodeResult. Only on
 * Success does it emit a navigation event to the OTP entry screen.
 */
package com.gardarel.authentication.authprovider

import app.review.Success

class FetchCoroutine(private val viewModel: AuthProviderViewModel){
        suspend fun fetch(){
            // A null number becomes an empty string, which is still sent.
            val number = viewModel.enteredNumber.value ?: ""
            val result = viewModel.authRepository.sendAuthOtp(number)
            viewModel.sendCodeResult.value = result
            if(result is Success){
                viewModel.navigationEvent.value = AuthProviderViewModel.NavigationEvent.GoToEnterOTPScreen(number)
            }
        }
    }
