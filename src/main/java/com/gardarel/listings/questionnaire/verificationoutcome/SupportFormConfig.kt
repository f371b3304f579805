package com.gardarel.listings.questionnaire.verificationoutcome

import com.gardarel.models.User

/** What the verification contact form is prefilled with: who asks, when a user is loaded. */
class SupportFormConfig(private val user: User?) {
    val queryParams: List<Pair<String, String>>
        get() = user?.let { listOfNotNull("name" to it.formatName(false), it.email?.let { email -> "email" to email }) }.orEmpty()
}
