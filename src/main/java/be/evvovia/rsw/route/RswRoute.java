package be.evvovia.rsw.route;

import javax.inject.Inject;

import org.apache.camel.builder.RouteBuilder;

public class RswRoute extends RouteBuilder {

    @Inject
    public RswRoute() {
    }

    @Override
    public void configure() {
    }
}
