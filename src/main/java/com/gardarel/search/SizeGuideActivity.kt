/*
 * Shows the storage size guide as swipeable full-screen pages, one SizeGuideFragment per image in
 * sizeGuideImages, with a dots indicator bound to the pager. Each page selection is logged as a
 * screen view carrying the page position.
 */
package com.gardarel.search

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.gardarel.logger.NeighborLogger
import com.gardarel.logger.screens.ScreenSizeGuide
import com.gardarel.search.databinding.ActivitySizeGuideBinding
import dagger.android.AndroidInjection
import javax.inject.Inject

class SizeGuideActivity : AppCompatActivity() {
    private lateinit var binding: ActivitySizeGuideBinding
    /**
     * The order of this list is the page order, and its size is the page count.
     */
    private val sizeGuideImages = listOf(
        R.drawable.items_5x5,
        R.drawable.items_10x10,
        R.drawable.items10x20,
        R.drawable.items20x20,
        R.drawable.items20x30
    )

    @Inject
    lateinit var logger: NeighborLogger

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the logger is set before any page callback can
        // use it.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        binding = ActivitySizeGuideBinding.inflate(layoutInflater)
        setContentView(binding.root)
        title = getString(R.string.sizeGuide)
        setupViewPager()
    }

    private fun setupViewPager() {
        val pagerAdapter = ScreenSlidePagerAdapter(this)
        binding.viewPager.adapter = pagerAdapter
        binding.dotsIndicator.setViewPager2(binding.viewPager)
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The position is zero-based, so the first image is logged as page 0.
                logger.logScreenView(ScreenSizeGuide(position))
            }
        })
    }

    private inner class ScreenSlidePagerAdapter(fa: FragmentActivity) : FragmentStateAdapter(fa) {
        override fun getItemCount(): Int = sizeGuideImages.size

        override fun createFragment(position: Int): Fragment {
            // FragmentStateAdapter asks for fragments on demand and may recreate them; each gets
            // the image at its position.
            return SizeGuideFragment(sizeGuideImages[position])
        }
    }
}
