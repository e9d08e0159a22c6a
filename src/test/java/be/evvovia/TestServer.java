/*
 * Starts the program once for all tests, as its start command does, on a configuration under an
 * emptied target/test-server with the dentist's keystore, and posts to its REST endpoints.
 */
package be.evvovia;

import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Properties;

public final class TestServer {
    /**
     * Resolved once, against the working directory of the test JVM, so the paths written into the
     * configuration are absolute.
     */
    public static final Path DIR = Paths.get("target/test-server").toAbsolutePath();
    public static final Path KEYSTORE = DIR.resolve("p12/90010112345.p12");
    public static final String PASSWORD = "<keystore-password>";
    /**
     * The port comes from the test.port system property, defaulting to 7071.
     */
    private static final int PORT = Integer.getInteger("test.port", 7071);
    /**
     * Read and set only inside the synchronized start, and set only after the server has answered.
     */
    private static boolean started;

    private TestServer() {
    }

    public static synchronized void start() throws Exception {
        if (started) {
            return;
        }
        // Deletes what an earlier run left, so each run begins with empty output directories.
        org.apache.commons.io.FileUtils.deleteDirectory(DIR.toFile());
        Files.createDirectories(KEYSTORE.getParent());
        // The keystore is written into the keystoreDir that the configuration names.
        keystore(PASSWORD);
        Properties conf = new Properties();
        conf.setProperty("keystoreDir", KEYSTORE.getParent().toString());
        // Each pair is a property key and a subdirectory under DIR; for example, tariff.outputDir
        // becomes target/test-server/tariff.
        for (String[] dir : new String[][] {{"configDir", "config"}, {"barcodeDir", "barcode"}, {"eid.directory", "photo"},
                {"tariff.outputDir", "tariff"}, {"mail.output.dir", "mails"}, {"logDMGPath", "dmg"}}) {
            conf.setProperty(dir[0], DIR.resolve(dir[1]).toString());
        }
        conf.setProperty("port", String.valueOf(PORT));
        conf.setProperty("checkTime", "false");
        conf.setProperty("logDMG", "true");
        Path file = DIR.resolve("test.properties");
        try (FileOutputStream out = new FileOutputStream(file.toFile())) {
            conf.store(out, null);
        }
        // Must be set before Main.main runs, since that is where the program finds its
        // configuration file.
        System.setProperty("conf", file.toString());
        // The program runs on its own thread so start can poll it. As a daemon thread, it does not
        // keep the JVM alive after the tests. If Main fails, only that thread ends, and the loop
        // below runs out its attempts.
        Thread main = new Thread(() -> {
            try {
                Main.main(new String[0]);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        main.setDaemon(true);
        main.start();
        // Tries up to 120 times, 500 ms apart, about a minute. Any HTTP answer counts as started,
        // because send returns the body whatever the status.
        for (int i = 0; i < 120 && !started; i++) {
            try {
                get("/");
                started = true;
            } catch (IOException e) {
                Thread.sleep(500);
            }
        }
    }

    /** Writes the dentist's PKCS#12 keystore, locked with the given password. */
    public static void keystore(String password) throws Exception {
        // Deleted first so keytool makes a new store instead of adding to an existing one.
        Files.deleteIfExists(KEYSTORE);
        // Uses the keytool of the running JVM's java.home, and inheritIO shows its output in the
        // test log.
        Process keytool = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(),
                "-genkeypair", "-storetype", "PKCS12", "-keystore", KEYSTORE.toString(), "-storepass", password,
                "-alias", "dentist", "-keyalg", "RSA", "-dname", "CN=Jan Peeters").inheritIO().start();
        // A non-zero exit code means no keystore was written.
        if (keytool.waitFor() != 0) {
            throw new IllegalStateException("keytool failed");
        }
    }

    /**
     * Posts the JSON text to the given path on the test port and returns the reply body as a
     * string.
     */
    public static String post(String path, String json) throws Exception {
        return send(HttpRequest.newBuilder(URI.create("http://localhost:" + PORT + path))
                .header("Content-Type", "application/json").POST(HttpRequest.BodyPublishers.ofString(json)).build());
    }

    public static String get(String path) throws IOException {
        return send(HttpRequest.newBuilder(URI.create("http://localhost:" + PORT + path)).GET().build());
    }

    /**
     * A new client is made for each request. InterruptedException is wrapped as IOException, so in
     * start's loop it counts as one failed attempt.
     */
    private static String send(HttpRequest request) throws IOException {
        try {
            return HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString()).body();
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
    }
}
