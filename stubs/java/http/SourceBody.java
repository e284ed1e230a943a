/* Stand-in over OkHttp: a reply body read from a source; kind 0 holds a ContentType, else its header text. */
package http;

import stream.ByteSource;

public final class SourceBody extends HttpResponseBody {
    public final ByteSource source;
    public final Object contentType;
    public final int kind;

    public SourceBody(ByteSource source, Object contentType, int kind) {
        this.source = source;
        this.contentType = contentType;
        this.kind = kind;
    }
}
