/*
 * Glide decoder that lets GIF data arriving as an InputStream go through a ByteBuffer decoder.
 * handles checks the header with the configured parsers and accepts only GIFs, and only when
 * animation is not disabled. decode reads the whole stream into memory, wraps the bytes and
 * delegates, returning null if reading fails.
 */
package com;

import android.util.Log;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.gif.GifOptions;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public class StreamGifDecoder implements ResourceDecoder<InputStream,GifDrawable> {
    public final ResourceDecoder<ByteBuffer, GifDrawable> byteBufferDecoder;
    public final List<ImageHeaderParser> parsers;
    public final ArrayPool arrayPool;

    public StreamGifDecoder(List<ImageHeaderParser> list,ResourceDecoder<ByteBuffer,GifDrawable> decoder, ArrayPool pool) {
        this.parsers =list;
        this.byteBufferDecoder = decoder;
        this.arrayPool=pool;
    }
    @Override
    public Resource<GifDrawable> decode(InputStream inputStream, int width, int height, Options options) throws IOException {
        byte[] bytes=readStream(inputStream);
        if(bytes == null){
            return null;
        }
        ByteBuffer buffer=ByteBuffer.wrap(bytes);
        return
                this.byteBufferDecoder.decode(buffer,width,height,options);
    }
    @Override
    public boolean handles(InputStream inputStream, Options options) throws IOException {
        // The option is checked first, so when animation is disabled the && stops and the stream
        // header is never read.
        return
                !options.get(GifOptions.DISABLE_ANIMATION).booleanValue()&&ImageHeaderParserUtils.getType(this.parsers,inputStream,this.arrayPool)==ImageHeaderParser.ImageType.GIF;
    }
    /**
     * Copies the stream in 16384-byte chunks until read returns -1. Because a read can return
     * fewer bytes than the buffer holds, only the bytes actually read are written. For example, a
     * 40000-byte stream read in full chunks gives 16384, 16384 and 7232 bytes, then -1. An
     * IOException drops any partial data, logs a warning if WARN is loggable for the tag, and
     * returns null.
     */
    public static byte[] readStream(InputStream inputStream){
        ByteArrayOutputStream byteArrayOutputStream=new ByteArrayOutputStream(16384);
        try {
            byte[] buffer=new byte[16384];
            while(true) {
                int read= inputStream.read(buffer);
                if (read==-1) {
                    break;
                }
                byteArrayOutputStream.write(buffer,0,read);
            }
            byteArrayOutputStream.flush();
        } catch (IOException e) {
            if(Log.isLoggable("StreamGifDecoder",Log.WARN)){
                Log.w("StreamGifDecoder","Error reading data from stream",e);
            }
            return null;
        }
        return byteArrayOutputStream.toByteArray();
    }
}
