package load;

/**
 * Stands in for Glide's load Options; no caller sets or reads an option.
 */
public final class Options {
}
