// Stand-in for the Facebook Login SDK's LoginButton (see com/facebook/FacebookSdk.kt): a button that, when
// clicked, asks Facebook's login screen for an account with its permissions, from its fragment.
package com.facebook.login.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.LoginCallbacks
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult

class LoginButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatButton(context, attrs) {
    private var permissions = listOf<String>()
    private var fragment: Fragment? = null

    init {
        setOnClickListener { fragment?.let { LoginManager.getInstance().logIn(it, permissions) } }
    }

    fun setPermissions(vararg permissions: String) {
        this.permissions = permissions.toList()
    }

    fun setFragment(fragment: Fragment) {
        this.fragment = fragment
    }

    fun registerCallback(callbackManager: CallbackManager, callback: FacebookCallback<LoginResult>) {
        (callbackManager as LoginCallbacks).callback = callback
    }
}
