package gif;

import java.nio.ByteBuffer;

/**
 * Stands in for Glide's GifDrawable, as far as its callers reach: the drawable's state holds the
 * frame loader, whose decoder keeps the raw GIF data it was made from.
 */
public class AnimatedImage {
    public final State state;

    public AnimatedImage(ByteBuffer data) {
        state = new State(new FrameLoader(new Decoder(data)));
    }

    public static class State {
        public final FrameLoader loader;

        public State(FrameLoader loader) {
            this.loader = loader;
        }
    }

    public static class FrameLoader {
        public final Decoder decoder;

        public FrameLoader(Decoder decoder) {
            this.decoder = decoder;
        }
    }

    public static class Decoder {
        private final ByteBuffer data;

        public Decoder(ByteBuffer data) {
            this.data = data;
        }

        public ByteBuffer getData() {
            return data;
        }
    }
}
