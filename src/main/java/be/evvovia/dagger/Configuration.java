/*
 * Holds the application settings as an immutable value object whose twenty fields can be set only
 * through the nested Builder. A caller gets a Builder from newBuilder, sets any subset of values
 * through the chained setters, and calls build, which copies the builder's fields into a new
 * Configuration. newBuilder(Configuration) seeds a Builder with every value of an existing
 * instance, so a changed copy can be made without touching the original.
 */
package be.evvovia.dagger;

/**
 * Every field is final and exposed only through a getter, so a built instance cannot change
 * afterwards.
 */
public class Configuration {
    private final String keystoreDir;
    private final String configDir;
    private final String barcodeDir;
    private final String dateFormat;
    private final String ehealthEnv;
    private final boolean logXML;
    private final String htmlEncryption;
    private final String eidDirectory;
    private final String cbipVersionMedicament;
    private final String cbipVersionSubstance;
    private final boolean formatError;
    private final boolean tariffLogXml;
    private final String tariffOutputDir;
    private final String mailOutputDir;
    /**
     * Holds 0 when the builder never set it, and no range is checked here, so a negative or
     * out-of-range port is passed on unchanged.
     */
    private final int port;
    private final String ntpServer;
    /**
     * Its unit is not fixed in this class, and the int is stored exactly as the builder received
     * it.
     */
    private final int defaultDuration;
    private final boolean checkTime;
    private final boolean logDmg;
    private final String  logDmgPath;

    /**
     * Private, so Builder.build is the only way to create an instance. Each builder field is
     * copied one to one, so later setter calls on the same builder do not affect an instance that
     * is already built.
     */
    private Configuration(Builder builder) {
        keystoreDir = builder.keystoreDir;
        configDir = builder.configDir;
        barcodeDir = builder.barcodeDir;
        dateFormat = builder.dateFormat;
        ehealthEnv = builder.ehealthEnv;
        logXML = builder.logXML;
        htmlEncryption = builder.htmlEncryption;
        eidDirectory = builder.eidDirectory;
        cbipVersionMedicament = builder.cbipVersionMedicament;
        cbipVersionSubstance = builder.cbipVersionSubstance;
        formatError = builder.formatError;
        tariffLogXml = builder.tariffLogXml;
        tariffOutputDir = builder.tariffOutputDir;
        mailOutputDir = builder.mailOutputDir;
        port = builder.port;
        ntpServer = builder.ntpServer;
        defaultDuration = builder.defaultDuration;
        checkTime = builder.checkTime;
        logDmg = builder.logDmg;
        logDmgPath = builder.logDmgPath;
    }

    /**
     * Returns an empty builder in which String fields start as null, booleans as false and ints as
     * 0 until they are set.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Reads every value through the public getters of copy and writes it straight into the new
     * builder's private fields, bypassing the setters. A null copy throws NullPointerException on
     * the first getter call. A field added to the class must also be added here, or copies will
     * silently lose it.
     */
    public static Builder newBuilder(Configuration copy) {
        Builder builder = new Builder();
        builder.keystoreDir = copy.getKeystoreDir();
        builder.configDir = copy.getConfigDir();
        builder.barcodeDir = copy.getBarcodeDir();
        builder.dateFormat = copy.getDateFormat();
        builder.ehealthEnv = copy.getEhealthEnv();
        builder.logXML = copy.isLogXML();
        builder.htmlEncryption = copy.getHtmlEncryption();
        builder.eidDirectory = copy.getEidDirectory();
        builder.cbipVersionMedicament = copy.getCbipVersionMedicament();
        builder.cbipVersionSubstance = copy.getCbipVersionSubstance();
        builder.formatError = copy.isFormatError();
        builder.tariffLogXml = copy.isTariffLogXml();
        builder.tariffOutputDir = copy.getTariffOutputDir();
        builder.mailOutputDir = copy.getMailOutputDir();
        builder.port = copy.getPort();
        builder.ntpServer = copy.getNtpServer();
        builder.defaultDuration = copy.getDefaultDuration();
        builder.checkTime = copy.isCheckTime();
        builder.logDmg = copy.isLogDmg();
        builder.logDmgPath = copy.getLogDmgPath();
        return builder;
    }

