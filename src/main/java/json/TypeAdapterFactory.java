package json;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/**
 * Creates type adapters for a set of related types.
 *
 */
public interface TypeAdapterFactory {

  <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type);

}
