/* Creates, lists and revokes prescriptions through the running program, writes a RID's barcode and runs the mock module. */
package be.evvovia.prescription;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import be.evvovia.EvvoviaConstants;
import be.evvovia.TestServer;
import be.evvovia.dagger.Configuration;
import be.evvovia.utils.IntegrationModuleContainer;
import be.gartania.connector.core.exceptions.IntegrationModuleException;
import be.gartania.connector.recipe.prescriber.PrescriberIntegrationModule;

import java.nio.file.Files;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class PrescriptionRouteTest {
    private static final String DENTIST = "\"dentistNiss\":\"90010112345\",\"keystorePassword\":\"" + TestServer.PASSWORD + "\"";
    private static final String KMEHR = "<kmehrmessage xmlns='http://www.ehealth.fgov.be/standards/kmehr/schema/v1'/>";

    @BeforeAll
    static void start() throws Exception {
        TestServer.start();
    }

    private static String post(String path, String fields) throws Exception {
        return TestServer.post(path, "{" + DENTIST + "," + fields + "}");
    }

    @Test
    void prescriptionIsCreatedListedAndRevoked() throws Exception {
        String rid = post("/prescription", "\"patientId\":\"85073003328\",\"prescriptionType\":\"P0\",\"prescription\":\"" + KMEHR + "\"")
                .replace("\"", "");
        assertTrue(post("/prescription/list", "\"patientId\":\"85073003328\"").contains(rid), rid);
        post("/prescription/revoke", "\"rid\":\"" + rid + "\",\"reason\":\"error\"");
        assertFalse(post("/prescription/list", "\"patientId\":\"85073003328\"").contains(rid));
    }

    @Test
    void refusedJobsAnswerError() throws Exception {
        String error = EvvoviaConstants.ERROR.toString();
        assertEquals(error, post("/prescription/revoke", "\"rid\":\"BEP0UNKNOWN\",\"reason\":\"error\""));
        assertEquals(error, post("/prescription", "\"patientId\":\"85073003328\",\"prescriptionType\":\"P0\",\"prescription\":\"<not-kmehr/>\""));
    }

    @Test
    void barcodeOfRidIsWrittenUnderBarcodeDir() throws Exception {
        TestServer.get("/barcode/BEP000000042");
        assertTrue(Files.size(TestServer.DIR.resolve("barcode/BEP000000042.png")) > 0);
    }

    @Test
    void mockModePrescribesWithoutTheServer() throws Exception {
        System.setProperty("mock", "true");
        PrescriberIntegrationModule module;
        try {
            module = new IntegrationModuleContainer(Configuration.newBuilder().build()).getPrescriberIntegrationModule();
        } finally {
            System.clearProperty("mock");
        }
        String rid = module.createPrescription("85073003328", "P0", KMEHR);
        assertEquals(rid, module.listOpenPrescription("85073003328").getPrescriptions().get(0));
        module.revokePrescription(rid, "error");
        assertThrows(IntegrationModuleException.class, () -> module.revokePrescription(rid, "error"));
    }
}
