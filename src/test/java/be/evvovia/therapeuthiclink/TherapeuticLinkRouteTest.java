/* Adds therapeutic links through the running program and checks the answer of a refused one. */
package be.evvovia.therapeuthiclink;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import be.evvovia.EvvoviaConstants;
import be.evvovia.TestServer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class TherapeuticLinkRouteTest {
    /**
     * DENTIST carries the care provider's names and NIHII; each test appends its own patient
     * fields.
     */
    private static final String DENTIST = "\"dentistNiss\":\"90010112345\",\"dentistNihii\":\"12345678901\","
            + "\"dentistLastName\":\"Peeters\",\"dentistFirstName\":\"Jan\",\"keystorePassword\":\"" + TestServer.PASSWORD + "\"";

    @BeforeAll
    static void start() throws Exception {
        TestServer.start();
    }

    @Test
    void linkIsAddedForThePatient() throws Exception {
        // The reply must hold the patient's INSS and last name, and the NIHII from DENTIST under
        // ID_HCPARTY.
        String reply = TestServer.post("/therapeuticlink", "{" + DENTIST + ",\"niss\":\"85073003328\",\"patientLastName\":\"Janssens\"}");
        assertTrue(reply.contains("\"inss\":\"85073003328\""), reply);
        assertTrue(reply.contains("\"lastName\":\"Janssens\""), reply);
        assertTrue(reply.contains("\"ID_HCPARTY\":\"12345678901\""), reply);
    }

    @Test
    void refusedLinkAnswersTechnicalException() throws Exception {
        // 123 is not an 11-digit INSS, so the link is refused and the whole reply must be the
        // TECHNICAL_EXCEPTION code.
        assertEquals(EvvoviaConstants.TECHNICAL_EXCEPTION.toString(),
                TestServer.post("/therapeuticlink", "{" + DENTIST + ",\"niss\":\"123\"}"));
    }
}
