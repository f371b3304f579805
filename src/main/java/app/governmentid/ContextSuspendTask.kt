/*
 * Suspending task that runs ContextTasks on the host workflow's context.
 */
package app.governmentid

import app.tasks.ContextTasks

class ContextSuspendTask(
  val host: StepWorkflow,
) {
  suspend fun run() {
    ContextTasks.run(host.context)
  }
}
