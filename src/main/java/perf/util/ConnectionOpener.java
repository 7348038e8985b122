/*
 * Wraps a URL so that callers open connections through an object whose string form is the URL.
 */
package perf.util;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

public class ConnectionOpener {
    private final URL url;

    public ConnectionOpener(URL url) {
        this.url = url;
    }

    public URLConnection openConnection() throws IOException {
        return url.openConnection();
    }

    @Override
    public String toString() {
        return url.toString();
    }
}
