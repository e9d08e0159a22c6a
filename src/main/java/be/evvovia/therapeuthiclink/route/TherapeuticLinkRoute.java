package be.evvovia.therapeuthiclink.route;

import javax.inject.Inject;

import org.apache.camel.builder.RouteBuilder;

public class TherapeuticLinkRoute extends RouteBuilder {

    @Inject
    public TherapeuticLinkRoute() {
    }

    @Override
    public void configure() {
    }
}
