/*
 * Starts the application: main sets connector system properties, then the constructor gets the
 * Dagger component, registers each of the eleven route builders it provides with a Camel Main, and
 * runs it.
 */
package be.evvovia;

import be.evvovia.dagger.EvvoViaComponent;
import be.evvovia.dagger.DaggerEvvoViaComponent;

import java.io.File;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Main {
	private static final Logger LOGGER = LoggerFactory.getLogger(Main.class);
	public Main() throws Exception  {
		System.out.println("- Path: "+new File(".").getAbsoluteFile());
		// Every route builder below comes from this one component instance, so they share whatever
		// singletons it holds.
		EvvoViaComponent evvoViaComponent = DaggerEvvoViaComponent.create();

		org.apache.camel.main.Main main = new org.apache.camel.main.Main();

		main.addRouteBuilder(evvoViaComponent.buildAssurabilityRoute());
		main.addRouteBuilder(evvoViaComponent.buildAuthenticationRoute());
		main.addRouteBuilder(evvoViaComponent.buildBarcodeRoute());
		main.addRouteBuilder(evvoViaComponent.buildDmgRoute());
		main.addRouteBuilder(evvoViaComponent.buildEhealthBoxRoute());
		main.addRouteBuilder(evvoViaComponent.buildEidRoute());
		main.addRouteBuilder(evvoViaComponent.buildPrescriptionRoute());
		main.addRouteBuilder(evvoViaComponent.buildRswRoute());
		main.addRouteBuilder(evvoViaComponent.buildTarifficationRoute());
		main.addRouteBuilder(evvoViaComponent.buildTherapeuticLinkRoute());
		main.addRouteBuilder(evvoViaComponent.buildEAttestRoute());

		// run blocks until Camel is shut down, so the constructor, and thus main, does not return
		// while the routes are active.
		main.run();
	}

	/**
	 * Starts the application.
	 */
	public static void main(String[] args) throws Exception {
		// These properties must be set before new Main(), so they are already in place when the
		// component and its routes are created.
		System.setProperty("be.ehealth.technicalconnector.config.modules.load", "false");
		System.setProperty("be.fgov.ehealth.technicalconnector.bootstrap.tsl.autoupdater.active", "false");
		System.setProperty("be.fgov.ehealth.technicalconnector.bootstrap.bcp.endpointupdater.active", "false");
		System.setProperty("be.ehealth.technicalconnector.config.impl.Configuration.use.ConfigurationModuleEndpointDistributor", "false");
		new Main();
	}

}
