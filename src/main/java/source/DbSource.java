package source;

/**
 * The repository's data source.
 */
public interface DbSource {
}
