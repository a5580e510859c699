// Stand-in for the networking core's media type (g.u).
package g;

import okhttp3.MediaType;

public final class u {
    public final MediaType mediaType;

    // Null mediaType if the text is not a valid media type.
    public u(String value) {
        this.mediaType = MediaType.parse(value);
    }
}
