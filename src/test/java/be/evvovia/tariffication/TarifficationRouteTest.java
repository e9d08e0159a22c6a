/* Prices treatments through the running program, logs the exchange, and refuses an unknown code. */
package be.evvovia.tariffication;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import be.evvovia.EvvoviaConstants;
import be.evvovia.TestServer;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class TarifficationRouteTest {
    /**
     * REQUEST stops after the treatments key, so each test appends a JSON array of treatments and
     * the closing brace.
     */
    private static final String REQUEST = "{\"dentistNiss\":\"90010112345\",\"dentistNihii\":\"12345678901\","
            + "\"keystorePassword\":\"" + TestServer.PASSWORD + "\",\"niss\":\"85073003328\",\"treatments\":";

    @BeforeAll
    static void start() throws Exception {
        TestServer.start();
    }

    @Test
    void treatmentsArePricedAndLogged() throws Exception {
        // 101076 is sent without a quantity while 371011 asks for 2; the reply must map each code
        // to its amount.
        String reply = TestServer.post("/tariffication", REQUEST + "[{\"code\":\"101076\"},{\"code\":\"371011\",\"quantity\":2}]}");
        assertTrue(reply.contains("\"101076\":25.95"), reply);
        assertTrue(reply.contains("\"371011\":122.96"), reply);
        // At least one .xml exchange log must appear under the tariff folder. Files.list holds the
        // directory open until try-with-resources closes it.
        try (Stream<Path> logs = Files.list(TestServer.DIR.resolve("tariff"))) {
            assertTrue(logs.anyMatch(log -> log.getFileName().toString().endsWith(".xml")));
        }
    }

    @Test
    void unknownCodeAnswersErrorInTarifResponse() throws Exception {
        // A single unknown code among known ones turns the whole reply into ERROR_IN_TARIF_RESP,
        // with no amounts for the known code.
        assertEquals(EvvoviaConstants.ERROR_IN_TARIF_RESP.toString(),
                TestServer.post("/tariffication", REQUEST + "[{\"code\":\"101076\"},{\"code\":\"999999\"}]}"));
    }
}
