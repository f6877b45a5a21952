// Stand-in for Glide's Key: what a cached image is known by.
package keys;

/**
 * Glide's Key declares updateDiskCacheKey, equals and hashCode; this one declares nothing.
 */
public interface Key {
}
