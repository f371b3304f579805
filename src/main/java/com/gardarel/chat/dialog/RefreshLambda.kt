package com.gardarel.chat.dialog

/**
 * The list argument is ignored, and every call just runs viewModel.refresh().
 */
class RefreshLambda(val viewModel: ChatViewModel) : (List<*>)->Unit {
    override fun invoke(list: List<*>) {
        viewModel.refresh()
    }
}
