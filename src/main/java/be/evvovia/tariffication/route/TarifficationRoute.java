package be.evvovia.tariffication.route;

import javax.inject.Inject;

import org.apache.camel.builder.RouteBuilder;

public class TarifficationRoute extends RouteBuilder {

    @Inject
    public TarifficationRoute() {
    }

    @Override
    public void configure() {
    }
}
