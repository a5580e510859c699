// Stand-in for the networking core's byte source (h.h_2): wraps an okio.BufferedSource.
package h;

import java.io.Closeable;
import java.io.IOException;

import okio.BufferedSource;

public final class h_2 implements Closeable {
    private final BufferedSource source;

    public h_2(BufferedSource source) {
        this.source = source;
    }

    public String readUtf8() throws IOException {
        return source.readUtf8();
    }

    @Override
    public void close() throws IOException {
        source.close();
    }
}
