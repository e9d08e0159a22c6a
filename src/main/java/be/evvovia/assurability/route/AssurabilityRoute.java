package be.evvovia.assurability.route;

import javax.inject.Inject;

import org.apache.camel.builder.RouteBuilder;

public class AssurabilityRoute extends RouteBuilder {

    @Inject
    public AssurabilityRoute() {
    }

    @Override
    public void configure() {
    }
}
