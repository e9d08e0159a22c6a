/*
 * Creates, lists and revokes prescriptions through the running program, writes a RID's barcode,
 * runs the mock module and stops the module on a clock far from the time server's.
 */
package be.evvovia.prescription;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import be.evvovia.EvvoviaConstants;
import be.evvovia.TestServer;
import be.evvovia.dagger.Configuration;
import be.evvovia.exception.EvvoviaException;
import be.evvovia.utils.IntegrationModuleContainer;
import be.gartania.connector.core.exceptions.IntegrationModuleException;
import be.gartania.connector.recipe.prescriber.PrescriberIntegrationModule;

import java.io.IOException;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.nio.file.Files;

import org.apache.commons.net.ntp.NtpV3Impl;
import org.apache.commons.net.ntp.TimeStamp;

import org.junit.jupiter.api.Assumptions;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class PrescriptionRouteTest {
    private static final String DENTIST = "\"dentistNiss\":\"90010112345\",\"keystorePassword\":\"" + TestServer.PASSWORD + "\"";
    private static final String KMEHR = "<kmehrmessage xmlns='http://www.ehealth.fgov.be/standards/kmehr/schema/v1'/>";

    @BeforeAll
    static void start() throws Exception {
        TestServer.start();
    }

    /**
     * Wraps the dentist fields and the given fields into one JSON object, posts it and returns the
     * raw reply.
     */
    private static String post(String path, String fields) throws Exception {
        return TestServer.post(path, "{" + DENTIST + "," + fields + "}");
    }

    @Test
    void prescriptionIsCreatedListedAndRevoked() throws Exception {
        // The reply is the RID as a JSON string, so its quotes are dropped before the list replies
        // are searched for it.
        String rid = post("/prescription", "\"patientId\":\"85073003328\",\"prescriptionType\":\"P0\",\"prescription\":\"" + KMEHR + "\"")
                .replace("\"", "");
        assertTrue(post("/prescription/list", "\"patientId\":\"85073003328\"").contains(rid), rid);
        post("/prescription/revoke", "\"rid\":\"" + rid + "\",\"reason\":\"error\"");
        // Once revoked, the RID must no longer appear in the patient's open list.
        assertFalse(post("/prescription/list", "\"patientId\":\"85073003328\"").contains(rid));
    }

    @Test
    void refusedJobsAnswerError() throws Exception {
        String error = EvvoviaConstants.ERROR.toString();
        // Two cases must each answer the bare ERROR code: an RID the server does not hold, and a
        // body that is not a KMEHR message.
        assertEquals(error, post("/prescription/revoke", "\"rid\":\"BEP0UNKNOWN\",\"reason\":\"error\""));
        assertEquals(error, post("/prescription", "\"patientId\":\"85073003328\",\"prescriptionType\":\"P0\",\"prescription\":\"<not-kmehr/>\""));
    }

    @Test
    void barcodeOfRidIsWrittenUnderBarcodeDir() throws Exception {
        // The reply is not checked; only a non-empty PNG named after the RID under the barcode
        // folder is needed.
        TestServer.get("/barcode/BEP000000042");
        assertTrue(Files.size(TestServer.DIR.resolve("barcode/BEP000000042.png")) > 0);
    }

    @Test
    void mockModePrescribesWithoutTheServer() throws Exception {
        // mock is set only while the container is built and is cleared in finally. The module
        // obtained must still work after that, while other tests never see the property.
        System.setProperty("mock", "true");
        PrescriberIntegrationModule module;
        try {
            module = new IntegrationModuleContainer(Configuration.newBuilder().build()).getPrescriberIntegrationModule();
        } finally {
            System.clearProperty("mock");
        }
        String rid = module.createPrescription("85073003328", "P0", KMEHR);
        // The first open prescription of the fresh mock module must be the new RID. After one
        // revoke, revoking the same RID again must throw IntegrationModuleException.
        assertEquals(rid, module.listOpenPrescription("85073003328").getPrescriptions().get(0));
        module.revokePrescription(rid, "error");
        assertThrows(IntegrationModuleException.class, () -> module.revokePrescription(rid, "error"));
    }

    @Test
    void clockTenMinutesBehindTheTimeServerStopsTheModule() throws Exception {
        DatagramSocket server;
        try {
            // Port 123 is the NTP port, and binding a port below 1024 usually needs privileges. A
            // failure to bind therefore aborts the test as skipped instead of failing it.
            server = new DatagramSocket(123, InetAddress.getLoopbackAddress());
        } catch (SocketException e) {
            Assumptions.abort("the NTP port cannot be opened here");
            return;
        }
        // The thread answers a single request. It echoes the client's transmit time as the
        // originate time so the client can pair the reply, and sets its own transmit time 600000
        // ms, ten minutes, ahead of the local clock.
        Thread answer = new Thread(() -> {
            try {
                NtpV3Impl packet = new NtpV3Impl();
                server.receive(packet.getDatagramPacket());
                packet.setOriginateTimeStamp(packet.getTransmitTimeStamp());
                packet.setMode(NtpV3Impl.MODE_SERVER);
                packet.setTransmitTime(TimeStamp.getNtpTime(System.currentTimeMillis() + 600000));
                server.send(packet.getDatagramPacket());
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        });
        answer.start();
        System.setProperty("mock", "true");
        try {
            EvvoviaException e = assertThrows(EvvoviaException.class, () -> new IntegrationModuleContainer(Configuration.newBuilder()
                    .checkTime(true).defaultDuration(120000).ntpServer("127.0.0.1").build()));
            assertEquals(EvvoviaConstants.TIME_TOO_LARGE.intValue(), e.getCode());
        } finally {
            System.clearProperty("mock");
            // join waits at most two seconds, so a thread still blocked in receive cannot hang the
            // test; closing the socket then releases port 123.
            answer.join(2000);
            server.close();
        }
    }
}