    /**
     * These getters return the stored value as is, which is null for any String the builder never
     * set.
     */
    public String getBarcodeDir() {
        return barcodeDir;
    }

    public String getCbipVersionMedicament() {
        return cbipVersionMedicament;
    }

    public String getCbipVersionSubstance() {
        return cbipVersionSubstance;
    }

    public String getConfigDir() {
        return configDir;
    }

    public String getDateFormat() {
        return dateFormat;
    }

    public int getDefaultDuration() {
        return defaultDuration;
    }

    public String getEhealthEnv() {
        return ehealthEnv;
    }

    public String getEidDirectory() {
        return eidDirectory;
    }

    public String getHtmlEncryption() {
        return htmlEncryption;
    }

    public String getKeystoreDir() {
        return keystoreDir;
    }

    public String getLogDmgPath() {
        return logDmgPath;
    }

    public String getMailOutputDir() {
        return mailOutputDir;
    }

    public String getNtpServer() {
        return ntpServer;
    }

    public int getPort() {
        return port;
    }

    public String getTariffOutputDir() {
        return tariffOutputDir;
    }

    public boolean isCheckTime() {
        return checkTime;
    }

    public boolean isFormatError() {
        return formatError;
    }

    public boolean isLogDmg() {
        return logDmg;
    }

    public boolean isLogXML() {
        return logXML;
    }

    public boolean isTariffLogXml() {
        return tariffLogXml;
    }

    /**
     * A mutable, unsynchronized holder for the pending values. Each setter assigns one field and
     * returns this so calls can be chained, and setting a field twice keeps the last value.
     */
    public static final class Builder {
        private String keystoreDir;
        private String configDir;
        private String barcodeDir;
        private String dateFormat;
        private String ehealthEnv;
        private boolean logXML;
        private String htmlEncryption;
        private String eidDirectory;
        private String cbipVersionMedicament;
        private String cbipVersionSubstance;
        private boolean formatError;
        private boolean tariffLogXml;
        private String tariffOutputDir;
        private String mailOutputDir;
        private int port;
        private String ntpServer;
        private int defaultDuration;
        private boolean checkTime;
        private boolean logDmg;
        private String logDmgPath;

        /**
         * Private, so builders come only from the two newBuilder methods.
         */
        private Builder() {
        }

        public Builder barcodeDir(String val) {
            barcodeDir = val;
            return this;
        }

        /**
         * Does no validation or defaulting. It can be called more than once, and each call yields
         * a separate Configuration holding the builder's state at that moment.
         */
        public Configuration build() {
            return new Configuration(this);
        }

        public Builder cbipVersionMedicament(String val) {
            cbipVersionMedicament = val;
            return this;
        }

        public Builder cbipVersionSubstance(String val) {
            cbipVersionSubstance = val;
            return this;
        }

        public Builder checkTime(boolean val) {
            checkTime = val;
            return this;
        }

        public Builder configDir(String val) {
            configDir = val;
            return this;
        }

        public Builder dateFormat(String val) {
            dateFormat = val;
            return this;
        }

        public Builder defaultDuration(int val) {
            defaultDuration = val;
            return this;
        }

        public Builder ehealthEnv(String val) {
            ehealthEnv = val;
            return this;
        }

        public Builder eidDirectory(String val) {
            eidDirectory = val;
            return this;
        }

        public Builder formatError(boolean val) {
            formatError = val;
            return this;
        }

        public Builder htmlEncryption(String val) {
            htmlEncryption = val;
            return this;
        }

        public Builder keystoreDir(String val) {
            keystoreDir = val;
            return this;
        }

        public Builder logDmg(boolean val) {
            logDmg = val;
            return this;
        }

        public Builder logDmgPath(String val) {
            logDmgPath = val;
            return this;
        }

        public Builder logXML(boolean val) {
            logXML = val;
            return this;
        }

        public Builder mailOutputDir(String val) {
            mailOutputDir = val;
            return this;
        }

        public Builder ntpServer(String val) {
            ntpServer = val;
            return this;
        }

        public Builder port(int val) {
            port = val;
            return this;
        }

        public Builder tariffLogXml(boolean val) {
            tariffLogXml = val;
            return this;
        }

        public Builder tariffOutputDir(String val) {
            tariffOutputDir = val;
            return this;
        }
    }
}
