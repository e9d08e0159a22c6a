/*
 * Exposes a POST endpoint at eattest and sends each call through a fixed chain. First the body is
 * replaced by a request built in code. Then an authentication route is called through an enrich
 * step whose result is merged by the injected enricher. Finally the injected delegator processes
 * the merged exchange. A RequestException raised along the way is turned into a plain reply
 * instead of an error.
 */
package be.evvovia.eattest;

import be.evvovia.eattest.delegator.EAttestServiceDelegator;
import be.evvovia.eattest.enricher.EAttestSamlTokenEnricher;
import be.evvovia.eattest.model.EAttestReply;
import be.evvovia.eattest.model.EAttestRequestImpl;
import be.evvovia.tariffication.RequestException;
import be.evvovia.tariffication.model.impl.TreatmentCodeImpl;

import java.math.BigDecimal;
import java.util.Collections;

import javax.inject.Inject;

import org.apache.camel.Exchange;
import org.apache.camel.LoggingLevel;
import org.apache.camel.Processor;
import org.apache.camel.builder.RouteBuilder;
import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EAttestRoute extends RouteBuilder {
    private static final Logger LOGGER = LoggerFactory.getLogger(EAttestRoute.class);
    private final EAttestSamlTokenEnricher eAttestSamlTokenEnricher;
    private final EAttestServiceDelegator eAttestServiceDelegator;

    @Inject
    public EAttestRoute(EAttestSamlTokenEnricher eAttestSamlTokenEnricher,
            EAttestServiceDelegator eAttestServiceDelegator) {
        this.eAttestSamlTokenEnricher = eAttestSamlTokenEnricher;
        this.eAttestServiceDelegator = eAttestServiceDelegator;
    }

    @Override
    public void configure() throws Exception {
        // Marking the exception as handled stops Camel from propagating the RequestException, and
        // the reply body becomes the exception's value property rendered as text.
        onException(RequestException.class)
                .handled(true)
                .transform(simple("${exception.value}"));
        // The declared type tells the REST binding which class the posted body maps to before it
        // is forwarded to the direct route.
        rest("eattest")
                .produces("text/plain")
                .post()
                .type(EAttestRequestImpl.class)
                .to("direct:eattest");

        // Steps run strictly in order. The enrich call to direct:AuthenticationDelegator must
        // finish and be merged by the enricher before the delegator runs. removeHeaders then
        // strips every header, including the Content-Type set here, before the reply leaves.
        from("direct:eattest").log(LoggingLevel.TRACE, LOGGER, "eattestRoute ${headers} - ${bodyAs(java.lang.String)}")
                .setHeader("Content-Type", constant("application/json"))
                .process(new Processor() {
                    @Override
                    public void process(Exchange exchange) throws Exception {
                        // Overwrites whatever arrived in the body with a request fixed in code,
                        // with isTest true and needEid false, so the posted payload is not used
                        // after this point.
                        exchange.getIn().setBody(EAttestRequestImpl.newBuilder()
                                .patientFirstName("Jan")
                                .patientLastName("Peeters")
                                .patientSex("M")
                                .startPeriod(DateTime.now().toDate())
                                .niss("90010112345")
                                .patientPaid(new BigDecimal(25))
                                .treatments(Collections.singletonList(TreatmentCodeImpl.newBuilder().code("101076").quantity(BigDecimal.ONE).build()))
                                .dentistFirstName("Jan")
                                .dentistLastName("Peeters")
                                .dentistNihii("12345678901")
                                .dentistNiss("90010112345")
                                .keystorePassword("<keystore-password>")
                                .isTest(true)
                                .needEid(false)
                                .build());
                    }
                }).enrich("direct:AuthenticationDelegator", eAttestSamlTokenEnricher).process(eAttestServiceDelegator).process(new Processor() {
            @Override
            public void process(Exchange exchange) throws Exception {
                EAttestReply eAttestReply = exchange.getIn().getBody(EAttestReply.class);
            }
        })
                .removeHeaders("*");
    }

}
