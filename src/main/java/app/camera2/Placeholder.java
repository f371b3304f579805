/*
 * Empty final class with no members or behaviour of its own.
 */
package app.camera2;

public final class Placeholder {}
