/*
 * Base for converters between streamed JSON and values: write emits a value and read consumes one.
 */
package json;

import java.io.IOException;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public abstract class TypeAdapter<T> {


    public abstract void write(JsonWriter out, T value) throws IOException;



    public abstract T read(JsonReader in) throws IOException;



}
