package engine;

/**
 * Stands in for Glide's engine Resource: a loaded value handed out through get().
 */
public interface Resource<Z> {
    /**
     * Glide's Resource also declares getResourceClass, getSize and recycle; only get is here.
     */
    Z get();
}
