package app.chat.callbacks

import animation.PickerHelper
import com.gardarel.chat.dialog.ChatDialogFragment
import ra.b_2
import sa.a_2

class CameraPermissionHandler : ((Boolean) -> Unit) {
    constructor(fragment: ChatDialogFragment) {
        this.fragment = fragment
    }

    override fun invoke(granted: Boolean) {
        // Same settings as GalleryPermissionHandler apart from the source; keep g, h and c in step
        // between the two.
        b_2(fragment).apply {
            b = a_2.CAMERA
            g = 1024
            h = 1392
            c = PickerHelper.IMAGE_MIME_TYPES
        }.b()
    }

    val fragment: ChatDialogFragment
}
