/*
 * Function object that dismisses its owning CloseConfirmDialog when invoked.
 */
package confirmdialog

class DismissRequestAction(
    private val owner: CloseConfirmDialog
) : Function0<Unit>{

  override fun invoke() {
    owner.dismiss()
  }

}
