/* Stand-in for the eHealth connector's configuration factory: one shared configuration. */
package be.ehealth.technicalconnector.config;

public final class ConfigFactory {
    private static final ConfigValidator CONFIG_VALIDATOR = new ConfigValidator();

    private ConfigFactory() {
    }

    public static ConfigValidator getConfigValidator() {
        return CONFIG_VALIDATOR;
    }
}
