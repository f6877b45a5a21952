// Stand-in for the image loader's configuration singleton, which the guide only checks is there.
package image;

public class ImageConfig {
    public static class Holder {
        public static final ImageConfig instance = new ImageConfig();
    }
}
