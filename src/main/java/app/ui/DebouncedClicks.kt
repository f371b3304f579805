package app.ui

import android.view.View
import app.banner.DebouncedClickListener

/** Sets [action] as this view's click listener; repeat clicks within 600 ms of the last action finishing are dropped. */
fun View.setOnDebouncedClickListener(action: () -> Unit) =
    setOnClickListener(DebouncedClickListener(intervalMillis = 600, action = action))
