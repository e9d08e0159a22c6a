/*
 * Exposes a GET endpoint at eid that answers the holder of the eID card in the reader. A
 * RequestException raised along the way is turned into a plain reply holding its code.
 */
package be.evvovia.eid.route;

import be.evvovia.eid.delegator.EidDelegator;
import be.evvovia.tariffication.RequestException;

import javax.inject.Inject;

import org.apache.camel.builder.RouteBuilder;

public class EidRoute extends RouteBuilder {
    private final EidDelegator eidDelegator;

    @Inject
    public EidRoute(EidDelegator eidDelegator) {
        this.eidDelegator = eidDelegator;
    }

    @Override
    public void configure() {
        onException(RequestException.class)
                .handled(true)
                .transform(simple("${exception.value}"));
        rest("eid")
                .get()
                .to("direct:eid");

        from("direct:eid")
                .process(eidDelegator)
                .removeHeaders("*");
    }
}
