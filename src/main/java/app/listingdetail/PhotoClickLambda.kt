/*
 * Forwards a tapped photo to the given selection callback unchanged.
 */
package app.listingdetail

import com.gardarel.models.Photo

internal class PhotoClickLambda(val onPhotoSelected: (Photo) -> Unit) : (Photo) -> Unit {
    override fun invoke(photo: Photo) {
       onPhotoSelected.invoke(photo)
    }
}
