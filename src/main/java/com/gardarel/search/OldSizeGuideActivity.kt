/*
 * Shows a swipeable size guide: a ViewPager2 displays one SizeGuideFragment per drawable in
 * guideImageIds, with a dots indicator tracking the current page. onCreate inflates the view
 * binding, sets the title and attaches the adapter. It then links the indicator and registers a
 * page-change callback.
 */
package com.gardarel.search

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.gardarel.js.R
import com.gardarel.js.databinding.ActivitySizeGuideBinding
import cr.AnalyticsTracker
import pt.SizeGuideFragment
import pt.SizeGuidePageChangeCallback

class OldSizeGuideActivity : AppCompatActivity() {
    lateinit var binding: ActivitySizeGuideBinding
    lateinit var analytics: AnalyticsTracker
    /**
     * List order is page order, and the list size is the page count.
     */
    val guideImageIds =
        listOf(
            R.drawable.items_5x5,
            R.drawable.items_10x10,
            R.drawable.items10x20,
            R.drawable.items20x20,
            R.drawable.items20x30,
        )
    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate and before any content view is set.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        binding = ActivitySizeGuideBinding.inflate(layoutInflater)
        setContentView(binding.root)
        title = getString(R.string.sizeGuide)

        val adapter =
            SizeGuideAdapter(
                this,
            )
        binding.viewPager.adapter = adapter
        binding.dotsIndicator.setViewPager2(binding.viewPager)
        binding.viewPager.registerOnPageChangeCallback(SizeGuidePageChangeCallback(this))
    }

    /**
     * Inner so it can read the activity's guideImageIds; its fragments are held by the activity's
     * fragment manager and lifecycle.
     */
    inner class SizeGuideAdapter(
        fragmentActivity: FragmentActivity,
    ) : FragmentStateAdapter(
            fragmentActivity.supportFragmentManager,
            fragmentActivity.lifecycle,
        ) {
        /**
         * Because the count follows the list, createFragment only receives positions 0 until
         * guideImageIds.size.
         */
        override fun getItemCount(): Int = guideImageIds.size

        override fun createFragment(position: Int): Fragment =
            SizeGuideFragment(
                guideImageIds[position],
            )
    }
}
