/*
 * Byte sink contract: it writes primitives, arrays, buffers and whole sources, exposes its
 * Buffer2, and can be flushed and closed.
 */
package stream.buffer;

import java.io.Flushable;

public interface BufferedSink2 extends AutoCloseable, Flushable
{
    long writeAll(Source2 source);

    void writeFromSource(BufferedSource2 source, long byteCount);

    @Override
    void close();

    Buffer2 getBuffer();

    void writeShort(short s);

    void writeByte(byte b);

    void writeFromBuffer(Buffer2 source, long byteCount);

    void write(byte[] source, int offset, int byteCount);

    void writeLong(long longValue);
}
