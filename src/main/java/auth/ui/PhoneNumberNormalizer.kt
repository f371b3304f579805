package auth.ui

import com.gardarel.authentication.authprovider.AuthProviderViewModel
import e80.s_2
import e80.v_2

class PhoneNumberNormalizer(private val viewModel: AuthProviderViewModel) : (String) -> Unit {
    override fun invoke(rawNumber: String) {
        viewModel.enteredNumber.l(rawNumber.filter { it.isDigit() }.let { digits ->
            if (digits.length == 11 && s_2.S(digits, '1')) {
                digits.substring(1) // Remove leading 1
            } else {
                v_2.n0(10, digits)
            }
        })
    }
}
