package app.login.email

import android.os.Bundle
import com.gardarel.js.R

data class EmailLoginToResetPasswordAction(
    val prefillEmail: String
) : o6.g0_2 {
    private val actionId = R.id.action_emailLoginFragment_to_resetPasswordEntry

    override fun a(): Int {
        return actionId
    }

    override fun b(): Bundle {
        return Bundle().apply {
            // The bundle key must stay "prefillEmail", because a reader using any other key gets
            // no value.
            putString("prefillEmail", prefillEmail)
        }
    }

    override fun toString(): String {
        return "ActionEmailLoginFragmentToResetPasswordEntry(prefillEmail=$prefillEmail)"
    }
}
