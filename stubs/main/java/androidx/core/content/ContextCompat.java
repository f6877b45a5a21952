package androidx.core.content;

/**
 * Stands in for the androidx core class (ContextCompat) whose shared lock object ResourcesColors
 * reads; nothing else of it is called.
 */
public final class ContextCompat {
    public static final Object sLock = new Object();
}
