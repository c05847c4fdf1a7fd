package pk.valvovo.utils;

/**
 * Measures how long a named part of the plug-in takes to load. Timing starts when it is created.
 */
public class Timming {

    private final String name;
    private long started = System.nanoTime();

    public Timming(String name) {
        this.name = name;
    }

    public Timming start() {
        started = System.nanoTime();
        return this;
    }

    /**
     * Returns the milliseconds since the start.
     */
    public long stop() {
        return (System.nanoTime() - started) / 1_000_000;
    }

    @Override
    public String toString() {
        return name;
    }
}
