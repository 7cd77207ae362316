/*
 * Robolectric tests of StreamGifDecoder, built from Glide's default header parser, a
 * ByteBufferGifDecoder with a bitmap pool and a shared array pool. The fixtures are int arrays
 * turned into byte streams, so the handles check and a full decode both run on real header bytes.
 * A failing stream covers the error path.
 */
package com;

import static org.junit.Assert.*;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;
import com.bumptech.glide.load.resource.gif.ByteBufferGifDecoder;
import com.bumptech.glide.load.resource.gif.GifOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StreamGifDecoderTest {
    // A 2x1 GIF with one frame
    static final int[] GIF = {'G', 'I', 'F', '8', '9', 'a', 2, 0, 1, 0, 0x80, 0, 0, 255, 0, 0, 0, 0, 255, ',', 0, 0, 0, 0, 2, 0, 1, 0, 0, 2, 2, 0x44, 1, 0, ';'};
    /**
     * The header bytes of a non-GIF image, used as input that handles must refuse.
     */
    static final int[] PNG = {0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n', 0, 0, 0, 13, 'I', 'H', 'D', 'R', 0, 0, 0, 1, 0, 0, 0, 1, 8, 6, 0, 0, 0, 0, 0, 0, 0};

    final List<ImageHeaderParser> parsers = Collections.singletonList(new DefaultImageHeaderParser());
    /**
     * The same array pool is passed to both decoders.
     */
    final LruArrayPool pool = new LruArrayPool();
    /**
     * 1 << 20 gives the bitmap pool a limit of 1,048,576 bytes.
     */
    final StreamGifDecoder decoder = new StreamGifDecoder(parsers, new ByteBufferGifDecoder(RuntimeEnvironment.getApplication(), parsers, new LruBitmapPool(1 << 20), pool), pool);

    static InputStream stream(int[] values) {
        byte[] bytes = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            // The cast keeps the low eight bits, so values above 127, such as 255, become negative
            // bytes with the same bit pattern.
            bytes[i] = (byte) values[i];
        }
        return new ByteArrayInputStream(bytes);
    }

    @Test
    public void handlesGifStreamsUnlessGifDecodingIsDisabled() throws IOException {
        assertTrue(decoder.handles(stream(GIF), new Options()));
        assertFalse(decoder.handles(stream(PNG), new Options()));
        // With DISABLE_ANIMATION set, even a GIF stream is refused.
        assertFalse(decoder.handles(stream(GIF), new Options().set(GifOptions.DISABLE_ANIMATION, true)));
    }

    @Test
    public void decodesTheWholeStreamAndGivesNullForAFailingOne() throws IOException {
        // Decoding with a 2x1 target yields a drawable 2 pixels wide.
        assertEquals(2, decoder.decode(stream(GIF), 2, 1, new Options()).get().getIntrinsicWidth());
        InputStream failing = new InputStream() {
            @Override
            public int read() throws IOException {
                throw new IOException("gone");
            }
        };
        // A stream that throws on its first read makes decode return null rather than propagate
        // the IOException.
        assertNull(decoder.decode(failing, 2, 1, new Options()));
    }
}
