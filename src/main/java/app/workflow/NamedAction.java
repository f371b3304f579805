/*
 * Action whose perform runs the stored block on the scope; toString calls label every time, so if
 * label returns "x", the output is "action(x)-" followed by the owner's string.
 */
package app.workflow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NamedAction extends ActionBuilder {

    public final Function1<ActionBuilder<Object, Object, Object>.ActionScope, Unit> block;
    public final Function0<String> label;
    public final ActionSink<Object, Object, Object, Object> owner;

    public NamedAction(ActionSink owner, Function0 label, Function1 block) {
        this.block = block;
        this.label = label;
        this.owner = owner;
    }

    @Override
    public void perform(ActionBuilder.ActionScope scope) {
        block.invoke(scope);
    }

    @Override
    public String toString() {
        return "action(" + this.label.invoke() + ")-" + owner;
    }
}
