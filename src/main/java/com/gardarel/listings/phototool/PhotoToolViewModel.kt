/*
 * Backs a photo-editing screen. On creation it looks up a cached Base64 copy of the listing photo
 * and, when allowed, emits an action that hands the image and its serialized shape to the tool.
 * Screen state follows the overlayLoading flag, and one-off outcomes such as toasts,
 * initialization and finish-with-result go out through actions. One upload path sends a variation
 * built from the cached image plus a coordinates file; the other updates the photo's shape and
 * then uploads the given file. encodedPhoto must be filled before publishInitializeState or
 * uploadAndReport can produce anything useful.
 */
package com.gardarel.listings.phototool

import app.analytics.Logger
import android.content.res.Resources
import android.util.Base64
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.gardarel.models.Photo
import com.gardarel.models.PhotoShape
import com.gardarel.models.PhotoShapePointsNetworkModel
import com.gardarel.repositories.network.listing.ListingRepository
import com.squareup.moshi.Moshi
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.launch
import app.links.UrlBuilder
import livedata.SingleLiveEvent
import app.photocache.ImageCache
import app.review.Success
import app.photocache.PhotoToolSaveLambda

class PhotoToolViewModel(
    private val listingId: Int?,
    val originalPhoto: Photo,
    private val photoShape: PhotoShape?,
    val saveAsCopy: Boolean,
    resources: Resources,
    val logger: Logger,
    urlBuilder: UrlBuilder,
    private val listingRepository: ListingRepository,
    val moshi: Moshi,
    val tempFileStore: ImageCache,
) : ViewModel() {
    /**
     * Base64 image data with no data-URI prefix; it stays null until the cache lookup in init
     * succeeds.
     */
    internal var encodedPhoto: String? = null
    /**
     * publishInitializeState emits nothing while this stays false.
     */
    var isDirty = false
    private val highlightToolUrl: String = urlBuilder.buildUrl("/embed/highlightTool", urlBuilder.defaultParams)
    /**
     * publishInitializeState prepends this so encodedPhoto becomes a data URI.
     */
    private val jpegPrefix = "data:image/jpeg;base64,"
    val pngPrefix = "data:image/png;base64,"
    val actions = SingleLiveEvent<PhotoToolAction>()
    val overlayLoading = MutableLiveData(false)
    val screenState = MediatorLiveData<ScreenState>()

    data class ScreenState(
        val showOverlayLoading: Boolean,
    )

    /**
     * A non-null state is set first, so observers see showOverlayLoading false before
     * overlayLoading emits anything.
     */
    init {
        screenState.value =
            ScreenState(
                showOverlayLoading = false,
            )
        // Reads overlayLoading.value instead of the lambda argument, and a null value maps to
        // false.
        screenState.addSource(
            overlayLoading,
        ) { loading ->
            screenState.value =
                ScreenState(
                    showOverlayLoading = overlayLoading.value ?: false,
                )
        }
        // viewModelScope runs on the main dispatcher, so actions.value can be assigned directly
        // below.
        viewModelScope.launch {
            val photo = originalPhoto
            // Pick the first https URL of the photo.
            val url = listOf(
                photo.fullPublicOriginalUncompressedUrl ?: photo.mOriginalUncompressedUrl ?: photo.uncompressedUrl,
                photo.displayUrl,
            ).firstOrNull { candidate ->
                candidate != null && candidate.startsWith("https://")
            } ?: ""
            val cachedFile = tempFileStore.getCachedPage(url)
            // Only a cache hit leads to publishInitializeState; a miss just shows a toast.
            if (cachedFile != null) {
                encodedPhoto = cachedFile
                publishInitializeState()
            } else {
                actions.value =
                    PhotoToolAction.ToastMessage(
                        message = "Unable to load image",
                    )
            }
        }
    }

    /**
     * Writes the loaded photo to a temp file and uploads it together with the given file and shape.
     */
    suspend fun uploadAndReport(
        shape: PhotoShapePointsNetworkModel,
        file: File,
    ) {
        // NO_WRAP expects data with no line breaks. A null encodedPhoto decodes the empty string
        // to zero bytes.
        val byteData = Base64.decode(encodedPhoto ?: "", Base64.NO_WRAP)
        // The temp file goes in the cache directory of the image cache's context. The block
        // returns the file on success and null if opening or writing throws.
        val tempFile =
            File.createTempFile("spacetrace", ".jpeg", tempFileStore.context.cacheDir)
                .let { created ->
                    var bos: BufferedOutputStream? = null
                    try {
                        val fos = FileOutputStream(created)
                        bos = BufferedOutputStream(fos)
                        bos.write(byteData)
                        created
                    } catch (e: FileNotFoundException) {
                        e.printStackTrace()
                        null
                    } catch (e: IOException) {
                        e.printStackTrace()
                        null
                    } finally {
                        // Closing the buffered stream flushes the written bytes. bos stays null if
                        // FileOutputStream failed, and then the close is skipped.
                        if (bos != null) {
                            try {
                                bos.close()
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
        val tempFileMaybe = tempFile
        if (tempFileMaybe != null) {
            // The temp image is sent as the file and the caller's file as the coordinates.
            val response = listingRepository.uploadVariationPhoto(
                photo = originalPhoto,
                file = tempFileMaybe,
                coordinates = file,
                photoShape = shape,
            )
            // Every non-Success result gives the same toast; on Success the smart cast exposes
            // data.
            if (response !is Success) {
                actions.postValue(
                    PhotoToolAction.ToastMessage(
                        message = "Unable to upload image",
                    ),
                )
            } else {
                val updatedPhoto = response.data
                // Uses postValue because suspend callers may not be on the main thread. The
                // result's shape is rebuilt locally from shape.shapePoints.value and is null when
                // that value is null.
                actions.postValue(
                    PhotoToolAction.SetResultAndGoBack(
                        updatedPhoto = updatedPhoto,
                        saveAsCopy = saveAsCopy,
                        listingId = listingId,
                        originalPhoto = originalPhoto,
                        shape = shape?.shapePoints?.value?.let { shapePoints ->
                            PhotoShape(
                                listingId = listingId,
                                photoId = originalPhoto.photoId,
                                photoShapePoints = shapePoints,
                            )
                        },
                        filePath = file.absolutePath,
                    ),
                )
            }
        } else {
            actions.postValue(
                PhotoToolAction.ToastMessage(
                    message = "Unable to upload image",
                ),
            )
        }
    }

    /**
     * Updates the photo's shape, then uploads the file as the photo's picture.
     */
    suspend fun uploadPicture(
        shape: PhotoShapePointsNetworkModel,
        file: File,
    ) {
        // The shape update is sent before the listingId check, so it goes out even when the upload
        // is then abandoned.
        val shapeResponse =
            listingRepository.updatePhotoShape(listingId, originalPhoto.photoId, shape)
        val listingId = listingId
        if (listingId == null) {
            actions.postValue(
                PhotoToolAction.ToastMessage(
                    message = "Unable to upload image because listing id is missing",
                ),
            )
            return
        }
        // Uploads the caller's file under the fixed label "mypicture".
        val photoShapeResponse =
            listingRepository.uploadPhoto(
                listingId,
                originalPhoto.photoId,
                file,
                "mypicture",
            )
        // Both calls must succeed. If either fails, one toast is posted, even though the other
        // change may already be stored.
        if (shapeResponse is Success && photoShapeResponse is Success) {
            val updatedPhoto = photoShapeResponse.data
            // Unlike uploadAndReport, the shape here comes from the server response.
            val updatedModel = shapeResponse.data.shape
            actions.postValue(
                PhotoToolAction.SetResultAndGoBack(
                    updatedPhoto = updatedPhoto,
                    saveAsCopy = saveAsCopy,
                    listingId = listingId,
                    originalPhoto = originalPhoto,
                    shape = updatedModel,
                    filePath = file.absolutePath,
                ),
            )
        } else {
            actions.postValue(
                PhotoToolAction.ToastMessage(
                    message = "Unable to upload image",
                ),
            )
        }
    }

    fun getHighlightToolUrl() = highlightToolUrl

    /**
     * The !! throws NullPointerException when shape is null, so callers must pass a non-null
     * shape.
     */
    suspend fun savePhotoShape(shape: PhotoShapePointsNetworkModel?, file: File) = PhotoToolSaveLambda(this, shape!!, file)

    /**
     * Called after the cache hit in init. It returns quietly if nothing has been loaded yet.
     */
    fun publishInitializeState() {
        val encodedPhoto = encodedPhoto ?: return
        if (isDirty) {
            val photoShape =
                photoShape?.let { photoShape ->
                    val moshi = Moshi.Builder().build()
                    val instanceAdapter = moshi.adapter(PhotoShape::class.java)

                    instanceAdapter.toJson(photoShape)
                }
            // Uses setValue, so this must run on the main thread.
            actions.value =
                PhotoToolAction.InitializePhotoTool(
                    encodedPhoto = "$jpegPrefix$encodedPhoto",
                    photoShapeJson = photoShape,
                )
        }
    }

    /**
     * Sealed, so code that observes actions can match all five cases exhaustively.
     */
    sealed class PhotoToolAction {
        /**
         * Equality and hash depend only on url; toString prints fixed text without the URL.
         */
        class LoadMapPage(val url: String) : PhotoToolAction() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is LoadMapPage) return false
                if (url != other.url) return false

                return true
            }

            override fun hashCode(): Int {
                return url.hashCode()
            }

            override fun toString(): String {
                return "LoadMapPage(url=null)"
            }
        }

        /**
         * Carries what the previous screen needs to apply the edit, including whether to keep it
         * as a copy.
         */
        data class SetResultAndGoBack(
            val listingId: Int?,
            val originalPhoto: Photo,
            val updatedPhoto: Photo,
            val saveAsCopy: Boolean,
            val shape: PhotoShape?,
            val filePath: String,
        ) : PhotoToolAction()

        data class ToastMessage(val message: String) : PhotoToolAction()

        data class InitializePhotoTool(
            val encodedPhoto: String,
            val photoShapeJson: String?,
        ) : PhotoToolAction()

        /**
         * Action with no payload.
         */
        object Idle : PhotoToolAction()
    }
}
