// Stand-in for heaton Android-BLE's Rproxy: the library's request handlers, one instance per class,
// kept in requestObjs.
package cn.com.heaton.blelibrary.ble.request;

import java.util.HashMap;
import java.util.Map;

public class Rproxy {
    public static Map<Class, Object> requestObjs = new HashMap<>();

    /** The instance registered for a request class, made and kept on first use if none is. */
    public static <T> T getRequest(Class<T> type) {
        Object request = requestObjs.get(type);
        if (request == null) {
            try {
                request = type.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            requestObjs.put(type, request);
        }
        return (T) request;
    }
}
