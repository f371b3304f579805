/*
 * In the idle state, a Retry action moves straight to Released.
 */
package actions

internal object ReleaseInit : (ScopeBuilder<State.Idle>) -> Unit {
	override fun invoke(builder: ScopeBuilder<State.Idle>) {
		builder.on(Query<Action.Init.Retry>()) { r, _ ->
			builder.send(r, State.Released)
		}
	}
}
