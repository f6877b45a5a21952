/*
 * Gathers null-check and throw helpers together with small implementations of several library
 * interfaces. Each helper that throws first passes its exception through sanitizeStackTrace, which
 * drops this class's frames from the top, so traces begin at the calling code. transcode copies an
 * animated image's decoder data into a BytesResource, writeToFile saves a ByteBuffer and reports
 * I/O failure as false, and createBufferQueue hands out empty deques.
 */
package bytes.codec;

import android.app.Activity;
import android.util.Log;

import bytes.BytesResource;
import engine.Resource;
import gif.AnimatedImage;
import load.Encoder;
import load.Options;
import pool.Factory;
import transcode.ResourceTranscoder;
import ui.ActivityCallback;
import ui.Component;
import util.ByteBufferUtil;

import java.io.File;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.Arrays;

import kotlin.KotlinNullPointerException;
import kotlin.UninitializedPropertyAccessException;

public class ByteBufferTranscoder implements Encoder, ResourceTranscoder, Factory, ActivityCallback {
    /**
     * Shared instance; the public constructors still allow others to be made.
     */
    public static final ByteBufferTranscoder INSTANCE = new ByteBufferTranscoder();

    public ByteBufferTranscoder() {}

    public static boolean areEqual(Object first, Object second) {
        // Null equals only null; otherwise the result is first.equals(second), so an asymmetric
        // equals follows the first argument.
        return first == null ? second == null : first.equals(second);
    }

    public static void checkValueNotNull(Object value, String name) {
        if (value == null) {
            IllegalStateException exception = new IllegalStateException(name + " must not be null");
            sanitizeStackTrace(exception, ByteBufferTranscoder.class.getName());
            throw exception;
        }
    }

    public static void checkNotNull(Object value) {
        if (value == null) {
            NullPointerException exception = new NullPointerException();
            sanitizeStackTrace(exception, ByteBufferTranscoder.class.getName());
            throw exception;
        }
    }

    public static void checkNotNullWithMessage(Object value, String name) {
        if (value == null) {
            NullPointerException exception = new NullPointerException(name + " must not be null");
            sanitizeStackTrace(exception, ByteBufferTranscoder.class.getName());
            throw exception;
        }
    }

    public static void checkParameterNotNull(Object value, String name) {
        if (value == null) {
            // Same null test as checkArgumentNotNull, but thrown as NullPointerException; both
            // name the calling method through parameterNullMessage.
            NullPointerException exception = new NullPointerException(parameterNullMessage(name));
            sanitizeStackTrace(exception, ByteBufferTranscoder.class.getName());
            throw exception;
        }
    }

    public static void checkArgumentNotNull(Object value, String name) {
        if (value == null) {
            IllegalArgumentException exception = new IllegalArgumentException(parameterNullMessage(name));
            sanitizeStackTrace(exception, ByteBufferTranscoder.class.getName());
            throw exception;
        }
    }

    // Names the method that received the null parameter, looked up from the current stack.
    public static String parameterNullMessage(String name) {
        // The first frame after this class's own frames is the method that made the check.
        StackTraceElement element = sanitizeStackTrace(new Throwable(), ByteBufferTranscoder.class.getName()).getStackTrace()[0];
        // Example: a null id checked inside Foo.bar gives "Parameter specified as non-null is
        // null: method Foo.bar, parameter id".
        return "Parameter specified as non-null is null: method " + element.getClassName() + "."
                + element.getMethodName() + ", parameter " + name;
    }

    // Drops all frames up to and including the last one from the given class.
    public static Throwable sanitizeStackTrace(Throwable throwable, String className) {
        StackTraceElement[] stackTrace = throwable.getStackTrace();
        int length = stackTrace.length;
        int lastIndex = -1;
        // The whole trace is searched, so the cut falls after the last matching frame. Example: a
        // five-frame trace with this class at indices 0 and 1 keeps frames 2 to 4; with no match,
        // lastIndex becomes 0 and the trace is kept whole.
        for (int index = 0; index < length; index++) {
            if (className.equals(stackTrace[index].getClassName())) {
                lastIndex = index;
            }
        }
        lastIndex++;
        throwable.setStackTrace(Arrays.copyOfRange(stackTrace, lastIndex, length));
        return throwable;
    }

    public static void throwNullPointer() {
        KotlinNullPointerException exception = new KotlinNullPointerException();
        sanitizeStackTrace(exception, ByteBufferTranscoder.class.getName());
        throw exception;
    }

    public static void throwUninitialized(String propertyName) {
        // For propertyName "name" the message reads "lateinit property name has not been
        // initialized".
        String message = "lateinit property " + propertyName + " has not been initialized";
        UninitializedPropertyAccessException exception = new UninitializedPropertyAccessException(message);
        sanitizeStackTrace(exception, ByteBufferTranscoder.class.getName());
        throw exception;
    }

    @Override
    public Resource transcode(Resource resource, Options options) {
        ByteBuffer buffer = ((AnimatedImage) resource.get()).state.loader.decoder.getData().asReadOnlyBuffer();
        ByteBufferUtil.ArrayView view;
        // The backing array can be exposed only from a writable, array-backed buffer; otherwise
        // view stays null and the bytes are copied.
        if (!buffer.isReadOnly() && buffer.hasArray()) {
            byte[] array = buffer.array();
            int arrayOffset = buffer.arrayOffset();
            int limit = buffer.limit();
            view = new ByteBufferUtil.ArrayView(array, arrayOffset, limit);
        } else {
            view = null;
        }
        byte[] data;
        // The array is reused without copying only when the view starts at offset 0 and its limit
        // equals the array length.
        if (view != null && view.offset == 0 && view.limit == view.data.length) {
            data = buffer.array();
        } else {
            // Copy the whole buffer into a fresh array.
            ByteBuffer copy = buffer.asReadOnlyBuffer();
            // Position is reset on a second view, so every byte from index 0 up to the limit is
            // copied whatever the source position was. A limit of 1024 gives a 1024-byte array.
            data = new byte[copy.limit()];
            ((Buffer) copy).position(0);
            copy.get(data);
        }
        return new BytesResource(data);
    }

    @Override
    public Object createBufferQueue() {
        // Each call returns a new empty deque; nothing is shared between callers.
        return new ArrayDeque<>();
    }

    @Override
    public boolean writeToFile(Object data, File file, Options options) {
        // A non-ByteBuffer argument throws ClassCastException here, outside the try; only
        // IOException turns into false.
        ByteBuffer buffer = (ByteBuffer) data;
        try {
            ByteBufferUtil.toFile(buffer, file);
            return true;
        } catch (IOException exception) {
            // Logged only when the tag is loggable at DEBUG; false is returned either way.
            if (Log.isLoggable("ByteBufferEncoder", Log.DEBUG)) {
                Log.d("ByteBufferEncoder", "Failed to write data", exception);
            }
            return false;
        }
    }

    /**
     * Both extra constructors drop their arguments, leaving an object like the no-argument one.
     */
    public ByteBufferTranscoder(int value, float first, float second) {}

    public ByteBufferTranscoder(Component component) {}

    @Override
    public void onActivity(Activity activity) {}
}
