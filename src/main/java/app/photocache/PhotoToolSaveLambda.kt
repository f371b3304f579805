/*
 * Uploads the file with the points model through the view model, choosing uploadAndReport when
 * saveAsCopy is set and uploadPicture otherwise.
 */
package app.photocache

import com.gardarel.listings.phototool.PhotoToolViewModel
import com.gardarel.models.PhotoShapePointsNetworkModel
import java.io.File

suspend fun PhotoToolSaveLambda(
    instance: PhotoToolViewModel,
    pointsModel: PhotoShapePointsNetworkModel,
    file: File,
) {
    if (instance.saveAsCopy) {
        instance.uploadAndReport(pointsModel, file)
    } else {
        instance.uploadPicture(pointsModel, file)
    }

    // postValue may be called off the main thread, unlike setting value.
    instance.overlayLoading.postValue(false)
}
