/*
 * Contract for anything that evaluates a rule against a context map and returns an Object.
 */
package unnamed;

import java.util.Map;

public interface JsonLogicFunction {
    Object evaluate(Object rule, Map context);
}
