/*
 * Reads the connector's classpath resources.
 */
package be.gartania.connector.core.utils;

import java.io.InputStream;

public final class IOUtils {

    private IOUtils() {
    }

    /**
     * Returns null when no resource has that absolute path.
     */
    public static InputStream getResourceAsStream(String path) {
        return IOUtils.class.getResourceAsStream(path);
    }
}
