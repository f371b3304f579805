/*
 * Returns a copy of a listing state with its photos and photo shapes replaced by the held values.
 */
package app.photos

import app.listing.repository.LQState
import com.gardarel.models.Photo
import com.gardarel.models.PhotoShape

class PhotoStateUpdater(val photos: List<Photo>, val photoShapes: Map<Int, PhotoShape>) :
  (LQState) -> LQState {

  override fun invoke(lqState: LQState): LQState {
    return lqState.copy(photos = photos, photoShapes = photoShapes)
  }
}
