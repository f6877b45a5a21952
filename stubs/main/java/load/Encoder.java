package load;

import java.io.File;

/**
 * Stands in for Glide's Encoder: writes data to a file and says whether it succeeded.
 */
public interface Encoder {
    /**
     * Glide's Encoder is generic in its data type; here the data is a plain Object.
     */
    boolean writeToFile(Object data, File file, Options options);
}
