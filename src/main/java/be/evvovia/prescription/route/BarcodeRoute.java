package be.evvovia.prescription.route;

import javax.inject.Inject;

import org.apache.camel.builder.RouteBuilder;

public class BarcodeRoute extends RouteBuilder {

    @Inject
    public BarcodeRoute() {
    }

    @Override
    public void configure() {
    }
}
