/*
 * Chooses whether an intrinsic measurement uses the minimum or the maximum size.
 */
package app.compose.layout;

public enum IntrinsicSize {
    Min,
    Max
}
