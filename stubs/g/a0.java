// Stand-in for the networking core's request body (g.a0): a media type and the bytes to send.
package g;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public final class a0 {
    public final MediaType type;
    private final byte[] content;

    public a0(MediaType type, byte[] content) {
        this.type = type;
        this.content = content;
    }

    // Length in bytes.
    public long a() {
        return content.length;
    }

    RequestBody toRequestBody() {
        return RequestBody.create(type, content);
    }
}
