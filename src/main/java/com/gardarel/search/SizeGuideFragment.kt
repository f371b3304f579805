package com.gardarel.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import com.gardarel.search.databinding.FragmentSizeGuideBinding

/**
 * One page of the size guide: the picture of what fits in one unit size.
 */
class SizeGuideFragment(@DrawableRes private val imageRes: Int) : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentSizeGuideBinding.inflate(inflater, container, false)
        binding.image.setImageResource(imageRes)
        return binding.root
    }
}
