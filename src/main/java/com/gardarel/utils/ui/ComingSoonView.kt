/*
 * Shows a fixed layout with an icon and a continue button. The icon comes from the imageSrc XML
 * attribute or from setIcon, and callers attach the button's action through onContinueClicked. In
 * init, the layout is inflated before the views are looked up, and attributes are read last, so
 * setIcon already has the image view bound.
 */
package com.gardarel.utils.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.gardarel.utils.R

class ComingSoonView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val actionButton: Button
    private val imgIcon: ImageView

    init {
        inflate(context, R.layout.layout_coming_soon, this)
        // The !! makes construction throw if the inflated layout lacks either id.
        actionButton = findViewById<Button>(R.id.btnContinue)!!
        imgIcon = findViewById<ImageView>(R.id.imageView)!!
        readAttrs(context, attrs)
    }

    /**
     * Each call replaces the previous listener, so only the latest action runs.
     */
    fun onContinueClicked(continueAction: () -> Unit) {
        actionButton.setOnClickListener { continueAction.invoke() }
    }

    fun setIcon(@DrawableRes imageId: Int) {
        imgIcon.setImageResource(imageId)
    }

    private fun readAttrs(context: Context, attrs: AttributeSet?) {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs, R.styleable.ComingSoonView, 0, 0
        )
        // reads custom attributes
        try {
            val imageSrc = typedArray.getResourceId(
                R.styleable.ComingSoonView_imageSrc, -1
            )
            // -1 means the attribute was not set, and the layout's own image is kept.
            if (imageSrc != -1) setIcon(imageSrc)
        } finally {
            typedArray.recycle()
        }
    }

}
