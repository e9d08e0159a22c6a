/*
 * A route step that hands the exchange body to delegate and puts what it returns in its place.
 */
package be.evvovia.utils.unification;

import org.apache.camel.Exchange;
import org.apache.camel.Processor;

public abstract class Delegator<I, O> implements Processor {

    public abstract O delegate(I input);

    @Override
    @SuppressWarnings("unchecked")
    public void process(Exchange exchange) {
        exchange.getIn().setBody(delegate((I) exchange.getIn().getBody()));
    }
}
