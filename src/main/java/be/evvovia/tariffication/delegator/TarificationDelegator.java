/*
 * Asks the MyCareNet tarification service to price the treatments of the request (a missing
 * quantity counts as one) and answers the amount per code. When Configuration.tariffLogXml is set,
 * the request and the answer are written as XML under Configuration.tariffOutputDir. An error in
 * the answer gives ERROR_IN_TARIF_RESP, a refusal of the service TECHNICAL_EXCEPTION.
 */
package be.evvovia.tariffication.delegator;

import be.evvovia.EvvoviaConstants;
import be.evvovia.dagger.Configuration;
import be.evvovia.eattest.model.EAttestRequest;
import be.evvovia.tariffication.RequestException;
import be.evvovia.tariffication.model.TreatmentCode;
import be.evvovia.utils.KmehrUtils;
import be.evvovia.utils.unification.Delegator;
import be.ehealth.businessconnector.mycarenet.tarification.session.TarificationResponse;
import be.ehealth.businessconnector.mycarenet.tarification.session.TarificationService;
import be.ehealth.technicalconnector.exception.TechnicalConnectorException;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Its process step replaces the posted EAttestRequest with the map of amounts by treatment code.
 */
public class TarificationDelegator extends Delegator<EAttestRequest, Map<String, BigDecimal>> {

    /**
     * Supplies the tariffLogXml switch and the directory that writeXml writes into.
     */
    private final Configuration configuration;

    @Inject
    public TarificationDelegator(Configuration configuration) {
        this.configuration = configuration;
    }

    @Override
    public Map<String, BigDecimal> delegate(EAttestRequest input) {
        // LinkedHashMap keeps codes in the order they first appear, so the service call and the
        // XML log list them in treatment order. For example, treatments A(2), B(no quantity), A(no
        // quantity) give {A=3, B=1}.
        Map<String, BigDecimal> quantities = new LinkedHashMap<>();
        for (TreatmentCode treatment : input.getTreatments()) {
            // Repeated codes are added together rather than replaced, and a null quantity counts
            // as one.
            quantities.merge(treatment.getCode(), treatment.getQuantity() == null ? BigDecimal.ONE : treatment.getQuantity(), BigDecimal::add);
        }
        try {
            TarificationResponse response = TarificationService.getInstance().consultTarification(input.getNiss(), quantities);
            // The log is written before the error check, so an answer that carries errors is still
            // recorded.
            if (configuration.isTariffLogXml()) {
                writeXml(input.getNiss(), quantities, response);
            }
            // Any error at all fails the whole request, even when some amounts came back.
            // RequestException is unchecked and is not one of the caught types, so it passes the
            // catch below unchanged.
            if (!response.getErrors().isEmpty()) {
                throw new RequestException(EvvoviaConstants.ERROR_IN_TARIF_RESP);
            }
            return response.getAmounts();
        } catch (TechnicalConnectorException | IOException | XMLStreamException e) {
            throw new RequestException(EvvoviaConstants.TECHNICAL_EXCEPTION, e);
        }
    }

    private void writeXml(String niss, Map<String, BigDecimal> quantities, TarificationResponse response) throws IOException, XMLStreamException {
        // Creates any missing parent directories, and does nothing if the directory already
        // exists.
        Path dir = Files.createDirectories(Paths.get(configuration.getTariffOutputDir()));
        // The file name depends only on KmehrUtils.getDateAsString, so two calls that get the same
        // string write to the same file. The later one truncates and replaces the earlier one.
        try (OutputStream out = Files.newOutputStream(dir.resolve("tariff-" + KmehrUtils.getDateAsString() + ".xml"))) {
            // Closing an XMLStreamWriter does not close the stream under it; the
            // try-with-resources closes the file.
            XMLStreamWriter xml = XMLOutputFactory.newInstance().createXMLStreamWriter(out, "UTF-8");
            xml.writeStartDocument("UTF-8", "1.0");
            xml.writeStartElement("tarification");
            // String.valueOf writes a null niss as the text "null" instead of passing null to
            // writeAttribute.
            xml.writeAttribute("inss", String.valueOf(niss));
            xml.writeStartElement("request");
            for (Map.Entry<String, BigDecimal> quantity : quantities.entrySet()) {
                // Attributes written after writeEmptyElement attach to that empty element, giving
                // code value="A" quantity="3".
                xml.writeEmptyElement("code");
                xml.writeAttribute("value", quantity.getKey());
                xml.writeAttribute("quantity", quantity.getValue().toPlainString());
            }
            xml.writeEndElement();
            xml.writeStartElement("response");
            // The amounts are written as the service answered them, so their codes need not match
            // the request's.
            for (Map.Entry<String, BigDecimal> amount : response.getAmounts().entrySet()) {
                xml.writeEmptyElement("amount");
                xml.writeAttribute("code", amount.getKey());
                xml.writeAttribute("value", amount.getValue().toPlainString());
            }
            for (String error : response.getErrors()) {
                xml.writeStartElement("error");
                xml.writeCharacters(error);
                xml.writeEndElement();
            }
            // writeEndDocument closes the response and tarification elements that are still open.
            xml.writeEndDocument();
            xml.close();
        }
    }
}
