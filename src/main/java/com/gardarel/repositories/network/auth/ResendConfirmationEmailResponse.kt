package com.gardarel.repositories.network.auth

import com.squareup.moshi.JsonClass

/** What POST /auth/resend_email_confirmation answers: the server's message. */
@JsonClass(generateAdapter = true)
data class ResendConfirmationEmailResponse(val message: String)
