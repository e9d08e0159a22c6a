package be.evvovia.dmg.route;

import javax.inject.Inject;

import org.apache.camel.builder.RouteBuilder;

public class DmgRoute extends RouteBuilder {

    @Inject
    public DmgRoute() {
    }

    @Override
    public void configure() {
    }
}
