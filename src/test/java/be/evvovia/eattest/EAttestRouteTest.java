/*
 * Sends the fixed attestation through the running program and checks the keystore errors, a
 * refused attestation and the start without configuration.
 */
package be.evvovia.eattest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import be.evvovia.EvvoviaConstants;
import be.evvovia.TestServer;
import be.evvovia.dagger.DaggerEvvoViaComponent;
import be.evvovia.eattest.delegator.EAttestServiceDelegator;
import be.evvovia.eattest.model.EAttestRequest;
import be.evvovia.eattest.model.EAttestRequestImpl;
import be.evvovia.mapper.SexMapper;
import be.evvovia.tariffication.RequestException;
import be.ehealth.businessconnector.mycarenet.attestv2.session.AttestSessionServiceFactory;

import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class EAttestRouteTest {

    @BeforeAll
    static void start() throws Exception {
        TestServer.start();
    }

    @Test
    void postedAttestationRunsThroughAuthenticationToTheAttestService() throws Exception {
        // The reply is not checked; the test reads what the attest service recorded instead.
        TestServer.post("/eattest", "{}");
        List<String> received = AttestSessionServiceFactory.getAttestService().getReceived();
        // The received list keeps entries from earlier posts, so only the last one is checked. It
        // must name the patient, the sender taken from the certificate, both transactions and the
        // single claim.
        String last = received.get(received.size() - 1);
        assertTrue(last.contains("patient 90010112345 from CN=Jan Peeters"), last);
        assertTrue(last.contains("transactions [cga, cgd], claims [101076 x 1]"), last);
    }

    @Test
    void refusedAttestationAnswersTechnicalException() {
        // A request with no patient and an empty treatment list is given straight to
        // EAttestServiceDelegator, bypassing HTTP. It must be refused with TECHNICAL_EXCEPTION.
        EAttestRequest withoutPatient = EAttestRequestImpl.newBuilder().isTest(true).treatments(Collections.emptyList()).build();
        RequestException e = assertThrows(RequestException.class,
                () -> new EAttestServiceDelegator(new SexMapper()).delegate(withoutPatient));
        assertEquals(EvvoviaConstants.TECHNICAL_EXCEPTION, e.getValue());
    }

    @Test
    void keystoreErrorsAnswerTheirCodes() throws Exception {
        // The keystore on disk changes while the server runs, so finally restores the one opened
        // by PASSWORD. Without that step, every later test that authenticates would fail.
        try {
            TestServer.keystore("another-password");
            assertEquals(EvvoviaConstants.INVALID_PASSWORD.toString(), TestServer.post("/eattest", "{}"));
            // Three bytes are not a readable keystore, so from here on the code must be
            // INVALID_CERTIFICATE instead of INVALID_PASSWORD.
            java.nio.file.Files.write(TestServer.KEYSTORE, new byte[] {1, 2, 3});
            assertEquals(EvvoviaConstants.INVALID_CERTIFICATE.toString(), TestServer.post("/eattest", "{}"));
            assertEquals(EvvoviaConstants.INVALID_CERTIFICATE.toString(), TestServer.post("/dmg", "{\"dentistNiss\":\"\",\"keystorePassword\":\"x\"}"));
            // With no keystorePassword at all, the dmg route must answer INVALID_PASSWORD even
            // though the keystore file is unreadable.
            assertEquals(EvvoviaConstants.INVALID_PASSWORD.toString(), TestServer.post("/dmg", "{\"dentistNiss\":\"90010112345\"}"));
        } finally {
            TestServer.keystore(TestServer.PASSWORD);
        }
    }

    @Test
    void startWithoutConfigurationStops() {
        // The conf property is saved and cleared so that building the route finds no
        // configuration. Finally puts it back for later tests.
        String conf = System.getProperty("conf");
        System.clearProperty("conf");
        try {
            RuntimeException e = assertThrows(RuntimeException.class,
                    () -> DaggerEvvoViaComponent.create().buildAuthenticationRoute());
            assertEquals("Please specify valid config file", e.getMessage());
        } finally {
            System.setProperty("conf", conf);
        }
    }
}
