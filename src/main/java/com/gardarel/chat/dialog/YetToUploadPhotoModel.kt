/*
 * Epoxy model for a photo the user picked whose upload has not finished. It shows the local file
 * as a faded thumbnail with a progress ring, a retry prompt, or both, depending on the item's
 * flags. bind loads the file through Coil into the thumbnail, sets visibility and alpha from the
 * flags, and wires the retry icon and the failure text to the item's retry action. Equality and
 * hashing include the item, so Epoxy's diffing sees a changed item as a changed model and rebinds
 * it.
 */
package com.gardarel.chat.dialog

import android.view.View
import android.view.ViewParent
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import android.widget.ImageView
import androidx.viewbinding.ViewBindings
import coil.imageLoader
import coil.request.ImageRequest
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textview.MaterialTextView
import com.gardarel.chat.dialog.ChatListItem.MessageItem
import com.gardarel.js.R
import cl.YetToUploadPhotoBinding
import ui.epoxy.BaseEpoxyHolder

class YetToUploadPhotoModel(
    val item: MessageItem.MyYetToUploadImageMessage,
) : EpoxyModelWithHolder<YetToUploadPhotoModel.YetToUploadPhotoHolder>() {
    
    override fun getDefaultLayout() = R.layout.yet_to_upload_photo_message_item

    /**
     * Always takes one span, whatever the total count, position or item count, so pending photos
     * can sit side by side in a multi-span grid.
     */
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int = 1

    override fun createNewHolder(parent: ViewParent) = YetToUploadPhotoHolder()

    override fun bind(holder: YetToUploadPhotoHolder) {
        holder.view.resources

        holder.views.apply {
            val file = item.file
            // The request is queued on the context's shared Coil loader and delivered straight
            // into imgThumb. Each rebind queues a fresh request for the current file.
            val imageLoader = imgThumb.context.imageLoader
            val requestBuilder = ImageRequest.Builder(imgThumb.context)
            requestBuilder.data(file)
            requestBuilder.target(imgThumb)
            imageLoader.enqueue(requestBuilder.build())
            // The progress ring and the retry prompt use separate flags, so both or neither can
            // show if the item sets them that way.
            loadingView.visibility = if (item.showProgressRing) View.VISIBLE else View.GONE
            retryIcon.visibility = if (item.showRetryButton) View.VISIBLE else View.GONE
            tvUploadFailureAck.visibility = if (item.showRetryButton) View.VISIBLE else View.GONE
            // While the upload is in progress the thumbnail is drawn at half opacity. Otherwise,
            // for example after a failure, it drops to 0.35.
            imgThumb.alpha = if (item.showProgressRing) 0.5f else 0.35f
            // The icon and the failure text both retry with the same bitmap and file the item
            // already holds.
            retryIcon.setOnClickListener { item.retryClickAction(item.tempBitmap, item.file) }
            tvUploadFailureAck.setOnClickListener { item.retryClickAction(item.tempBitmap, item.file) }
        }
    }

    /**
     * The class must match exactly, so subclasses never compare equal. super.equals checks the
     * base model state before the items are compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (YetToUploadPhotoModel::class.java != other?.javaClass) return false
        if (!super.equals(other)) return false
        other as YetToUploadPhotoModel
        if (item != other.item) return false
        return true
    }

    /**
     * Mixes the base hash with the item's hash using the usual 31 multiplier. It covers the same
     * two parts that equals compares.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + item.hashCode()
        return result
    }

    /**
     * Declared nested, unlike the message holders, so it holds no reference to a model instance.
     */
    class YetToUploadPhotoHolder : BaseEpoxyHolder() {
        // Fails with the name of the first required view that is missing.
        val views: YetToUploadPhotoBinding by lazy {
            val view = this.view
            val layout = view as ConstraintLayout
            // Six views are looked up in order, and missingId names the first one absent. The
            // guideline and the delete icon must exist, but they are not kept in the binding.
            var missingId = R.id.guidelineStart
            if (ViewBindings.findChildViewById<Guideline>(view, R.id.guidelineStart) != null) {
                missingId = R.id.imgDelete
                if (ViewBindings.findChildViewById<ImageView>(view, R.id.imgDelete) != null) {
                    missingId = R.id.imgThumb
                    val imgThumb = ViewBindings.findChildViewById<ShapeableImageView>(view, R.id.imgThumb)
                    if (imgThumb != null) {
                        missingId = R.id.loadingView
                        val loadingView = ViewBindings.findChildViewById<CircularProgressIndicator>(view, R.id.loadingView)
                        if (loadingView != null) {
                            missingId = R.id.retryIcon
                            val retryIcon = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.retryIcon)
                            if (retryIcon != null) {
                                missingId = R.id.tvUploadFailureAck
                                val tvUploadFailureAck =
                                    ViewBindings.findChildViewById<MaterialTextView>(view, R.id.tvUploadFailureAck)
                                if (tvUploadFailureAck != null) {
                                    return@lazy YetToUploadPhotoBinding(
                                        layout,
                                        imgThumb,
                                        loadingView,
                                        retryIcon,
                                        tvUploadFailureAck,
                                    )
                                }
                            }
                        }
                    }
                }
            }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }
}
