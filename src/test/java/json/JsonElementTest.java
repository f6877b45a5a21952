/*
 * Tests pin down the JSON tree types and a null-skipping adapter wrapper: numbers compare as
 * Gson's do across widths, nulls and objects compare by value, and toString gives compact lenient
 * JSON. The last test records each value the wrapped adapter sees, showing that nulls stop at the
 * wrapper.
 */
package json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import org.junit.Test;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

public class JsonElementTest {

    @Test
    public void primitivesCompareAsGsonDoes() {
        assertEquals(new JsonPrimitive(7), new JsonPrimitive(7L));
        // Equal values must give equal hash codes, so 7 and 7L must hash alike too.
        assertEquals(new JsonPrimitive(7).hashCode(), new JsonPrimitive(7L).hashCode());
        assertEquals(new JsonPrimitive(Double.NaN), new JsonPrimitive(Float.NaN));
        // 1.5 is exact in float, so widening 1.5f gives the same double.
        assertEquals(new JsonPrimitive(1.5), new JsonPrimitive(1.5f));
        // A string and a number differ even when their text matches.
        assertNotEquals(new JsonPrimitive("7"), new JsonPrimitive(7));
    }

    @Test
    public void nullIsItsSingletonAndObjectsCompareByMembers() {
        // A second JsonNull still equals the shared instance, so equality does not rest on
        // identity.
        assertEquals(JsonNull.INSTANCE, new JsonNull());
        assertEquals(JsonNull.INSTANCE.hashCode(), new JsonNull().hashCode());
        JsonObject first = new JsonObject();
        JsonObject second = new JsonObject();
        first.members.put("a", new JsonPrimitive(1));
        second.members.put("a", new JsonPrimitive(1L));
        assertEquals(first, second);
    }

    @Test(expected = IllegalStateException.class)
    public void onlyPrimitivesPassAsPrimitive() {
        JsonNull.INSTANCE.getAsJsonPrimitive();
    }

    @Test
    public void toStringWritesLenientJson() {
        assertEquals("null", JsonNull.INSTANCE.toString());
        assertEquals("\"a\"", new JsonPrimitive("a").toString());
        // NaN comes out bare, which strict JSON forbids, so toString must write leniently.
        assertEquals("NaN", new JsonPrimitive(Double.NaN).toString());
        JsonObject object = new JsonObject();
        object.members.put("n", new JsonPrimitive(7));
        object.members.put("b", new JsonPrimitive(true));
        object.members.put("z", JsonNull.INSTANCE);
        // The expected text keeps insertion order n, b, z, so members must iterate in that order.
        assertEquals("{\"n\":7,\"b\":true,\"z\":null}", object.toString());
    }

    @Test
    public void nullSafeAdapterNeverHandsNullToItsDelegate() throws IOException {
        List<Object> seen = new ArrayList<>();
        TypeAdapter<Object> delegate = new TypeAdapter<Object>() {
            @Override
            public void write(JsonWriter out, Object value) throws IOException {
                // A null value would throw NullPointerException here, so any null reaching the
                // delegate fails the test.
                seen.add(value);
                out.value(value.toString());
            }

            @Override
            public Object read(JsonReader in) throws IOException {
                String value = in.nextString();
                seen.add(value);
                return value;
            }
        };
        NullSafeTypeAdapter adapter = new NullSafeTypeAdapter(delegate);
        StringWriter text = new StringWriter();
        JsonWriter writer = new JsonWriter(text);
        writer.beginArray();
        adapter.write(writer, null);
        adapter.write(writer, "x");
        writer.endArray();
        assertEquals("[null,\"x\"]", text.toString());

        JsonReader reader = new JsonReader(new StringReader("[null,\"y\"]"));
        reader.beginArray();
        assertNull(adapter.read(reader));
        assertEquals("y", adapter.read(reader));
        // Only x and y were recorded, so both nulls were handled by the wrapper without calling
        // the delegate.
        assertEquals(List.of("x", "y"), seen);
    }
}
