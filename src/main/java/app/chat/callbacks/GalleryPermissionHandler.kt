package app.chat.callbacks

import animation.PickerHelper
import com.gardarel.chat.dialog.ChatDialogFragment
import com.github.dhaval2404.imagepicker.ImagePicker
import com.github.dhaval2404.imagepicker.constant.ImageProvider

class GalleryPermissionHandler : ((Boolean) -> Unit) {
    constructor(fragment: ChatDialogFragment) {
        this.fragment = fragment
    }

    override fun invoke(granted: Boolean) {
        // Same settings as CameraPermissionHandler apart from the source; keep the size and mime types in step
        // between the two.
        ImagePicker.with(fragment)
            .provider(ImageProvider.GALLERY)
            .maxResultSize(1024, 1392)
            .galleryMimeTypes(PickerHelper.IMAGE_MIME_TYPES)
            .start()
    }

    val fragment: ChatDialogFragment
}
