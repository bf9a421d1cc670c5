/*
 * Okio's buffered sink contract. Writes land in the in-memory Buffer returned by buffer(), and
 * emit() or flush() push them on to the wrapped Sink. Every write returns a BufferedSink, so calls
 * chain.
 */
package okio;

import java.io.IOException;
import java.io.OutputStream;

public interface BufferedSink extends Sink {
    long writeAll(Source source) throws IOException;

    Buffer buffer();

    BufferedSink write(ByteString byteString) throws IOException;

    BufferedSink writeUtf8(String string) throws IOException;

    BufferedSink write(byte[] source) throws IOException;

    BufferedSink write(byte[] source, int offset, int byteCount) throws IOException;

    OutputStream outputStream();

    @Override
    void flush() throws IOException;

    BufferedSink writeByte(int value) throws IOException;

    /**
     * Short, int and long writes use big-endian byte order, and writeShort and writeByte keep only
     * the low 16 and 8 bits of the int.
     */
    BufferedSink writeShort(int value) throws IOException;

    BufferedSink writeInt(int value) throws IOException;

    BufferedSink writeLong(long value) throws IOException;

    /**
     * Writes the number as ASCII decimal digits, not as binary bytes.
     */
    BufferedSink writeDecimalLong(long value) throws IOException;

    BufferedSink emit() throws IOException;
}
