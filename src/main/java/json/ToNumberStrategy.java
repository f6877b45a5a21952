/*
 * Strategy that reads the next JSON number from a reader.
 */
package json;

import java.io.IOException;

import com.google.gson.stream.JsonReader;

public interface ToNumberStrategy {
  Number readNumber(JsonReader in) throws IOException;
}
