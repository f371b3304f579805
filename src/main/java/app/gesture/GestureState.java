/*
 * Small hierarchy of gesture states: Down, Pressed and Released each carry a position packed into
 * a long, and Idle carries nothing.
 */
package app.gesture;

public abstract class GestureState {
  public final static class Down extends GestureState {
    public final long position;

    public Down(long position) {
      this.position = position;
    }
  }

  public final static class Idle extends GestureState {
    /**
     * Idle holds no data, so one shared instance serves every use.
     */
    public static final Idle Instance = new Idle();
  }

  public final static class Pressed extends GestureState {
    public final long position;

    public Pressed(long position) {
      this.position = position;
    }
  }

  public final static class Released extends GestureState {
    public final long position;

    public Released(long position) {
      this.position = position;
    }
  }
}
