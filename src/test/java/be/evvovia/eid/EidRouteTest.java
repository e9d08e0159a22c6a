/* Reads a described eID card through the running program, and answers the error without a card. */
package be.evvovia.eid;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import be.evvovia.EvvoviaConstants;
import be.evvovia.TestServer;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class EidRouteTest {

    @BeforeAll
    static void start() throws Exception {
        TestServer.start();
    }

    @Test
    void cardHolderIsAnsweredAndPhotoWritten() throws Exception {
        Path photo = Files.write(TestServer.DIR.resolve("card.jpg"), new byte[] {1, 2, 3});
        // The photo path is written with forward slashes because a backslash starts an escape in a
        // properties file, which would break a Windows path.
        Path card = Files.writeString(TestServer.DIR.resolve("card.properties"), "nationalNumber=85073003328\n"
                + "firstName=Els\nname=Janssens\ncardNumber=592123456789\nphoto=" + photo.toString().replace('\\', '/') + "\n");
        // eid.card points the program at the described card. It is cleared in finally so that
        // noCardAnswersCannotReadFile finds no card, whichever test runs first.
        System.setProperty("eid.card", card.toString());
        try {
            String reply = TestServer.get("/eid");
            assertTrue(reply.contains("\"inss\":\"85073003328\""), reply);
            assertTrue(reply.contains("\"eidCardNumber\":\"592123456789\""), reply);
            // The photo must be stored under photo, named after the national number, holding the
            // same three bytes as card.jpg.
            assertEquals(3, Files.size(TestServer.DIR.resolve("photo/85073003328.jpg")));
        } finally {
            System.clearProperty("eid.card");
        }
    }

    @Test
    void noCardAnswersCannotReadFile() throws Exception {
        // With eid.card unset, reading the card must answer only the CANNOT_READ_FILE code.
        assertEquals(EvvoviaConstants.CANNOT_READ_FILE.toString(), TestServer.get("/eid"));
    }
}
