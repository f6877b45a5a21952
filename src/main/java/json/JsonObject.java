/*
 * JSON object whose members are held in a public map. Two objects are equal exactly when their
 * member maps are equal, and the hash code comes from the same map.
 */
package json;

import com.google.gson.internal.LinkedTreeMap;

public final class JsonObject extends JsonElement {

    /**
     * The member fields of this object.
     */
    public final LinkedTreeMap<String, JsonElement> members = new LinkedTreeMap<>();



    @Override
    public boolean equals(Object o) {
        return (o == this) || (o instanceof JsonObject
                && ((JsonObject) o).members.equals(members));
    }

    @Override
    public int hashCode() {
        // Uses the same map as equals, so equal objects hash alike.
        return members.hashCode();
    }
}
