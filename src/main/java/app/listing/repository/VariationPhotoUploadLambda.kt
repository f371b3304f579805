/*
 * Builds a photo upload result for a variation photo from a signed-URL success. The uploaded flag
 * is always false, and the photo id comes from the nested photo.
 */
package app.listing.repository

import app.review.Resource
import com.gardarel.repositories.network.ListingPhotoUploadResult
import com.gardarel.repositories.network.SignedVariationPhotoUrlResponse

val VariationPhotoUploadLambda: suspend (Resource<SignedVariationPhotoUrlResponse>) -> ListingPhotoUploadResult = { signedUrlResult ->
    signedUrlResult as Resource.Success
    ListingPhotoUploadResult(false, signedUrlResult.data.publicAccessUrl, signedUrlResult.data.photo.photoId)
}
