/* Notifies the global medical file through the running program and checks its log and error reply. */
package be.evvovia.dmg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import be.evvovia.EvvoviaConstants;
import be.evvovia.TestServer;

import java.nio.file.Files;
import java.util.stream.Stream;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class DmgRouteTest {
    /**
     * DENTIST holds the care provider's fields without braces, so each test wraps it in an object
     * together with its own niss field.
     */
    private static final String DENTIST = "\"dentistNiss\":\"90010112345\",\"dentistNihii\":\"12345678901\","
            + "\"dentistLastName\":\"Peeters\",\"dentistFirstName\":\"Jan\",\"keystorePassword\":\"" + TestServer.PASSWORD + "\"";

    @BeforeAll
    static void start() throws Exception {
        TestServer.start();
    }

    @Test
    void globalMedicalFileIsHeldByTheDentistAndLogged() throws Exception {
        // The DmgService shown makes the given NIHII the holder, so holderNihii must equal
        // dentistNihii from DENTIST.
        String reply = TestServer.post("/dmg", "{" + DENTIST + ",\"niss\":\"85073003328\"}");
        assertTrue(reply.contains("\"inss\":\"85073003328\""), reply);
        assertTrue(reply.contains("\"holderNihii\":\"12345678901\""), reply);
        // The route must leave at least one log whose name starts with dmg- under the dmg folder
        // of the test directory. Files.list holds the directory open, so try-with-resources closes
        // the stream.
        try (Stream<java.nio.file.Path> logs = Files.list(TestServer.DIR.resolve("dmg"))) {
            assertTrue(logs.anyMatch(log -> log.getFileName().toString().startsWith("dmg-")));
        }
    }

    @Test
    void invalidPatientAnswersDmgError() throws Exception {
        // The DmgService shown refuses any INSS that is not 11 digits, such as 123, and the whole
        // reply must then be the DMG_ERROR code.
        assertEquals(EvvoviaConstants.DMG_ERROR.toString(), TestServer.post("/dmg", "{" + DENTIST + ",\"niss\":\"123\"}"));
    }
}
