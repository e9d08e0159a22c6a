/* Sends mails through the running program: one delivered to mailOutputDir, then the error codes. */
package be.evvovia.ehbox;

import static org.junit.jupiter.api.Assertions.assertEquals;

import be.evvovia.EvvoviaConstants;
import be.evvovia.TestServer;

import java.nio.file.Files;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class EhealthBoxRouteTest {
    /**
     * DENTIST is spliced into each JSON body; mails send no dentistNihii.
     */
    private static final String DENTIST = "\"dentistNiss\":\"90010112345\",\"keystorePassword\":\"" + TestServer.PASSWORD + "\"";

    @BeforeAll
    static void start() throws Exception {
        TestServer.start();
    }

    @Test
    void mailWithBodyLandsUnderMailOutputDir() throws Exception {
        // The reply is the message id, which the EhealthBoxServiceV3 shown builds from the
        // destination, a dash and the publication id. The file under mails carries that name and
        // holds the title, a blank line and the body.
        String id = TestServer.post("/ehbox", "{" + DENTIST + ",\"destination\":\"12345678901\",\"title\":\"RX\",\"body\":\"See you\"}");
        assertEquals("RX\n\nSee you", new String(Files.readAllBytes(TestServer.DIR.resolve("mails").resolve(id))));
    }

    @Test
    void emptyOrUndeliverableMailAnswersItsCode() throws Exception {
        // An empty body must answer EMAIL_NO_BODY. The destination nobody is not an 11-digit
        // NIHII, so the service shown refuses it, and the reply must be CANNOT_SEND_MAIL.
        assertEquals(EvvoviaConstants.EMAIL_NO_BODY.toString(),
                TestServer.post("/ehbox", "{" + DENTIST + ",\"destination\":\"12345678901\",\"body\":\"\"}"));
        assertEquals(EvvoviaConstants.CANNOT_SEND_MAIL.toString(),
                TestServer.post("/ehbox", "{" + DENTIST + ",\"destination\":\"nobody\",\"body\":\"See you\"}"));
    }
}
