package com.gardarel.android

import android.widget.ViewAnimator
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowViewGroup

/**
 * The device's ViewAnimator: Robolectric's own shadow keeps the shown child in a field of its own, which
 * ViewSwitcher.getNextView doesn't read, so a TextSwitcher (the earnings estimate's price) wrote each new text
 * into the child it had just shown and then hid it. With this shadow, which implements nothing, the real code runs.
 */
@Implements(ViewAnimator::class)
class RealViewAnimator : ShadowViewGroup()
