package json;

import com.google.gson.internal.LazilyParsedNumber;

import java.math.BigInteger;
import java.util.Objects;

/**
 * A class representing a JSON primitive value: a boolean, a number or a string.
 */
public final class JsonPrimitive extends JsonElement {

    /**
     * Only boxed whole-number types count. Float, Double, BigDecimal and LazilyParsedNumber return
     * false, and so does a numeric string such as "5".
     */
    public static boolean isIntegral(JsonPrimitive primitive) {
        if (primitive.value instanceof Number) {
            Number number = (Number) primitive.value;
            return number instanceof BigInteger
                    || number instanceof Long
                    || number instanceof Integer
                    || number instanceof Short
                    || number instanceof Byte;
        }
        return false;
    }

    public final Object value;

    /**
     * Create a primitive containing a boolean value.
     *
     * @param bool the value to create the primitive with.
     */
    public JsonPrimitive(Boolean bool) {
        // Booleans, numbers and strings all reject null. Because of this, value is never null in
        // any instance.
        value = Objects.requireNonNull(bool);
    }

    /**
     * Convenience method to get this element as a boolean value.
     *
     * <p> If this primitive is not a boolean, its string form is parsed
     * using {@link Boolean#parseBoolean(String)}.
     *
     * @return get this element as a primitive boolean value.
     */

    public boolean getAsBoolean() {
        // Any other value goes through its string form. parseBoolean ignores case and accepts only
        // "true", so the number 1 gives false.
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        // Check for boolean as a string and accept it
        return Boolean.parseBoolean(getAsString());
    }


    /**
     * Constructs a primitive from the given Number.
     *
     * @param number the value for the new primitive; must not be {@code null}.
     * @throws NullPointerException if number is {@code null}.
     */
    public JsonPrimitive(Number number) {
        value = Objects.requireNonNull(number);
    }

    /**
     * Convenience method to get this element as a {@link Number}.
     *
     * <p> If this primitive is a string, a lazily parsed
     * {@code Number} is constructed which parses the string when any of its methods are called
     * (which can lead to a {@link NumberFormatException}).
     *
     * @return get this element as a {@link Number}.
     */
    public Number getAsNumber() {
        // A Boolean value makes this cast throw ClassCastException. A String is parsed only when
        // the returned number is read.
        return value instanceof String ? new LazilyParsedNumber((String) value) : (Number) value;
    }


    /**
     * Create a primitive containing a String value.
     *
     * @param string the value to create the primitive with; must not be {@code null}.
     * @throws NullPointerException if string is {@code null}.
     */
    public JsonPrimitive(String string) {
        value = Objects.requireNonNull(string);
    }

    /**
     * Convenience method to get this element as a String.
     *
     * <p> Numbers and booleans are returned in their string form.
     *
     * @return get this element as a String value.
     */
    public String getAsString() {
        // Numbers use their own toString, so Integer 5 gives "5" and Double 5.0 gives "5.0".
        if (value instanceof Number) {
            return getAsNumber().toString();
        }
        if (value instanceof Boolean) {
            return ((Boolean) value).toString();
        }
        return (String) value;
    }

    @Override
    public int hashCode() {
        if (value == null) {
            return 31;
        }

        // Whole numbers hash by folding their long value, so Integer 7 and Long 7 both hash to 7
        // and stay consistent with equals.
        if (isIntegral(this)) {
            long value = getAsNumber().longValue();
            return (int) (value ^ (value >>> 32));
        }
        // A whole double hashes as the long it equals, so 7.0 hashes like Integer 7.
        if (value instanceof Number) {
            double number = getAsNumber().doubleValue();
            long value = number == (long) number ? (long) number : Double.doubleToLongBits(number);
            return (int) (value ^ (value >>> 32));
        }
        return value.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        JsonPrimitive other = (JsonPrimitive) obj;
        if (value == null) {
            return other.value == null;
        }

        // Integral values are compared as longs before falling back to the double comparison.
        if (isIntegral(this) && isIntegral(other)) {
            return getAsNumber().longValue() == other.getAsNumber().longValue();
        }
        if (value instanceof Number && other.value instanceof Number) {
            double a = getAsNumber().doubleValue();
            double b = other.getAsNumber().doubleValue();
            // NaN is treated as equal to NaN, unlike ==, so a NaN primitive equals itself in
            // collections.
            return a == b || (Double.isNaN(a) && Double.isNaN(b));
        }
        return value.equals(other.value);
    }
}
