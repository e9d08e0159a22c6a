/* Stand-in for the eHealth key depot manager factory. */
package be.ehealth.technicalconnector.service.keydepot;

public final class KeyDepotManagerFactory {
    private KeyDepotManagerFactory() {
    }

    public static KeyDepotManager getKeyDepotManager() {
        return new KeyDepotManager() {
        };
    }
}
