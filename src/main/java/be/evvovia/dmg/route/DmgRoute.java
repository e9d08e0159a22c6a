/*
 * Exposes a POST endpoint at dmg: the posted request names the patient, opens the dentist's session
 * through direct:AuthenticationDelegator, then the delegator notifies the global medical file. A
 * RequestException raised along the way is turned into a plain reply holding its code.
 */
package be.evvovia.dmg.route;

import be.evvovia.dmg.delegator.DmgDelegator;
import be.evvovia.eattest.enricher.EAttestSamlTokenEnricher;
import be.evvovia.tariffication.RequestException;
import be.evvovia.therapeuthiclink.model.AddTherapeuthicLinkRequest;

import javax.inject.Inject;

import org.apache.camel.builder.RouteBuilder;

public class DmgRoute extends RouteBuilder {
    private final EAttestSamlTokenEnricher samlTokenEnricher;
    private final DmgDelegator dmgDelegator;

    @Inject
    public DmgRoute(EAttestSamlTokenEnricher samlTokenEnricher, DmgDelegator dmgDelegator) {
        this.samlTokenEnricher = samlTokenEnricher;
        this.dmgDelegator = dmgDelegator;
    }

    @Override
    public void configure() {
        onException(RequestException.class)
                .handled(true)
                .transform(simple("${exception.value}"));
        rest("dmg")
                .post()
                .type(AddTherapeuthicLinkRequest.class)
                .to("direct:dmg");

        from("direct:dmg")
                .enrich("direct:AuthenticationDelegator", samlTokenEnricher)
                .process(dmgDelegator)
                .removeHeaders("*");
    }
}
