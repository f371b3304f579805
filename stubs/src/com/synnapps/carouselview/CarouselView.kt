// Stand-in for the CarouselView library (com.synnapps:carouselview), which Maven Central does not serve: a horizontal
// pager of pageCount images that asks its ImageListener to fill each page, reports taps on a page to its
// ImageClickListener, and shows "page / count" as its indicator.
package com.synnapps.carouselview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

fun interface ImageListener {
    fun setImageForPosition(position: Int, imageView: ImageView)
}

fun interface ImageClickListener {
    fun onClick(position: Int)
}

/**
 * The pager moves only when swiped: unlike the library's CarouselView, which by default advances
 * by itself on a timer, this one has no slide interval or auto-play.
 */
class CarouselView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private var imageListener: ImageListener? = null
    private var imageClickListener: ImageClickListener? = null
    private val pager = ViewPager2(context)
    private val indicator = TextView(context)

    var pageCount: Int = 0
        set(value) {
            field = value
            pager.adapter?.notifyDataSetChanged()
            showPage(pager.currentItem)
        }

    var indicatorVisibility: Int
        get() = indicator.visibility
        set(value) {
            indicator.visibility = value
        }

    init {
        pager.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = pageCount

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(ImageView(parent.context).apply {
                    layoutParams = ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
                    scaleType = ImageView.ScaleType.CENTER_CROP
                }) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val image = holder.itemView as ImageView
                image.setOnClickListener { imageClickListener?.onClick(position) }
                imageListener?.setImageForPosition(position, image)
            }
        }
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = showPage(position)
        })
        addView(pager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(indicator, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL))
    }

    fun setImageListener(listener: ImageListener) {
        imageListener = listener
        pager.adapter?.notifyDataSetChanged()
    }

    fun setImageClickListener(listener: ImageClickListener) {
        imageClickListener = listener
    }

    private fun showPage(position: Int) {
        indicator.text = if (pageCount > 0) "${position + 1} / $pageCount" else ""
    }
}
