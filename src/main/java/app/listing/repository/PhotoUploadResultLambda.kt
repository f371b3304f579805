/*
 * Builds a photo upload result from a signed-URL resource and an upload flag. The public access
 * URL and photo id come from the success data, and the flag is read when the lambda runs.
 */
package app.listing.repository

import app.review.Resource
import com.gardarel.repositories.network.ListingPhotoUploadResult
import com.gardarel.repositories.network.SignedPhotoUrlResponse
import kotlin.jvm.internal.Ref

/**
 * The argument must be a Resource.Success, or the cast throws ClassCastException.
 */
val PhotoUploadResultLambda: suspend (Resource<SignedPhotoUrlResponse>, uploaded: Ref.BooleanRef) -> ListingPhotoUploadResult = { signedUrlResult, uploaded ->
    signedUrlResult as Resource.Success
    ListingPhotoUploadResult(uploaded.element, signedUrlResult.data.publicAccessUrl, signedUrlResult.data.photoId)
}
