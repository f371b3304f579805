/*
 * Two modes for the auth provider screen: login and sign-up.
 */
package com.gardarel.authentication.authprovider

import androidx.annotation.Keep

@Keep
enum class AuthProviderScreenMode {
    LOGIN_MODE, SIGNUP_MODE
}
