package be.evvovia.ehbox.route;

import javax.inject.Inject;

import org.apache.camel.builder.RouteBuilder;

public class EhealthBoxRoute extends RouteBuilder {

    @Inject
    public EhealthBoxRoute() {
    }

    @Override
    public void configure() {
    }
}
