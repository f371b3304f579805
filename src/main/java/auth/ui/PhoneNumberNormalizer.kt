/*
 * Reduces a typed phone number to its digits and stores at most ten of them in the view model's
 * enteredNumber.
 */
package auth.ui

import com.gardarel.authentication.authprovider.AuthProviderViewModel

class PhoneNumberNormalizer(private val viewModel: AuthProviderViewModel) : (String) -> Unit {
    override fun invoke(rawNumber: String) {
        viewModel.enteredNumber.value = (rawNumber.filter { it.isDigit() }.let { digits ->
            if (digits.length == 11 && digits.startsWith('1')) {
                digits.substring(1) // Remove leading 1
            } else {
                digits.take(10)
            }
        })
    }
}
