/*
 * Action that runs its block on the given scope; toString evaluates the label on each call and
 * appends the identity hash, so two actions with the same label usually print differently.
 */
package app.workflow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class WorkflowAction extends ActionBuilder {
    public final Function1<ActionBuilder<Object, Object, Object>.ActionScope, Unit> block;
    public final Function0<String> label;

    public WorkflowAction(Function0 label, Function1 block) {
        this.block = block;
        this.label = label;
    }

    @Override
    public void perform(ActionBuilder.ActionScope scope) {
        block.invoke(scope);
    }

    @Override
    public String toString() {
        return "WorkflowAction(" + this.label.invoke() + ")@" + this.hashCode();
    }
}
