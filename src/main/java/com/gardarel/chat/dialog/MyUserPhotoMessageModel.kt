/*
 * An Epoxy model that binds one of the user's own photo messages, loading the photo into the
 * thumbnail with Coil and showing a progress ring while the request runs. Each bind resets the
 * holder's retry counter to 1 and clears pending retries on its main-thread handler before
 * starting a new load. A failed load whose error message contains "403" posts a PhotoUrlRunnable
 * for the same holder and URL after one second while retryCount is below 3. Otherwise the ring is
 * hidden. Equality and hash code include the photo item.
 */
package com.gardarel.chat.dialog

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewParent
import coil.Coil
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.airbnb.epoxy.EpoxyModelWithHolder
import app.chat.callbacks.ButtonClickListener
import app.chat.callbacks.PhotoUrlRunnable
import databinding.MyUserPhotoMessageItemBinding
import ui.epoxy.BaseEpoxyHolder
import com.gardarel.js.R

class MyUserPhotoMessageModel(val photoItem: ChatListItem.MessageItem.MyUserPhotoMessage) :
    EpoxyModelWithHolder<MyUserPhotoMessageModel.MyUserPhotoMessageHolder>() {

    class MyUserPhotoMessageHolder : BaseEpoxyHolder() {

        /**
         * onError posts a retry only while this is below 3, and bind sets it back to 1.
         */
        var retryCount = 1

        /**
         * This handler posts on the main looper, so delayed retries run on the UI thread. bind
         * clears it so a recycled holder does not run retries left over from an earlier photo.
         */
        val retryHandler = Handler(Looper.getMainLooper())

        /**
         * The binding is created lazily on first access, which happens after the holder has its
         * view.
         */
        val binding by lazy { MyUserPhotoMessageItemBinding.bind(view) }

        fun loadImage(url: String) {
            val imageView = binding.imgThumb
            val imageLoader = Coil.imageLoader(imageView.context)
            val request = ImageRequest.Builder(imageView.context).apply {
                data(url)
                target(imageView)
                listener(object : ImageRequest.Listener {
                    override fun onStart(request: ImageRequest) {
                        binding.progressRing.visibility = View.VISIBLE
                    }

                    // A cancelled request leaves the progress ring as it was.
                    override fun onCancel(request: ImageRequest) {

                    }

                    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                        binding.progressRing.visibility = View.GONE
                    }

                    // A null localizedMessage is treated as empty, so such errors never retry.
                    override fun onError(request: ImageRequest, result: ErrorResult) {
                        // Retry a few times when the photo URL is rejected with 403
                        if (retryCount < 3 && (result.throwable.localizedMessage ?: "").contains("403")) {
                            retryHandler.postDelayed(PhotoUrlRunnable(this@MyUserPhotoMessageHolder, url), 1000L)
                        } else {
                            binding.progressRing.visibility = View.GONE
                        }
                    }
                })
            }.build()
            // The request runs asynchronously, and the listener above shows or hides the ring as
            // it progresses.
            imageLoader.enqueue(request)
        }
    }

    override fun createNewHolder(parent: ViewParent): MyUserPhotoMessageHolder {
        return MyUserPhotoMessageHolder()
    }

    override fun bind(holder: MyUserPhotoMessageHolder) {
        val resources  = holder.view.resources
        val photoUrl   = photoItem.photoUrl
        // The reset comes before clearing pending retries and starting the load, so the new load
        // starts with a fresh counter.
        holder.retryCount = 1
        holder.retryHandler.removeCallbacksAndMessages(null)
        holder.loadImage(photoUrl)

        holder.binding.imgThumb.setOnClickListener(ButtonClickListener(this))
    }

    /**
     * Two models are equal only if the base-class check and the photo item both match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as MyUserPhotoMessageModel

        if (photoItem != other.photoItem) return false

        return true
    }

    /**
     * This hash combines the same fields as equals: the base hash and the photo item.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + photoItem.hashCode()
        return result
    }

    /**
     * Each photo message takes one column regardless of the total span count.
     */
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        return 1
    }

    override fun getDefaultLayout(): Int {
        return R.layout.my_user_photo_message_item
    }
}
