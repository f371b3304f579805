/*
 * Function object that dismisses its owning ScreenContent sheet when invoked.
 */
package confirmdialog

class ScreenDismissAction(
    private val owner: ScreenContent
) : Function0<Unit>{

    override fun invoke() {
        owner.dismiss()
    }

}
