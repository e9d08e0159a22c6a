package be.evvovia.eid.route;

import javax.inject.Inject;

import org.apache.camel.builder.RouteBuilder;

public class EidRoute extends RouteBuilder {

    @Inject
    public EidRoute() {
    }

    @Override
    public void configure() {
    }
}
