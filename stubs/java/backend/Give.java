// Stand-in for the app's backend server: one gift given, as the rankings and the rooms' heat count
// it (Store.gives).
package backend;

public final class Give {
    public final int giverId;
    public final int receiverId;
    /** The room it was given in, 0 when none. */
    public final int roomId;
    /** What it was worth, in diamonds. */
    public final long value;
    /** When, in millis. */
    public final long time;

    public Give(int giverId, int receiverId, int roomId, long value, long time) {
        this.giverId = giverId;
        this.receiverId = receiverId;
        this.roomId = roomId;
        this.value = value;
        this.time = time;
    }
}
