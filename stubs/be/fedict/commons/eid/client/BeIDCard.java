/*
 * Stand-in for the eID card reader, a device that is not here. The inserted card is described by
 * a properties file named by the system property eid.card (nationalNumber, firstName, name,
 * cardNumber, and photo, the path of the photo file); no such file means no card.
 */
package be.fedict.commons.eid.client;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Properties;

public class BeIDCard {
    private final Properties card = new Properties();

    private BeIDCard(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            card.load(in);
        }
    }

    public static BeIDCard getOneBeIDCard() throws IOException {
        String path = System.getProperty("eid.card");
        if (path == null || !new File(path).isFile()) {
            throw new IOException("no eID card in the reader");
        }
        return new BeIDCard(new File(path));
    }

    public String getNationalNumber() { return card.getProperty("nationalNumber"); }
    public String getFirstName() { return card.getProperty("firstName"); }
    public String getName() { return card.getProperty("name"); }
    public String getCardNumber() { return card.getProperty("cardNumber"); }

    public byte[] getPhoto() throws IOException {
        return Files.readAllBytes(new File(card.getProperty("photo")).toPath());
    }
}
