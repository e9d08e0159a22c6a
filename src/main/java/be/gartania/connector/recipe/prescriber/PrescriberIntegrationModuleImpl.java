/*
 * Sends the prescriber's jobs to the electronic prescription server. A prescription must be a
 * KMEHR message valid against the schema that the kmehr.XSD setting names.
 */
package be.gartania.connector.recipe.prescriber;

import be.ehealth.businessconnector.recipe.session.RecipePrescriberService;
import be.ehealth.technicalconnector.exception.TechnicalConnectorException;
import be.gartania.connector.core.exceptions.IntegrationModuleException;
import be.gartania.connector.core.utils.PropertyHandler;
import be.gartania.connector.recipe.patient.domain.ListPatientPrescriptionsResult;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;

import javax.xml.XMLConstants;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.SchemaFactory;

import org.xml.sax.SAXException;

public class PrescriberIntegrationModuleImpl implements PrescriberIntegrationModule {

    /**
     * The service is fetched once per instance, when the instance is built.
     */
    private final RecipePrescriberService service = RecipePrescriberService.getInstance();

    /**
     * Fails at construction when kmehr.XSD is unset, so a missing schema surfaces before any
     * prescription. A PropertyHandler must already exist, since getInstance otherwise returns
     * null.
     */
    public PrescriberIntegrationModuleImpl() throws IntegrationModuleException {
        if (PropertyHandler.getInstance().getProperty("kmehr.XSD") == null) {
            throw new IntegrationModuleException("kmehr.XSD is not set");
        }
    }

    @Override
    public String createPrescription(String patientId, String prescriptionType, String prescription) throws IntegrationModuleException {
        try {
            // The schema file is read again on each call. A prescription that does not validate
            // throws SAXException, and nothing is sent to the server.
            SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI)
                    .newSchema(new File(PropertyHandler.getInstance().getProperty("kmehr.XSD")))
                    .newValidator().validate(new StreamSource(new StringReader(prescription)));
            // The validated text is sent as UTF-8 bytes, and the server's answer is returned as
            // the RID.
            return service.createPrescription(patientId, prescription.getBytes(StandardCharsets.UTF_8), prescriptionType);
        } catch (SAXException | IOException | TechnicalConnectorException e) {
            // Schema, file and server failures all become the same exception, with the cause's
            // message after "Prescription refused: ".
            throw new IntegrationModuleException("Prescription refused: " + e.getMessage(), e);
        }
    }

    @Override
    public ListPatientPrescriptionsResult listOpenPrescription(String patientId) {
        // The service result is passed through unwrapped; unlike the other two methods, nothing
        // here is turned into an IntegrationModuleException.
        return new ListPatientPrescriptionsResult(service.listOpenPrescriptions(patientId));
    }

    @Override
    public void revokePrescription(String rid, String reason) throws IntegrationModuleException {
        try {
            service.revokePrescription(rid, reason);
        } catch (TechnicalConnectorException e) {
            throw new IntegrationModuleException(e.getMessage(), e);
        }
    }
}
