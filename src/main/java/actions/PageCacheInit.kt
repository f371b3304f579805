/*
 * Sets the active-state handlers: entry and resume reload the owner, a primed result reaches or
 * cancels the callback before Idle, an invalid cookie cancels it, and Retry restarts at index 0.
 */
package actions

internal class PageCacheInit(
	private val host: CacheHolder,
) : (ScopeBuilder<State.Active>) -> Unit {
	override fun invoke(builder: ScopeBuilder<State.Active>) {
		with(builder) {
			init { _, _ ->
				host.owner.reload()
			}
			on(host.owner.resume) { r, _ ->
				host.owner.reload()
				ack(r)
			}
			on(host.owner.prime) { p, delivered ->
				// Hand the delivered result to the waiting callback, or cancel it.
				when (val result = delivered.result) {
					is PageCache.Action.Result.Value -> p.cache.callback.deliver(result.value)
					PageCache.Action.Result.Cancel -> p.cache.callback.cancel()
					else -> Unit
				}
				send(p, State.Idle)
			}
			on(Query<Action.Page.InvalidResumeCookie>()) { ic, _ ->
				ic.cache.callback.cancel()
				send(ic, State.Cancelled)
			}
			on(Query<Action.Init.Retry>()) { r, _ ->
				val key = host.owner.keys.keyAt(0)
				send(r, State.Loading(host.owner.pageAt(key), 0, key))
			}
		}
	}
}
