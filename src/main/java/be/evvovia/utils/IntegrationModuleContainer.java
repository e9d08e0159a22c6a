/*
 * Builds and holds the single prescriber integration module for the application, doing all setup
 * in the constructor. The constructor may first check the local clock against an NTP server. It
 * then either creates a mock module when the system property mock is "true", or does the full
 * setup before creating the real module. The full setup loads environment and connector
 * properties, installs log and schema files into the configuration directory and pushes every
 * property through setProperty. setProperty writes each key both to the PropertyHandler singleton
 * and to the connector's config validator, so both see the same values.
 */
package be.evvovia.utils;

import be.gartania.connector.core.exceptions.IntegrationModuleException;
import be.gartania.connector.core.utils.EncryptionUtils;
import be.gartania.connector.core.utils.IOUtils;
import be.gartania.connector.core.utils.PropertyHandler;
import be.gartania.connector.recipe.prescriber.PrescriberIntegrationModule;
import be.gartania.connector.recipe.prescriber.PrescriberIntegrationModuleImpl;
import be.gartania.connector.recipe.prescriber.mock.PrescriberIntegrationModuleMock;
import be.evvovia.EvvoviaConstants;
import be.evvovia.Main;
import be.evvovia.NtpClient;
import be.evvovia.dagger.Configuration;
import be.evvovia.exception.EvvoviaException;
import be.ehealth.technicalconnector.config.ConfigFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.commons.io.FileUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;

@Named
@Singleton
public class IntegrationModuleContainer {

    private static final Logger LOGGER = LoggerFactory.getLogger(IntegrationModuleContainer.class);

    private final PrescriberIntegrationModule prescriberIntegrationModule;

    @Inject
    public IntegrationModuleContainer(Configuration configuration) {
        // The clock check runs before any resource is opened; a failing test aborts construction
        // with the TIME_TOO_LARGE code.
        if (configuration.isCheckTime()) {
            NtpClient ntpClient = new NtpClient(configuration.getDefaultDuration(), configuration.getNtpServer());
            if (!ntpClient.test()) {
                throw new EvvoviaException(EvvoviaConstants.TIME_TOO_LARGE.intValue(),
                        "Veuillez verifier l'horloge de votre ordinateur");
            }
        }

        try {
            try (InputStream prd = IOUtils.getResourceAsStream("/production.properties");
                 InputStream acc = IOUtils.getResourceAsStream("/acceptance.properties");
                 InputStream props = IOUtils.getResourceAsStream("/be.ehealth.technicalconnector.properties")) {
                // The comparison is case-sensitive, so only the exact value "true" selects the
                // mock, which skips all property and file setup.
                if (System.getProperty("mock") != null && System.getProperty("mock").equals("true")) {
                    prescriberIntegrationModule = new PrescriberIntegrationModuleMock();
                } else {
                    Properties p = new Properties();
                    // Any environment value other than PRD, ignoring case and including null,
                    // falls back to acceptance.
                    if ("PRD".equalsIgnoreCase(configuration.getEhealthEnv())) {
                        LOGGER.info("Environment Production");
                        p.load(prd);
                    } else {
                        LOGGER.info("Environment Acceptance");
                        p.load(acc);
                    }
                    // Loaded second, so for a key present in both files this file's value replaces
                    // the environment file's.
                    p.load(props);
                    PropertyHandler propertyHandler = new PropertyHandler(new Properties());
                    new EncryptionUtils(propertyHandler);
                    // Set before the loop, so a KEYSTORE_DIR key in the loaded properties would
                    // overwrite it; the same holds for LOG4J or kmehr.XSD set during
                    // installXsdFiles.
                    setProperty("KEYSTORE_DIR", configuration.getKeystoreDir());
                    installXsdFiles(configuration.getConfigDir());

                    for (Object key : p.keySet()) {
                        setProperty((String) key, (String) p.get(key));
                    }
                    // Created last, after every property has been set.
                    prescriberIntegrationModule = new PrescriberIntegrationModuleImpl();
                }
            }

        } catch (IntegrationModuleException | IOException e) {
            // Checked setup failures become an unchecked RuntimeException, so construction fails
            // instead of leaving the module field unset.
            LOGGER.error("Erreur lors de la création de commonIntegrationModule", e);
            throw new RuntimeException(e);
        }

    }

    public PrescriberIntegrationModule getPrescriberIntegrationModule() {
        return prescriberIntegrationModule;
    }

    public void setProperty(String key, String value) {
        PropertyHandler.getInstance().setProperty(key, value);
        ConfigFactory.getConfigValidator().setProperty(key, value);
    }

    /**
     * Overwrites log4j.xml in configDir from the classpath resource log4jcyb.xml, recreates the
     * xsd subdirectory from the classpath archive XSD.zip, then registers the kmehr schema paths
     * inside it.
     */
    private void installXsdFiles(String configDir) throws IOException {

        String absoluteConfigDir = new File(configDir).getAbsolutePath();
        File log4jFile = new File(absoluteConfigDir, "log4j.xml");
        FileUtils.copyInputStreamToFile(Main.class.getClassLoader().getResourceAsStream("log4jcyb.xml"), log4jFile);
        setProperty("LOG4J", log4jFile.getPath());

        File xsdDir = new File(absoluteConfigDir + "/xsd");
        if (xsdDir.exists()) {
            try {
                // A failed delete is only logged; extraction then writes over whatever remains.
                FileUtils.forceDelete(xsdDir);
            } catch (Exception e) {
                LOGGER.warn("Cannot delete " + xsdDir.getPath());
            }
        }
        xsdDir.mkdirs();

        ZipInputStream zin = new ZipInputStream(Main.class.getClassLoader().getResourceAsStream("XSD.zip"));
        ZipEntry ze = null;
        // Directory entries become directories; file entries are copied one byte at a time into
        // the path named by the entry, relative to xsdDir.
        while ((ze = zin.getNextEntry()) != null) {
            if (ze.isDirectory()) {
                new File(xsdDir, ze.getName()).mkdirs();
            } else {
                try (FileOutputStream fout = new FileOutputStream(xsdDir + "/" + ze.getName())) {
                    for (int c = zin.read(); c != -1; c = zin.read()) {
                        fout.write(c);
                    }
                    zin.closeEntry();
                }
            }
        }
        zin.close();

        // In mock mode the files are still installed but the schema paths are not registered.
        if (System.getProperty("mock") != null && "true".equals(System.getProperty("mock"))) return;

        setProperty("kmehr.XSD", xsdDir + "/ehealth-kmehr/XSD/kmehr_elements-1_19.xsd");
        setProperty("kmehr.XSD.19", xsdDir + "/ehealth-kmehr/XSD/kmehr_elements-1_19.xsd");
    }

    private static String toString(Document newDoc) throws Exception {
        DOMSource domSource = new DOMSource(newDoc);
        Transformer transformer = TransformerFactory.newInstance().newTransformer();
        transformer.setOutputProperty(OutputKeys.INDENT, "yes");
        transformer.setOutputProperty(OutputKeys.STANDALONE, "yes");
        StringWriter sw = new StringWriter();
        StreamResult sr = new StreamResult(sw);
        transformer.transform(domSource, sr);
        return sw.toString();
    }
}
