/*
 * Exposes the generated Pi2ErrorBinding inflate function as a view factory taking an inflater, an
 * optional parent and an attach-to-parent flag.
 */
package com.jalrador.sdk2.inquiry.governmentid.autoClassification

import android.view.LayoutInflater
import android.view.ViewGroup
import com.jalrador.sdk2.inquiry.governmentid.databinding.Pi2ErrorBinding

internal object ErrorView {
    val viewFactory: (LayoutInflater, ViewGroup?, Boolean) -> Pi2ErrorBinding = Pi2ErrorBinding::inflate
}
