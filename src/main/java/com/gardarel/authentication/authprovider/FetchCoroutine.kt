package com.gardarel.authentication.authprovider

import app.review.Success

class FetchCoroutine(private val viewModel: AuthProviderViewModel){
        suspend fun fetch(){
            // A null entered number is sent as an empty string.
            val result = viewModel.authRepository.sendAuthOtp(viewModel.enteredNumber.value ?: "")
            viewModel.sendCodeResult.value = result
            // Navigates only on Success; other results are just published.
            if(result is Success){
                viewModel.navigationEvent.value = AuthProviderViewModel.NavigationEvent.GoToEnterOTPScreen(viewModel.enteredNumber.value ?: "")
            }
        }
    }
