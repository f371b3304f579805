/*
 * Shows an animated loading indicator over a background whose transparency is set by a layout
 * attribute. At construction it inflates its layout, binds the background view and image, gives
 * the animated vector drawable a LoadingViewTarget callback, puts it in the image and starts it.
 * It then reads backgroundAlpha from the XML attributes and applies it to the background view.
 */
package com.gardarel.utils.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.gardarel.js.R
import app.banner.LoadingViewTarget

class LoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs, 0) {
    lateinit var backgroundView: View
    lateinit var loadingImageView: ImageView

    /**
     * create can return null, so every use below goes through a safe call and the image may stay
     * empty.
     */
    val loadingAnimation = AnimatedVectorDrawableCompat.create(
        context,
        R.drawable.neighbor_loading,
    )

    var backgroundAlpha: Float = 0f
        set(alpha) {
            field = alpha
            // Needs backgroundView bound first, which is why init binds the views before it reads
            // attributes.
            backgroundView.alpha = field
        }

    init {
        inflate(context, R.layout.loading_view, this)

        backgroundView = findViewById<View>(R.id.backgroundView)!!
        loadingImageView = findViewById<ImageView>(R.id.imgLoading)!!
        loadingAnimation?.registerAnimationCallback(LoadingViewTarget(this))
        loadingImageView.setImageDrawable(loadingAnimation)
        loadingAnimation?.start()

        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.LoadingView,
            0,
            0,
        ).apply {
            // recycle runs in finally so the TypedArray is released even if reading fails; when
            // the attribute is missing, the alpha is 0f, a fully transparent background.
            try {
                backgroundAlpha =
                    getFloat(R.styleable.LoadingView_backgroundAlpha, 0f)
            } finally {
                recycle()
            }
        }
    }
}
