/* Stand-in for the therapeutic link service factory: one link host for the process. */
package be.ehealth.businessconnector.therlink.service;

public final class ServiceFactory {
    private static final TherLinkService THER_LINK_SERVICE = new TherLinkService();

    private ServiceFactory() {
    }

    public static TherLinkService getTherLinkService() {
        return THER_LINK_SERVICE;
    }
}
