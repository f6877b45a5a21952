/*
 * Callback that turns a parsed JSON element into a value of the requested type.
 */
package json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public interface JsonDeserializer<T> {


    T deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException;
}
