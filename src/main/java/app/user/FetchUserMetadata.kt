/*
 * Fetches a user's metadata items from the repository's API and converts the response with
 * toResultWithDefaults.
 */
package app.user

import app.review.toResultWithDefaults
import com.gardarel.repositories.network.user.UserRepository

suspend fun fetchUserMetadata(repository: UserRepository, userId: Int) =
    repository.api.getUserMetadata(userId).toResultWithDefaults()
