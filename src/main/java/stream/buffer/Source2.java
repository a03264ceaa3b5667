/*
 * Source contract: read fills a Buffer2 up to byteCount.
 */
package stream.buffer;

public interface Source2 extends AutoCloseable
{
    long read(Buffer2 buffer, long byteCount);
}
