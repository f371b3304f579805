package helpers;

/**
 * The chat module of the application component (its sixth module slot); it holds no state.
 */
public final class ChatHelper {}
