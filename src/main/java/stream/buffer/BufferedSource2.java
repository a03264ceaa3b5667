/*
 * Source contract adding buffered reads, peeking and checks for available byte counts.
 */
package stream.buffer;

public interface BufferedSource2 extends Source2
{
    boolean exhausted();

    Buffer2 getBuffer();

    int readInto(int offset, int byteCount, byte[] sink);

    Cursor2 peek();

    byte readByte();

    int readInt();

    long readLong();

    boolean request(long byteCount);

    void require(long byteCount);
}
