/*
 * Merges the result of direct:AuthenticationDelegator into the calling exchange: the request stays
 * on the body and the SAML token of the open session goes into the samlToken header.
 */
package be.evvovia.eattest.enricher;

import org.apache.camel.processor.aggregate.AggregationStrategy;
import org.apache.camel.Exchange;

import javax.inject.Inject;

public class EAttestSamlTokenEnricher implements AggregationStrategy {

    @Inject
    public EAttestSamlTokenEnricher() {
    }

    @Override
    public Exchange aggregate(Exchange original, Exchange resource) {
        original.getIn().setHeader("samlToken", resource.getIn().getBody());
        return original;
    }
}
