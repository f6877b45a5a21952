package json;

import java.io.IOException;
import java.io.StringWriter;

import stream.JsonWriter;

public abstract class JsonElement {
    /**
     * Returns this element as a {@link JsonPrimitive}.
     *
     * @throws IllegalStateException if this element is not a primitive.
     */

        public JsonPrimitive a() {
            // Only a JsonPrimitive passes. Objects and nulls throw instead of returning null.
            if (this instanceof JsonPrimitive) {
                return (JsonPrimitive) this;
            }
            throw new IllegalStateException("Not a JSON Primitive: " + this);
        }



    @Override
    public String toString() {
        // A StringWriter never throws IOException, so an IOException here is reported as an
        // AssertionError rather than passed to callers.
        try {
            StringWriter stringWriter = new StringWriter();
            JsonWriter jsonWriter = new JsonWriter(stringWriter);
            jsonWriter.g = true;
            v4.q_2.B.write(jsonWriter, this);
            return stringWriter.toString();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
