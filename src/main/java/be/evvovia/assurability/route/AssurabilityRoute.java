/*
 * Exposes a POST endpoint at assurability: the posted request names the patient and the period,
 * opens the dentist's session through direct:AuthenticationDelegator, then the delegator asks the
 * patient's insurability. A RequestException raised along the way is turned into a plain reply
 * holding its code.
 */
package be.evvovia.assurability.route;

import be.evvovia.assurability.delegator.AssurabilityDelegator;
import be.evvovia.assurability.domain.impl.AssurabilityRequestImpl;
import be.evvovia.eattest.enricher.EAttestSamlTokenEnricher;
import be.evvovia.tariffication.RequestException;

import javax.inject.Inject;

import org.apache.camel.builder.RouteBuilder;

public class AssurabilityRoute extends RouteBuilder {
    private final EAttestSamlTokenEnricher samlTokenEnricher;
    private final AssurabilityDelegator assurabilityDelegator;

    @Inject
    public AssurabilityRoute(EAttestSamlTokenEnricher samlTokenEnricher, AssurabilityDelegator assurabilityDelegator) {
        this.samlTokenEnricher = samlTokenEnricher;
        this.assurabilityDelegator = assurabilityDelegator;
    }

    @Override
    public void configure() {
        onException(RequestException.class)
                .handled(true)
                .transform(simple("${exception.value}"));
        rest("assurability")
                .post()
                .type(AssurabilityRequestImpl.class)
                .to("direct:assurability");

        from("direct:assurability")
                .enrich("direct:AuthenticationDelegator", samlTokenEnricher)
                .process(assurabilityDelegator)
                .removeHeaders("*");
    }
}
