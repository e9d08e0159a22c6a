/*
 * Exposes a POST endpoint at ehbox: the posted Mail opens the dentist's session through
 * direct:AuthenticationDelegator, then the delegator sends it. A RequestException raised along the
 * way is turned into a plain reply holding its code.
 */
package be.evvovia.ehbox.route;

import be.evvovia.eattest.enricher.EAttestSamlTokenEnricher;
import be.evvovia.ehbox.delegator.EhealthBoxDelegator;
import be.evvovia.ehbox.model.Mail;
import be.evvovia.tariffication.RequestException;

import javax.inject.Inject;

import org.apache.camel.builder.RouteBuilder;

public class EhealthBoxRoute extends RouteBuilder {
    private final EAttestSamlTokenEnricher samlTokenEnricher;
    private final EhealthBoxDelegator ehealthBoxDelegator;

    @Inject
    public EhealthBoxRoute(EAttestSamlTokenEnricher samlTokenEnricher, EhealthBoxDelegator ehealthBoxDelegator) {
        this.samlTokenEnricher = samlTokenEnricher;
        this.ehealthBoxDelegator = ehealthBoxDelegator;
    }

    @Override
    public void configure() {
        onException(RequestException.class)
                .handled(true)
                .transform(simple("${exception.value}"));
        rest("ehbox")
                .produces("text/plain")
                .post()
                .type(Mail.class)
                .to("direct:ehbox");

        from("direct:ehbox")
                .enrich("direct:AuthenticationDelegator", samlTokenEnricher)
                .process(ehealthBoxDelegator)
                .removeHeaders("*");
    }
}
