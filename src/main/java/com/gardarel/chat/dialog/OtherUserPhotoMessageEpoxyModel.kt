/*
 * Shows a photo sent by another user in the chat list, loading its URL into the thumbnail with
 * Coil and showing a progress ring while the load runs. The holder keeps an attempt counter and a
 * main-thread handler that last across binds. Each bind clears any pending retry, resets the
 * counter and starts a fresh load. When a load fails with an error message containing "403", the
 * holder reloads the same URL after one second, for at most three loads in all.
 */
package com.gardarel.chat.dialog

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewParent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import coil.imageLoader
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.gardarel.js.R
import cl.OtherUserPhotoMessageBinding
import ui.epoxy.BaseEpoxyHolder

class OtherUserPhotoMessageEpoxyModel(
    val item: ChatListItem.MessageItem.OtherUserPhotoMessage
) : EpoxyModelWithHolder<OtherUserPhotoMessageEpoxyModel.OtherUserPhotoMessageHolder>() {

    override fun getDefaultLayout(): Int = R.layout.other_user_photo_message_item

    // Each photo message takes a single span
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int = 1

    override fun createNewHolder(parent: ViewParent): OtherUserPhotoMessageHolder {
        return OtherUserPhotoMessageHolder()
    }

    override fun bind(holder: OtherUserPhotoMessageHolder) {
        val res = holder.view.resources

        val url = item.photoUrl
        holder.apply {
            // Drops any delayed retry left from an earlier bind, so a recycled holder never
            // reloads a previous item's URL into this view.
            retryHandler.removeCallbacksAndMessages(null)
            // Restarts the retry budget for the new URL.
            attempts = 1
            loadImage(url)
            binding.imgThumb.setOnClickListener { }
        }
    }

    /**
     * Two models are equal only when Epoxy's base fields and the item both match, so Epoxy rebinds
     * the row when the item data changes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as OtherUserPhotoMessageEpoxyModel

        if (item != other.item) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + item.hashCode()
        return result
    }

    class OtherUserPhotoMessageHolder : BaseEpoxyHolder() {
        // Binds the item views, failing with the resource name of the first missing one
        val binding: OtherUserPhotoMessageBinding by lazy {
            // missingId follows each lookup, so the exception names the first view not found. For
            // example, if backgroundView exists but guidelineStart does not, the message names
            // guidelineStart.
            view.run {
                var missingId = R.id.backgroundView
                if (ViewBindings.findChildViewById<View>(this, R.id.backgroundView) != null) {
                    // The root must be a ConstraintLayout, or this cast throws a
                    // ClassCastException.
                    val root = this as ConstraintLayout
                    missingId = R.id.guidelineStart
                    if (ViewBindings.findChildViewById<Guideline>(this, R.id.guidelineStart) != null) {
                        missingId = R.id.imgThumb
                        val imgThumb = ViewBindings.findChildViewById<ShapeableImageView>(this, R.id.imgThumb)
                        if (imgThumb != null) {
                            missingId = R.id.progressRing
                            val progressRing =
                                ViewBindings.findChildViewById<CircularProgressIndicator>(this, R.id.progressRing)
                            if (progressRing != null) {
                                return@lazy OtherUserPhotoMessageBinding(root, imgThumb, progressRing)
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
            }
        }

        /**
         * Counts the loads for the current bind. It starts at 1 and rises before each retry, so
         * the check below allows retries only while it is 1 or 2.
         */
        var attempts: Int = 1

        /**
         * Bound to the main looper, so delayed retries run on the UI thread where the ImageView is
         * touched.
         */
        val retryHandler = Handler(Looper.getMainLooper())

        fun loadImage(url: String) {
            binding.imgThumb.let { view ->
                val loader = view.context.imageLoader
                val request = ImageRequest.Builder(view.context)
                    .data(url)
                    .target(view)
                    .listener(object : ImageRequest.Listener {
                        override fun onStart(request: ImageRequest) {
                            binding.progressRing.visibility = View.VISIBLE
                        }

                        override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                            binding.progressRing.visibility = View.GONE
                        }

                        override fun onCancel(request: ImageRequest) {

                        }

                        // Example: the first load fails with "403" while attempts is 1, so a retry
                        // is posted and attempts becomes 2. The third failure sees attempts equal
                        // to 3 and hides the ring.
                        override fun onError(request: ImageRequest, result: ErrorResult) {
                            if (attempts < 3) {
                                // A null message becomes empty, which never contains "403", so the
                                // failure is treated as final.
                                val errorMessage = result.throwable.localizedMessage ?: ""
                                if (errorMessage.contains("403")) {
                                    // reload photo url
                                    retryHandler.postDelayed({
                                        attempts++
                                        loadImage(url)
                                    }, 1_000L)
                                    // Returning here leaves the progress ring visible during the
                                    // one-second wait.
                                    return
                                }
                            }

                            binding.progressRing.visibility = View.GONE
                        }
                    }).build()
                loader.enqueue(request)
            }
        }
    }
}
