/* Stand-in for the eHealth key depot manager; this project calls none of its members. */
package be.ehealth.technicalconnector.service.keydepot;

public interface KeyDepotManager {
}
