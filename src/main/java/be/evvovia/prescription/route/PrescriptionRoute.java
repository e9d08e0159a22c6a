/*
 * Exposes the prescriber's jobs as POST endpoints: prescription creates a prescription for a
 * patient and answers its RID, prescription/list answers the RIDs of a patient's open
 * prescriptions and prescription/revoke revokes one. Each call first opens the dentist's session
 * through direct:AuthenticationDelegator, then runs the job on the prescriber module of the
 * IntegrationModuleContainer (the mock with -Dmock=true). A refused job answers ERROR.
 */
package be.evvovia.prescription.route;

import be.evvovia.EvvoviaConstants;
import be.evvovia.eattest.enricher.EAttestSamlTokenEnricher;
import be.evvovia.prescription.model.impl.PrescriptionRequestImpl;
import be.evvovia.tariffication.RequestException;
import be.evvovia.utils.IntegrationModuleContainer;
import be.gartania.connector.core.exceptions.IntegrationModuleException;
import be.gartania.connector.recipe.prescriber.PrescriberIntegrationModule;

import javax.inject.Inject;

import org.apache.camel.builder.RouteBuilder;

/**
 * The three routes share the single prescriber module and keep no state per call.
 */
public class PrescriptionRoute extends RouteBuilder {
    private final IntegrationModuleContainer integrationModuleContainer;
    private final EAttestSamlTokenEnricher samlTokenEnricher;

    @Inject
    public PrescriptionRoute(IntegrationModuleContainer integrationModuleContainer, EAttestSamlTokenEnricher samlTokenEnricher) {
        this.integrationModuleContainer = integrationModuleContainer;
        this.samlTokenEnricher = samlTokenEnricher;
    }

    @Override
    public void configure() {
        // A RequestException, as raised by authentication, answers its own value. A failure of the
        // prescriber module answers the fixed ERROR code.
        onException(RequestException.class)
                .handled(true)
                .transform(simple("${exception.value}"));
        onException(IntegrationModuleException.class)
                .handled(true)
                .transform(constant(EvvoviaConstants.ERROR));
        // All three are POSTs, at prescription, prescription/list and prescription/revoke, and
        // each binds the JSON body to PrescriptionRequestImpl.
        rest("prescription")
                .post().type(PrescriptionRequestImpl.class).to("direct:createPrescription")
                .post("list").type(PrescriptionRequestImpl.class).to("direct:listPrescriptions")
                .post("revoke").type(PrescriptionRequestImpl.class).to("direct:revokePrescription");

        // Fetched once, when the routes are configured, so every exchange on all three routes uses
        // the same module instance.
        PrescriberIntegrationModule module = integrationModuleContainer.getPrescriberIntegrationModule();
        // enrich runs authentication first and keeps the request as the body, with the token in
        // the samlToken header, so getBody still returns the request.
        from("direct:createPrescription").enrich("direct:AuthenticationDelegator", samlTokenEnricher).process(exchange -> {
            PrescriptionRequestImpl request = exchange.getIn().getBody(PrescriptionRequestImpl.class);
            // The reply is whatever createPrescription returns.
            exchange.getIn().setBody(module.createPrescription(request.getPatientId(), request.getPrescriptionType(), request.getPrescription()));
        }).removeHeaders("*");
        from("direct:listPrescriptions").enrich("direct:AuthenticationDelegator", samlTokenEnricher).process(exchange -> {
            PrescriptionRequestImpl request = exchange.getIn().getBody(PrescriptionRequestImpl.class);
            // Only the prescriptions list of the result is answered, not the whole result.
            exchange.getIn().setBody(module.listOpenPrescription(request.getPatientId()).getPrescriptions());
        }).removeHeaders("*");
        from("direct:revokePrescription").enrich("direct:AuthenticationDelegator", samlTokenEnricher).process(exchange -> {
            PrescriptionRequestImpl request = exchange.getIn().getBody(PrescriptionRequestImpl.class);
            // When revocation fails, the exception skips the next line and the reply is ERROR.
            module.revokePrescription(request.getRid(), request.getReason());
            // On success, answers the RID that was given in the request.
            exchange.getIn().setBody(request.getRid());
        }).removeHeaders("*");
    }
}
