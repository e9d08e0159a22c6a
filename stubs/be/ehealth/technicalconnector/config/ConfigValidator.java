/* Stand-in for the eHealth connector's configuration: a plain property store. */
package be.ehealth.technicalconnector.config;

import java.util.Properties;

public class ConfigValidator {
    private final Properties properties = new Properties();

    public void setProperty(String key, String value) {
        properties.setProperty(key, value);
    }
}
