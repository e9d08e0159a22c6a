package be.evvovia.prescription.route;

import javax.inject.Inject;

import org.apache.camel.builder.RouteBuilder;

public class PrescriptionRoute extends RouteBuilder {

    @Inject
    public PrescriptionRoute() {
    }

    @Override
    public void configure() {
    }
}
