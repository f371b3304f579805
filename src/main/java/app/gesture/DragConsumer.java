/*
 * Callback that receives each incremental drag distance as a float.
 */
package app.gesture;

public interface DragConsumer {
  public abstract void onDragDelta(float delta);
}
