/*
 * Base of a small JSON tree of primitives and objects. toString writes a tree as JSON text by
 * first rebuilding it as Gson's own tree, then handing that tree to Gson's element adapter.
 */
package json;

import java.io.IOException;
import java.io.StringWriter;
import java.util.Map;

import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.stream.JsonWriter;

public abstract class JsonElement {
    /**
     * Returns this element as a {@link JsonPrimitive}.
     *
     * @throws IllegalStateException if this element is not a primitive.
     */

        public JsonPrimitive getAsJsonPrimitive() {
            // Only a JsonPrimitive passes this check; objects and nulls throw
            // IllegalStateException.
            if (this instanceof JsonPrimitive) {
                return (JsonPrimitive) this;
            }
            throw new IllegalStateException("Not a JSON Primitive: " + this);
        }



    @Override
    public String toString() {
        try {
            StringWriter stringWriter = new StringWriter();
            JsonWriter jsonWriter = new JsonWriter(stringWriter);
            // Lenient mode lets NaN and infinite numbers be written instead of throwing
            // IllegalArgumentException.
            jsonWriter.setLenient(true);
            TypeAdapters.JSON_ELEMENT.write(jsonWriter, toGson(this));
            return stringWriter.toString();
        } catch (IOException e) {
            // Writing into a StringWriter is not expected to raise IOException, so the checked
            // exception is turned into an unchecked error.
            throw new AssertionError(e);
        }
    }

    // Gson's JSON_ELEMENT adapter writes Gson's own tree, so the element is rebuilt as Gson's twin.
    static com.google.gson.JsonElement toGson(JsonElement element) {
        // Booleans and numbers keep their Gson kind; any other value is cast to String.
        if (element instanceof JsonPrimitive) {
            Object value = ((JsonPrimitive) element).value;
            return value instanceof Boolean ? new com.google.gson.JsonPrimitive((Boolean) value)
                    : value instanceof Number ? new com.google.gson.JsonPrimitive((Number) value)
                    : new com.google.gson.JsonPrimitive((String) value);
        }
        if (element instanceof JsonObject) {
            com.google.gson.JsonObject object = new com.google.gson.JsonObject();
            // Members are added in the map's own order, and nested values are converted
            // recursively.
            for (Map.Entry<String, JsonElement> member : ((JsonObject) element).members.entrySet()) {
                object.add(member.getKey(), toGson(member.getValue()));
            }
            return object;
        }
        // Every element that is neither a primitive nor an object, including JsonNull, becomes
        // Gson's null.
        return com.google.gson.JsonNull.INSTANCE;
    }
}
