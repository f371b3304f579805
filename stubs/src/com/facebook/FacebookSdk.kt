// Stand-in for the Facebook Login SDK's sign-in, which can't be had here (Facebook's login screen and its Graph
// API): the members the app calls. Facebook's login screen is the activity that the login intent asks for; its
// answer carries the Facebook account the user chose (extras "email", "first_name", "last_name"), and the access
// token that the app sends on names that account ("facebook:" and its email). The Graph API's /me answers
// with the fields that the account has.
package com.facebook

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.facebook.login.LoginResult
import org.json.JSONObject

class AccessToken(val token: String)

open class FacebookException(message: String?) : RuntimeException(message)

interface FacebookCallback<RESULT> {
    fun onSuccess(result: RESULT)
    fun onCancel()
    fun onError(error: FacebookException)
}

interface CallbackManager {
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean

    object Factory {
        @JvmStatic
        fun create(): CallbackManager = LoginCallbacks()
    }
}

/** Hands the login screen's answer to the callback registered for it. */
internal class LoginCallbacks : CallbackManager {
    var callback: FacebookCallback<LoginResult>? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        if (requestCode != LOGIN_REQUEST_CODE) return false
        val email = data?.getStringExtra("email")
        if (resultCode != Activity.RESULT_OK || email == null) {
            callback?.onCancel()
        } else {
            val token = "facebook:$email"
            profiles[token] = JSONObject().put("id", token).put("email", email)
                .put("first_name", data.getStringExtra("first_name")).put("last_name", data.getStringExtra("last_name"))
            callback?.onSuccess(LoginResult(AccessToken(token)))
        }
        return true
    }

    companion object {
        /** The request code that Facebook's login screen is started for. */
        const val LOGIN_REQUEST_CODE = 0xface

        /** The accounts that signed in, by their access token, as the Graph API knows them. */
        val profiles = HashMap<String, JSONObject>()
    }
}

class GraphResponse

class GraphRequest private constructor(private val accessToken: AccessToken?, private val callback: GraphJSONObjectCallback?) {
    var parameters: Bundle = Bundle()

    fun interface GraphJSONObjectCallback {
        fun onCompleted(obj: JSONObject?, response: GraphResponse?)
    }

    /** Answers on the main thread with the requested fields of the token's account, or null for an unknown token. */
    fun executeAsync() {
        val fields = parameters.getString("fields").orEmpty().split(",").map { it.trim() }
        val profile = LoginCallbacks.profiles[accessToken?.token]?.let { account ->
            JSONObject().apply { fields.filter(account::has).forEach { put(it, account.get(it)) } }
        }
        Handler(Looper.getMainLooper()).post { callback?.onCompleted(profile, GraphResponse()) }
    }

    companion object {
        @JvmStatic
        fun newMeRequest(accessToken: AccessToken?, callback: GraphJSONObjectCallback?) = GraphRequest(accessToken, callback)
    }
}
