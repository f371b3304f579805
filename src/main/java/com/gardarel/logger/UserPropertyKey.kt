package com.gardarel.logger

/**
 * Keys for setUserProperty; each must pass the user property validator.
 */
object UserPropertyKey {
    /**
     * The user's Android advertising ID code.
     */
    const val AdId = "adid"
}
