/*
 * Exposes a POST endpoint at therapeuticlink: the posted AddTherapeuthicLinkRequest opens the
 * dentist's session through direct:AuthenticationDelegator, then the delegator adds the link. A
 * RequestException raised along the way is turned into a plain reply holding its code.
 */
package be.evvovia.therapeuthiclink.route;

import be.evvovia.eattest.enricher.EAttestSamlTokenEnricher;
import be.evvovia.tariffication.RequestException;
import be.evvovia.therapeuthiclink.delegator.TherapeuticLinkDelegator;
import be.evvovia.therapeuthiclink.model.AddTherapeuthicLinkRequest;

import javax.inject.Inject;

import org.apache.camel.builder.RouteBuilder;

public class TherapeuticLinkRoute extends RouteBuilder {
    private final EAttestSamlTokenEnricher samlTokenEnricher;
    private final TherapeuticLinkDelegator therapeuticLinkDelegator;

    @Inject
    public TherapeuticLinkRoute(EAttestSamlTokenEnricher samlTokenEnricher, TherapeuticLinkDelegator therapeuticLinkDelegator) {
        this.samlTokenEnricher = samlTokenEnricher;
        this.therapeuticLinkDelegator = therapeuticLinkDelegator;
    }

    @Override
    public void configure() {
        onException(RequestException.class)
                .handled(true)
                .transform(simple("${exception.value}"));
        rest("therapeuticlink")
                .post()
                .type(AddTherapeuthicLinkRequest.class)
                .to("direct:therapeuticlink");

        from("direct:therapeuticlink")
                .enrich("direct:AuthenticationDelegator", samlTokenEnricher)
                .process(therapeuticLinkDelegator)
                .removeHeaders("*");
    }
}
