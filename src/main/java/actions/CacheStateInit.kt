/*
 * Registers the waiting-state handlers: a blocked Resume moves to Active with the same cache, and
 * Retry moves to Loading at that index's key.
 */
package actions

internal class CacheStateInit(
	private val host: CacheHolder,
) : (ScopeBuilder<State.Waiting>) -> Unit {
	override fun invoke(builder: ScopeBuilder<State.Waiting>) {
		with(builder) {
			on(
				Query(Action.Init.Resume::class.java)
					.filter { type == Blocked },
			) { state, _ ->
				send(state, State.Active(state.cache))
			}
			on(Query<Action.Init.Retry>()) { r, _ ->
				val key = host.owner.keys.keyAt(r.index)
				send(r, State.Loading(host.owner.pageAt(key), r.index, key))
			}
		}
	}
}
