package json;

/**
 * A class representing a JSON {@code null} value. A single static instance of this class is used for
 * this type.
 *
 */
public final class JsonNull extends JsonElement {
    /**
     * A singleton to represent a JSON {@code null} value.
     */
    public static final JsonNull INSTANCE = new JsonNull();

    /**
     * Creates a new instance representing a JSON {@code null} value.
     *
     * @deprecated JsonNull is immutable and can be safely accessed by {@linkplain #INSTANCE} instead.
     */
    @Deprecated
    public JsonNull() {
        super();
    }

    /**
     * All instances of JsonNull have the same hash code since they are indistinguishable.
     */
    @Override
    public int hashCode() {
        // Every instance, including ones made by the deprecated constructor, returns the class
        // hash, which keeps hashCode consistent with equals.
        return JsonNull.class.hashCode();
    }

    /**
     * All instances of JsonNull are the same.
     */
    @Override
    public boolean equals(Object obj) {
        // Separate instances compare equal, so check for null values with equals, not ==.
        return this == obj || obj instanceof JsonNull;
    }
}
