/*
 * Shows a static loading screen by inflating the fragment_loading layout through data binding and
 * returning its root, with no binding variables set.
 */
package com.gardarel.profile.edit.flow.steps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.gardarel.js.R

internal class LoadingFragment :
    Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.fragment_loading, container, false).root
}
