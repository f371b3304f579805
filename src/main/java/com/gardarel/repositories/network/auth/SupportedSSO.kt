/*
 * Lists the sign-on providers as enum constants: Google and Facebook.
 */
package com.gardarel.repositories.network.auth

enum class SupportedSSO {
    Google,
    Facebook
}
