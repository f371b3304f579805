package app.contract;

/**
 * Exposes a single string label for whatever implements it.
 */
public interface TitledContract {
    String getLabel();
}
