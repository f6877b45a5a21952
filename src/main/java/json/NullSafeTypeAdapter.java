/*
 * Adapter wrapper that handles JSON null in both directions itself and passes every other value to
 * the delegate unchanged.
 */
package json;

import com.google.gson.stream.JsonToken;

import java.io.IOException;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

/**
 * Wraps another type adapter, handling JSON nulls itself and passing all other values on.
 *
 */
public  class NullSafeTypeAdapter extends TypeAdapter<Object> {
    public final TypeAdapter delegate;

    public NullSafeTypeAdapter(TypeAdapter delegate) {
        super();
        this.delegate = delegate;
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        // The null token is consumed before returning, so the reader moves past it and the
        // delegate never sees it.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        return delegate.read(in);
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        // A null value is written as a JSON null without calling the delegate.
        if (value == null) {
            out.nullValue();
            return;
        }
        delegate.write(out, value);
    }

}
