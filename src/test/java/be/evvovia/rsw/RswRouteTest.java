/* Sends a patient's summary to the hub through the running program, and one without a patient. */
package be.evvovia.rsw;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import be.evvovia.EvvoviaConstants;
import be.evvovia.TestServer;
import be.ehealth.businessconnector.hubv3.session.HubService;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class RswRouteTest {
    private static final String DENTIST = "\"dentistNiss\":\"90010112345\",\"dentistNihii\":\"12345678901\","
            + "\"dentistLastName\":\"Peeters\",\"dentistFirstName\":\"Jan\",\"keystorePassword\":\"" + TestServer.PASSWORD + "\"";

    @BeforeAll
    static void start() throws Exception {
        TestServer.start();
    }

    @Test
    void summaryReachesTheHub() throws Exception {
        // The reply is the hub's transaction id as a JSON string. The HubService shown builds it
        // from the patient id, a dot and the number of transactions received so far plus one, so
        // only the prefix is fixed.
        String reply = TestServer.post("/rsw", "{" + DENTIST + ",\"niss\":\"85073003328\",\"patientLastName\":\"Janssens\"}")
                .replace("\"", "");
        assertTrue(reply.startsWith("85073003328."), reply);
        // A record must exist that starts with that id and the sender and ends with a sumehr
        // transaction of zero items.
        assertTrue(HubService.getInstance().getReceived().stream()
                .anyMatch(record -> record.startsWith(reply + " from ") && record.endsWith(": sumehr with 0 items")));
    }

    @Test
    void summaryWithoutPatientAnswersTechnicalException() throws Exception {
        // Without niss, the folder's patient id has no value, which the HubService shown refuses;
        // the whole reply must be TECHNICAL_EXCEPTION.
        assertEquals(EvvoviaConstants.TECHNICAL_EXCEPTION.toString(), TestServer.post("/rsw", "{" + DENTIST + "}"));
    }
}
