/*
 * Nests the decoder as state.frameLoader.decoder; each link is a public final field set once in
 * the constructor, so the chain never changes after construction.
 */
package gif;

import gifdecoder.StandardDecoder;

// an animated GIF built from its decoder; it keeps the decoder and draws nothing
public final class AnimatedDrawable {

    public final State state;

    public AnimatedDrawable(StandardDecoder decoder) {
        this.state = new State(new FrameLoader(decoder));
    }

    /**
     * State and FrameLoader have package-private constructors, so outside package gif they are
     * built only through AnimatedDrawable.
     */
    public static final class State {

        public final FrameLoader frameLoader;

        State(FrameLoader frameLoader) {
            this.frameLoader = frameLoader;
        }
    }

    public static final class FrameLoader {

        public final StandardDecoder decoder;

        FrameLoader(StandardDecoder decoder) {
            this.decoder = decoder;
        }
    }
}
