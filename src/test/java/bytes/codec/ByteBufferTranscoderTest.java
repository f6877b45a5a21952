/*
 * Checks three parts of ByteBufferTranscoder. Its null-check helpers throw the exception type and
 * message each one builds, naming the calling method and parameter. transcode copies an
 * AnimatedImage's buffer into a byte array. writeToFile saves a buffer to a file and returns false
 * when it cannot. GIF is the byte array that every transcode and write must reproduce exactly.
 */
package bytes.codec;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import engine.Resource;
import gif.AnimatedImage;
import kotlin.KotlinNullPointerException;
import kotlin.UninitializedPropertyAccessException;
import load.Options;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ByteBufferTranscoderTest {
    private static final byte[] GIF = {'G', 'I', 'F', '8', '9', 'a', 1, 0, 1, 0};

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private void receive(String name) {
        // The helper names the method that called it, so calling it through this wrapper makes the
        // expected method "receive" and the parameter "device".
        ByteBufferTranscoder.checkParameterNotNull(null, name);
    }

    @Test
    public void nullChecksThrowWhatTheyBuildNamingTheCaller() {
        try {
            receive("device");
            fail();
        } catch (NullPointerException e) {
            assertEquals("Parameter specified as non-null is null: method "
                    + getClass().getName() + ".receive, parameter device", e.getMessage());
            // The stack trace is trimmed so its top frame is the caller rather than the helper.
            assertEquals("receive", e.getStackTrace()[0].getMethodName());
        }
        try {
            ByteBufferTranscoder.checkArgumentNotNull(null, "id");
            fail();
        } catch (IllegalArgumentException e) {
            // Only the end of the message is checked, because it begins with the caller's full
            // class name.
            assertTrue(e.getMessage().endsWith(".nullChecksThrowWhatTheyBuildNamingTheCaller, parameter id"));
        }
        try {
            ByteBufferTranscoder.checkValueNotNull(null, "name");
            fail();
        } catch (IllegalStateException e) {
            assertEquals("name must not be null", e.getMessage());
        }
        try {
            ByteBufferTranscoder.throwUninitialized("binding");
            fail();
        } catch (UninitializedPropertyAccessException e) {
            assertEquals("lateinit property binding has not been initialized", e.getMessage());
        }
        try {
            ByteBufferTranscoder.throwNullPointer();
            fail();
        } catch (KotlinNullPointerException e) {
            assertEquals("nullChecksThrowWhatTheyBuildNamingTheCaller", e.getStackTrace()[0].getMethodName());
        }
        // A non-null value returns normally.
        ByteBufferTranscoder.checkNotNull("value");
    }

    @Test
    public void transcodesAGifBufferIntoBytes() {
        Resource gif = () -> new AnimatedImage(ByteBuffer.wrap(GIF));
        // A heap buffer comes back as the same bytes.
        assertArrayEquals(GIF, (byte[]) ByteBufferTranscoder.INSTANCE.transcode(gif, new Options()).get());

        ByteBuffer direct = ByteBuffer.allocateDirect(GIF.length).put(GIF);
        // The position is moved to 4, yet the result still holds every byte from 0. So transcode
        // reads the whole buffer whatever its position, and it leaves the position at 4
        // afterwards.
        direct.position(4);
        Resource directGif = () -> new AnimatedImage(direct);
        assertArrayEquals(GIF, (byte[]) ByteBufferTranscoder.INSTANCE.transcode(directGif, new Options()).get());
        assertEquals(4, direct.position());
    }

    @Test
    public void encoderWritesTheBufferToAFileAndReportsFailure() throws Exception {
        File file = new File(folder.getRoot(), "frame.gif");
        assertTrue(ByteBufferTranscoder.INSTANCE.writeToFile(ByteBuffer.wrap(GIF), file, new Options()));
        assertArrayEquals(GIF, Files.readAllBytes(file.toPath()));

        // The parent folder does not exist, so the write fails and writeToFile returns false
        // rather than throwing.
        File noFolder = new File(folder.getRoot(), "missing/frame.gif");
        assertFalse(ByteBufferTranscoder.INSTANCE.writeToFile(ByteBuffer.wrap(GIF), noFolder, new Options()));
    }
}
