/*
 * Asks the check endpoint whether a key is do-not-share and turns the HTTP answer into a Resource;
 * codes other than success or 403 become an error.
 */
package app.donotshare

import app.review.ErrorResource
import app.review.Resource
import app.review.Success
import app.review.UserPreferences

class DoNotShareChecker(
    val api: DoNotShareApi,
    val overrideProvider: UserPreferences
) {

    suspend fun checkDoNotShare(phrase: String): Resource<Boolean> {
        // Logged-in users are checked by user id, others by the given phrase.
        val id = if (overrideProvider.isLoggedIn()) overrideProvider.getUserId().toString() else phrase

        val response = api.checkDoNotShare(id)

        // A 403 answer marks the key as do-not-share
        return when {
            response.isSuccessful -> Success(false)
            response.code() == 403 -> Success(true)
            else -> ErrorResource("Unexpected result")
        }
    }
}
