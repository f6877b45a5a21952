/*
 * Retained at runtime and allowed only on types, so reflection can read the class to build from a
 * handler's declaration.
 */
package ble.inject;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Names the class to instantiate for a request handler when the library starts. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface HandlerBinding {
    Class value();
}
