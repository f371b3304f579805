/*
 * Combines a signed photo URL response with a shared boolean flag into a ListingPhotoUploadResult,
 * reading the flag at call time so earlier writes to it are reflected.
 */
package app.reservation.repository

import app.review.Resource
import app.review.Success
import com.gardarel.repositories.network.ListingPhotoUploadResult
import com.gardarel.repositories.network.SignedPhotoUrlResponse
import kotlin.jvm.internal.Ref

class PhotoUploadResultLambda(
    private val response: Resource<SignedPhotoUrlResponse>,
    private val flagRef: Ref.BooleanRef
) {
    suspend operator fun invoke(): ListingPhotoUploadResult {
        // Precondition: response must be a Success, because any other Resource makes this cast
        // throw.
        val data = (response as Success).data
        return ListingPhotoUploadResult(
            success = flagRef.element,
            url = data.url,
            photoId = data.photoId
        )
    }
}
