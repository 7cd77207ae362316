package com;

import android.util.Log;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public class StreamGifDecoder implements DataDecoder<InputStream,AnimatedGif> {
    public final DataDecoder<ByteBuffer, AnimatedGif> byteBufferDecoder;
    public final List<ImageHeaderParser> parsers;
    public final BufferPool arrayPool;

    public StreamGifDecoder(List<ImageHeaderParser> list,DataDecoder<ByteBuffer,AnimatedGif> decoder, BufferPool pool) {
        this.parsers =list;
        this.byteBufferDecoder = decoder;
        this.arrayPool=pool;
    }
    @Override
    public DecodedResource<AnimatedGif> decode(InputStream inputStream, int i, int i2, DecodeOptions options) throws IOException {
        byte[] bytes=readStream(inputStream);
        if(bytes == null){
            return null;
        }
        ByteBuffer allocate=ByteBuffer.wrap(bytes);
        return
                this.byteBufferDecoder.decode(allocate,i,i2,options);
    }
    @Override
    public boolean handles(InputStream inputStream, DecodeOptions options) throws IOException {
        return
                !options.get(GifDecodeOptions.DISABLE_GIF).booleanValue()&&ImageHeaders.getType(this.parsers,inputStream,this.arrayPool)==ImageHeaderParser.ImageType.GIF;
    }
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
            if(Log.isLoggable("StreamGifDecoder",5)){
                Log.w("StreamGifDecoder","Error reading data from stream",e);
            }
            return null;
        }
        return byteArrayOutputStream.toByteArray();
    }
}
