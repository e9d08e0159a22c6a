/*
 * Declares the dependency-injection entry point that hands out each REST route, with its
 * dependencies supplied by EvvoViaModule and InternalModule. Because the component is
 * Singleton-scoped, every binding with the same scope, such as the Configuration read from disk,
 * is created once per component instance and shared by all the routes it builds.
 */
package be.evvovia.dagger;

import be.evvovia.assurability.route.AssurabilityRoute;
import be.evvovia.authentication.route.AuthenticationRoute;
import be.evvovia.dmg.route.DmgRoute;
import be.evvovia.eattest.EAttestRoute;
import be.evvovia.ehbox.route.EhealthBoxRoute;
import be.evvovia.eid.route.EidRoute;
import be.evvovia.prescription.route.BarcodeRoute;
import be.evvovia.prescription.route.PrescriptionRoute;
import be.evvovia.rsw.route.RswRoute;
import be.evvovia.tariffication.route.TarifficationRoute;
import be.evvovia.therapeuthiclink.route.TherapeuticLinkRoute;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {EvvoViaModule.class, InternalModule.class})
public interface EvvoViaComponent {
    AssurabilityRoute buildAssurabilityRoute();

    AuthenticationRoute buildAuthenticationRoute();

    BarcodeRoute buildBarcodeRoute();

    DmgRoute buildDmgRoute();

    EhealthBoxRoute buildEhealthBoxRoute();

    EidRoute buildEidRoute();

    PrescriptionRoute buildPrescriptionRoute();

    RswRoute buildRswRoute();

    TarifficationRoute buildTarifficationRoute();

    TherapeuticLinkRoute buildTherapeuticLinkRoute();

    EAttestRoute buildEAttestRoute();

}
