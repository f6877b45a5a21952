/*
 * Base for scanners. start reports results to the given listener until stop is called, and a
 * static field holds the scanner in use.
 */
package scan;

import api.ScanListener;

/** Runs the platform scan for the scan request; one instance at a time. */
public abstract class Scanner {
    public static Scanner instance;

    public abstract void start(ScanListener listener);

    public abstract void stop();
}
