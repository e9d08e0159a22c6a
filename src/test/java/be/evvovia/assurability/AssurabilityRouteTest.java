/* Asks a patient's insurability through the running program, and with an unknown contact type. */
package be.evvovia.assurability;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import be.evvovia.EvvoviaConstants;
import be.evvovia.TestServer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class AssurabilityRouteTest {
    /**
     * REQUEST stops right after the contactType key, so each test completes the JSON by appending
     * a quoted value and the closing brace; every other field is the same in both tests.
     */
    private static final String REQUEST = "{\"dentistNiss\":\"90010112345\",\"dentistNihii\":\"12345678901\","
            + "\"keystorePassword\":\"" + TestServer.PASSWORD + "\",\"niss\":\"85073003328\",\"numMut\":\"306\","
            + "\"regNrWithMut\":\"12345\",\"startPeriod\":\"2026-01-01\",\"endPeriod\":\"2026-12-31\","
            + "\"requestType\":\"information\",\"contactType\":";

    @BeforeAll
    static void start() throws Exception {
        TestServer.start();
    }

    @Test
    void insurabilityIsAnsweredFromTheRequest() throws Exception {
        // The request has a mutuality and an end date after its start, so the GenInsService shown
        // answers insurable; it also sets thirdPartyPayer for any contact type other than OTHER,
        // so hospitalized_elsewhere must give true for both flags.
        String reply = TestServer.post("/assurability", REQUEST + "\"hospitalized_elsewhere\"}");
        assertTrue(reply.contains("\"niss\":\"85073003328\""), reply);
        assertTrue(reply.contains("\"numMut\":\"306\""), reply);
        assertTrue(reply.contains("\"insurable\":true"), reply);
        assertTrue(reply.contains("\"thirdPartyPayer\":true"), reply);
    }

    @Test
    void unknownContactTypeAnswersValidationError() throws Exception {
        // The program must reject a contact type it does not accept, and the whole reply must be
        // the VALIDATION_ERROR code in its string form.
        assertEquals(EvvoviaConstants.VALIDATION_ERROR.toString(), TestServer.post("/assurability", REQUEST + "\"visit\"}"));
    }
}
