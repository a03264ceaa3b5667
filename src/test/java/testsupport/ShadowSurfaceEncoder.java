package testsupport;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.util.ReflectionHelpers;

/**
 * Stand-in for the device's hardware video encoder with a Surface input, for the tests and the start
 * command (registered in robolectric.properties): Robolectric's ShadowMediaCodec makes no input
 * Surface. This one's input Surface lends a Canvas over a bitmap of the configured size; each frame
 * posted is compressed (PNG) and queued to the codec, which hands it back as an output buffer, and the
 * end of the input stream comes out as the end-of-stream buffer.
 */
@Implements(MediaCodec.class)
public class ShadowSurfaceEncoder extends ShadowMediaCodec {
    private static final int BUFFER_SIZE = 1 << 20;

    private final ConcurrentLinkedQueue<byte[]> frames = new ConcurrentLinkedQueue<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private long queued;
    private volatile boolean ended;
    private volatile boolean started;

    @Override
    @Implementation
    protected void __constructor__(String name, boolean nameIsType, boolean encoder) {
        if (encoder && nameIsType) {
            ShadowMediaCodec.addEncoder(name, new CodecConfig(BUFFER_SIZE, BUFFER_SIZE, (in, out) -> out.put(in)));
        }
        super.__constructor__(name, nameIsType, encoder);
    }

    @Implementation
    protected Surface createInputSurface() {
        MediaFormat format = getInputFormat();
        Bitmap frame = Bitmap.createBitmap(format.getInteger(MediaFormat.KEY_WIDTH), format.getInteger(MediaFormat.KEY_HEIGHT), Bitmap.Config.ARGB_8888);
        return new Surface() {
            @Override
            public Canvas lockCanvas(Rect inOutDirty) {
                return new Canvas(frame);
            }

            @Override
            public void unlockCanvasAndPost(Canvas canvas) {
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                frame.compress(Bitmap.CompressFormat.PNG, 100, png);
                frames.add(png.toByteArray());
                main.post(ShadowSurfaceEncoder.this::drain);
            }
        };
    }

    @Override
    @Implementation
    protected void native_start() {
        super.native_start();
        started = true;
        main.post(this::drain);
    }

    @Implementation
    protected void signalEndOfInputStream() {
        ended = true;
        main.post(this::drain);
    }

    @Override
    @Implementation
    protected void releaseOutputBuffer(int index, boolean render) {
        super.releaseOutputBuffer(index, render);
        drain();
    }

    /** Queues the posted frames while the started codec has input buffers free, then the end of the stream. */
    private void drain() {
        if (!started) return;
        List<Integer> free = ReflectionHelpers.getField(this, "inputBuffersPendingQueuing");
        ByteBuffer[] inputs = ReflectionHelpers.getField(this, "inputBuffers");
        while (!free.isEmpty()) {
            byte[] frame = frames.poll();
            if (frame == null && !ended) return;
            int index = free.get(0);
            inputs[index].clear();
            if (frame == null) {
                ended = false;
                native_queueInputBuffer(index, 0, 0, queued * 33_333, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                return;
            }
            inputs[index].put(frame);
            native_queueInputBuffer(index, 0, frame.length, queued++ * 33_333, 0);
        }
    }
}
