/*
 * Exposes the Facebook LoginManager singleton through an injectable class.
 */
package com.gardarel.authentication.session

import com.facebook.login.LoginManager
import javax.inject.Inject

class FacebookLoginManagerProvider @Inject constructor() {
    fun getLoginManager(): LoginManager = LoginManager.getInstance()
}
