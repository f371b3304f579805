/*
 * Names the external review sources, each with the paramValue string that
 * ExternalReviewUrlResponse matches against its type.
 */
package com.gardarel.repositories.network.review

enum class ExternalReviewType(val paramValue: String) {
    YELP("yelp"),
    SITE_JABBER("site_jabber"),
    TRUST_PILOT("trust_pilot"),
    BBB("bbb"),
    GOOGLE_NEAR_BY("google_nearby"),
    GOOGLE_ACTUAL("google_actual"),
    UNKNOWN("unknown")
}
