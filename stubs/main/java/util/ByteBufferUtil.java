package util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Stands in for Glide's ByteBufferUtil: the array view of a buffer and writing a buffer to a file.
 */
public final class ByteBufferUtil {
    /** A spare byte array that callers may share. */
    public static final AtomicReference<byte[]> bufferReference = new AtomicReference<>();

    /** Writes the whole buffer, from 0 to its limit, leaving the caller's position as it was. */
    public static void toFile(ByteBuffer buffer, File file) throws IOException {
        // Glide rewinds the caller's own buffer and forces the write to disk; this stub writes a
        // duplicate and does neither.
        ByteBuffer data = buffer.duplicate();
        data.rewind();
        try (FileOutputStream out = new FileOutputStream(file)) {
            FileChannel channel = out.getChannel();
            while (data.hasRemaining()) {
                channel.write(data);
            }
        }
    }

    /** The backing array of a buffer, with where its data starts and ends. */
    public static final class ArrayView {
        public final byte[] data;
        public final int offset;
        public final int limit;

        public ArrayView(byte[] data, int offset, int limit) {
            this.data = data;
            this.offset = offset;
            this.limit = limit;
        }
    }
}
