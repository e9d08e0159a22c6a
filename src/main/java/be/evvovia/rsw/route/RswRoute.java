/*
 * Exposes a POST endpoint at rsw: the posted request names the patient, opens the dentist's session
 * through direct:AuthenticationDelegator, then the delegator sends the patient's summary to the
 * regional health network. A RequestException raised along the way is turned into a plain reply
 * holding its code.
 */
package be.evvovia.rsw.route;

import be.evvovia.eattest.enricher.EAttestSamlTokenEnricher;
import be.evvovia.rsw.delegator.RswDelegator;
import be.evvovia.tariffication.RequestException;
import be.evvovia.therapeuthiclink.model.AddTherapeuthicLinkRequest;

import javax.inject.Inject;

import org.apache.camel.builder.RouteBuilder;

public class RswRoute extends RouteBuilder {
    private final EAttestSamlTokenEnricher samlTokenEnricher;
    private final RswDelegator rswDelegator;

    @Inject
    public RswRoute(EAttestSamlTokenEnricher samlTokenEnricher, RswDelegator rswDelegator) {
        this.samlTokenEnricher = samlTokenEnricher;
        this.rswDelegator = rswDelegator;
    }

    @Override
    public void configure() {
        onException(RequestException.class)
                .handled(true)
                .transform(simple("${exception.value}"));
        rest("rsw")
                .post()
                .type(AddTherapeuthicLinkRequest.class)
                .to("direct:rsw");

        from("direct:rsw")
                .enrich("direct:AuthenticationDelegator", samlTokenEnricher)
                .process(rswDelegator)
                .removeHeaders("*");
    }
}
