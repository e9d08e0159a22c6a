/*
 * Exposes a POST endpoint at tariffication: the posted request names the patient and the
 * treatments, opens the dentist's session through direct:AuthenticationDelegator, then the
 * delegator prices the treatments. A RequestException raised along the way is turned into a plain
 * reply holding its code.
 */
package be.evvovia.tariffication.route;

import be.evvovia.eattest.enricher.EAttestSamlTokenEnricher;
import be.evvovia.eattest.model.EAttestRequestImpl;
import be.evvovia.tariffication.RequestException;
import be.evvovia.tariffication.delegator.TarificationDelegator;

import javax.inject.Inject;

import org.apache.camel.builder.RouteBuilder;

public class TarifficationRoute extends RouteBuilder {
    private final EAttestSamlTokenEnricher samlTokenEnricher;
    private final TarificationDelegator tarificationDelegator;

    @Inject
    public TarifficationRoute(EAttestSamlTokenEnricher samlTokenEnricher, TarificationDelegator tarificationDelegator) {
        this.samlTokenEnricher = samlTokenEnricher;
        this.tarificationDelegator = tarificationDelegator;
    }

    @Override
    public void configure() {
        onException(RequestException.class)
                .handled(true)
                .transform(simple("${exception.value}"));
        rest("tariffication")
                .post()
                .type(EAttestRequestImpl.class)
                .to("direct:tariffication");

        from("direct:tariffication")
                .enrich("direct:AuthenticationDelegator", samlTokenEnricher)
                .process(tarificationDelegator)
                .removeHeaders("*");
    }
}
