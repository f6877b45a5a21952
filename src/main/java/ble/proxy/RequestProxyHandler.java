/*
 * Reflection wraps any exception the target throws in InvocationTargetException; unwrapping it
 * rethrows the original to the proxy's caller. If target is still null, invoke fails.
 */
package ble.proxy;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** Forwards each proxied request to target. */
public class RequestProxyHandler implements InvocationHandler {
    public Object target;

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }
}
