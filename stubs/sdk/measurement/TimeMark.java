// Stand-in for one of the measurement uploader's recorded times (0 until first set).
package measurement;

public final class TimeMark {

    private long time;

    public synchronized void set(long time) {
        this.time = time;
    }

    public synchronized long get() {
        return time;
    }
}
