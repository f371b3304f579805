/*
 * View type whose only constructor passes null to the base view.
 */
package app.codec;

public final class EarningsReport extends BaseView {
    protected EarningsReport() {
        super(null);
    }
}
