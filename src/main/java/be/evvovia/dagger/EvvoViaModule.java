/*
 * Supplies shared objects to the injection component: a Configuration parsed from the properties
 * file named by the conf system property, a version string read from a classpath resource, and two
 * eHealth connector services taken from their static factories. Each provider is Singleton-scoped,
 * so the component calls it at most once and reuses the result. As a result, the file and the
 * resource are read only on first injection.
 */
package be.evvovia.dagger;

import be.gartania.connector.core.utils.IOUtils;
import be.evvovia.exception.EvvoviaException;
import be.ehealth.businessconnector.therlink.service.ServiceFactory;
import be.ehealth.businessconnector.therlink.service.TherLinkService;
import be.ehealth.technicalconnector.service.keydepot.KeyDepotManager;
import be.ehealth.technicalconnector.service.keydepot.KeyDepotManagerFactory;

import dagger.Module;
import dagger.Provides;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import javax.inject.Named;
import javax.inject.Singleton;

@Module
public class EvvoViaModule {

    @Provides
    @Singleton
    public Configuration bindConfig() {
        Properties confiProps = new Properties();
        // The path must be passed as the conf system property. A missing or empty property, or a
        // path that does not exist, skips loading and falls through to the EvvoviaException at the
        // end.
        String confPath = System.getProperty("conf");
        if (confPath != null && !confPath.isEmpty()) {
            File file = new File(confPath);
            if (file.exists()) {
                // A directory passes exists() but cannot be opened as a stream. That
                // FileNotFoundException, like any other read error, is rethrown unchecked and
                // aborts the injection.
                try (FileInputStream inStream = new FileInputStream(confPath)) {
                    confiProps.load(inStream);
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
                Configuration.Builder builder = Configuration.newBuilder();
                // Each key falls back to the default shown when it is absent, so even an empty
                // file yields a fully populated Configuration.
                builder.keystoreDir(confiProps.getProperty("keystoreDir", "/home/user/cyberdent/p12/acc"));
                builder.configDir(confiProps.getProperty("configDir", "/home/user/cyberdent/p12/"));
                builder.barcodeDir(confiProps.getProperty("barcodeDir", "/home/user/cyberdent/barcode"));
                builder.dateFormat(confiProps.getProperty("date.format", "yyyy-MM-dd"));
                builder.ehealthEnv(confiProps.getProperty("ehealth.env", "ACC"));
                // Boolean.valueOf treats only "true", ignoring case, as true, so a value such as
                // "yes" silently becomes false.
                builder.logXML(Boolean.valueOf(confiProps.getProperty("logXML", "true")));
                builder.htmlEncryption(confiProps.getProperty("html.encryption", "cp1252"));
                builder.eidDirectory(confiProps.getProperty("eid.directory", "c:\\cyberdent\\photo"));
                builder.cbipVersionMedicament(confiProps.getProperty("cbip.version.medicament", "2016-11"));
                builder.cbipVersionSubstance(confiProps.getProperty("cbip.version.substance", "2016-11"));
                builder.formatError(Boolean.valueOf(confiProps.getProperty("format.error", "false")));
                builder.tariffLogXml(Boolean.valueOf(confiProps.getProperty("tariff.log.xml", "true")));
                builder.tariffOutputDir(confiProps.getProperty("tariff.outputDir", "/tmp"));
                builder.mailOutputDir(confiProps.getProperty("mail.output.dir", "/tmp/mails/"));
                // Integer.valueOf throws NumberFormatException for non-numeric text such as
                // port=abc, so startup fails instead of using the default.
                builder.port(Integer.valueOf(confiProps.getProperty("port", "7000")));
                builder.ntpServer(confiProps.getProperty("ntpServer", "ntp.belnet.be"));
                builder.defaultDuration(Integer.valueOf(confiProps.getProperty("defaultDuration", "120000")));
                builder.checkTime(Boolean.valueOf(confiProps.getProperty("checkTime", "true")));
                builder.logDmg(Boolean.valueOf(confiProps.getProperty("logDMG", "false")));
                builder.logDmgPath(confiProps.getProperty("logDMGPath", "./xml/dmg"));
                return builder.build();
            }
        }
        throw new EvvoviaException(-1, "Please specify valid config file");
    }

    /**
     * Bound under the qualifier version.env, so an injected String must carry the same Named
     * annotation to receive this value.
     */
    @Provides
    @Singleton
    @Named("version.env")
    public String getVersion() {
        try (InputStream inputStream = IOUtils.getResourceAsStream("/personal.properties")) {
            Properties configProps = new Properties();
            configProps.load(inputStream);
            // A missing key makes get return null, and String.valueOf turns that into the text
            // "null" instead of failing.
            return String.valueOf(configProps.get("version.env"));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Provides
    @Singleton
    public KeyDepotManager keyDepotManager() {
        return KeyDepotManagerFactory.getKeyDepotManager();
    }

    @Provides
    @Singleton
    public TherLinkService therLinkService() {
        return ServiceFactory.getTherLinkService();
    }
}
