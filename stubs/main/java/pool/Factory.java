package pool;

/**
 * Stands in for Glide's pool Factory: makes a new object for a pool.
 */
public interface Factory {
    Object createBufferQueue();
}
