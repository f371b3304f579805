/*
 * Predicate for transformWhile that passes on every camera state, Closed included. Because it
 * returns false only for Closed, the flow ends right after it.
 */
package app.camera2

import i80.FlowCollector

internal class StateAwaiter :
    suspend (FlowCollector<ColorSpaces.ListingsViewModel>, ColorSpaces.ListingsViewModel) -> kotlin.Boolean {
    override suspend fun invoke(
        collector: FlowCollector<ColorSpaces.ListingsViewModel>,
        value: ColorSpaces.ListingsViewModel,
    ): kotlin.Boolean {
        collector.emit(value)
        // Closed 是流的终止信号，返回 false 停止收集。
        return value != ColorSpaces.ListingsViewModel.Closed
    }
}
