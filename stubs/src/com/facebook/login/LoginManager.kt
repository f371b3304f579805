// Stand-in for the Facebook Login SDK's LoginManager and LoginResult (see com/facebook/FacebookSdk.kt): logging in
// asks Facebook's login screen for an account; logging out forgets the accounts that signed in.
package com.facebook.login

import android.content.Intent
import androidx.fragment.app.Fragment
import com.facebook.AccessToken
import com.facebook.LoginCallbacks

class LoginResult(val accessToken: AccessToken)

class LoginManager private constructor() {
    fun logIn(fragment: Fragment, permissions: Collection<String>) {
        @Suppress("DEPRECATION")
        fragment.startActivityForResult(
            Intent(LOGIN_ACTION).putExtra("permissions", permissions.toTypedArray()), LoginCallbacks.LOGIN_REQUEST_CODE)
    }

    fun logOut() = LoginCallbacks.profiles.clear()

    companion object {
        /** The intent that opens Facebook's login screen. */
        const val LOGIN_ACTION = "com.facebook.login.LOGIN"

        private val manager by lazy { LoginManager() }

        @JvmStatic
        fun getInstance() = manager
    }
}
