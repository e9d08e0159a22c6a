/*
 * Exposes GET barcode/{rid}: writes the Code 128 barcode of a prescription's RID as the PNG file
 * <rid>.png under Configuration.barcodeDir and answers that file's path.
 */
package be.evvovia.prescription.route;

import be.evvovia.dagger.Configuration;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.client.j2se.MatrixToImageWriter;
import com.google.zxing.oned.Code128Writer;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import javax.inject.Inject;

import org.apache.camel.builder.RouteBuilder;

public class BarcodeRoute extends RouteBuilder {
    private final Configuration configuration;

    @Inject
    public BarcodeRoute(Configuration configuration) {
        this.configuration = configuration;
    }

    @Override
    public void configure() {
        // The {rid} path segment reaches the exchange as the rid header read below.
        rest("barcode/{rid}").get().to("direct:barcode");

        from("direct:barcode").process(exchange -> {
            // Used as it arrives, both as the barcode's content and as the file name.
            String rid = exchange.getIn().getHeader("rid", String.class);
            // Creates barcodeDir when missing. A RID of R123 gives the file R123.png in it.
            Path file = Files.createDirectories(Paths.get(configuration.getBarcodeDir())).resolve(rid + ".png");
            // Width 0 lets the writer use the barcode's own minimum width. The height is 80
            // pixels.
            MatrixToImageWriter.writeToPath(new Code128Writer().encode(rid, BarcodeFormat.CODE_128, 0, 80), "png", file);
            // Answers the file's path as text. removeHeaders then drops the rid header before the
            // reply.
            exchange.getIn().setBody(file.toString());
        }).removeHeaders("*");
    }
}
