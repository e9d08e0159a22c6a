/*
 * Holds the integration modules' settings. The last handler created is the one getInstance returns.
 */
package be.gartania.connector.core.utils;

import java.util.Properties;

public class PropertyHandler {

    private static PropertyHandler instance;

    private final Properties properties;

    public PropertyHandler(Properties properties) {
        this.properties = properties;
        instance = this;
    }

    public static PropertyHandler getInstance() {
        return instance;
    }

    public String getProperty(String key) {
        return properties.getProperty(key);
    }

    public void setProperty(String key, String value) {
        properties.setProperty(key, value);
    }
}
