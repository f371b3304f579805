/*
 * Shows an animated vector drawable in a single image view so the loading animation can be watched
 * on its own.
 */
package com.gardarel.android.ui.debug

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.gardarel.js.R
import com.gardarel.js.databinding.ActivityDebugAnimationBinding
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import base.BaseActivity
import app.ui.bridge.ImageViewTarget

class DebugAnimationActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityDebugAnimationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val imgLoading = binding.imgLoading
        // create returns null if the resource cannot be loaded; in that case the image is set to
        // null and the safe call skips starting.
        val loadingDrawable = AnimatedVectorDrawableCompat.create(this, R.drawable.neighbor_loading)
        if (loadingDrawable != null) {
            // The callback is registered before start, so it also covers the first run.
            loadingDrawable.registerAnimationCallback(ImageViewTarget(imgLoading, loadingDrawable))
        }
        imgLoading.setImageDrawable(loadingDrawable)
        loadingDrawable?.start()
    }

    // Intentionally a no-op; the value is not stored.
    fun setCollapsingChild(view: View) {

    }
}
