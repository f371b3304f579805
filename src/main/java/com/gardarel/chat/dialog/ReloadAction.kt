/*
 * Function object that ignores the list it is given and tells its view model to reload.
 */
package com.gardarel.chat.dialog

class ReloadAction(
    val owner: ChatDialogViewModel
) : (List<Any>) -> Unit {

    override fun invoke(items: List<Any>) {
        owner.reload()
    }
}
