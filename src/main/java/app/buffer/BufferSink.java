package app.buffer;

import java.io.IOException;
import java.io.OutputStream;

public interface BufferSink extends Sink {
    long writeAll(Source source) throws IOException;

    Buffer buffer();

    BufferSink write(ByteString byteString) throws IOException;

    BufferSink writeUtf8(String string) throws IOException;

    BufferSink write(byte[] source) throws IOException;

    BufferSink write(byte[] source, int offset, int byteCount) throws IOException;

    OutputStream outputStream();

    @Override
    void flush() throws IOException;

    BufferSink writeByte(int value) throws IOException;

    BufferSink writeShort(int value) throws IOException;

    BufferSink writeInt(int value) throws IOException;

    BufferSink writeLong(long value) throws IOException;

    BufferSink writeDecimalLong(long value) throws IOException;

    BufferSink emit() throws IOException;
}
