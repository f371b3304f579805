/*
 * Dialog button listener that closes the dialog and then applies the theme option at the index
 * held in the shared IntRef, such as the one SelectedItemClickListener writes.
 */
package profile

import android.content.DialogInterface
import com.gardarel.profile.tab.ProfileTabFragment
import kotlin.jvm.internal.Ref
import animation.Picker

class ThemeModeClickListener(
    private val fragment: ProfileTabFragment,
    private val list: List<Picker.Range2>,
    private val selectedItem: Ref.IntRef
) : DialogInterface.OnClickListener {
    /**
     * The button index i is ignored. An index stored outside the list's range throws
     * IndexOutOfBoundsException.
     */
    override fun onClick(di: DialogInterface, i: Int) {
        di.dismiss()
        fragment.themeManager.select(list[selectedItem.element])
    }
}
