/*
 * Returns a copy of the given state with only its photos replaced by the stored list, even when
 * that list is null.
 */
package app.photos

import app.listing.repository.LQState
import com.gardarel.models.Photo

class UpdateLqStateLambda (private val photos: List<Photo>?):
    (LQState) -> LQState {
    override fun invoke(lqState: LQState): LQState {
        return lqState.copy(
            photos = photos
        )
    }
}
