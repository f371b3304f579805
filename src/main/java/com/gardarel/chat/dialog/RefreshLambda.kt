/*
 * Function object that ignores the list it is given and calls viewModel.refresh().
 */
package com.gardarel.chat.dialog

class RefreshLambda(val viewModel: ChatDialogViewModel) : (List<*>)->Unit {
    override fun invoke(list: List<*>) {
        viewModel.refresh()
    }
}
