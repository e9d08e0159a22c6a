/*
 * Marker interface for eAttest replies; it declares no methods.
 */
package be.evvovia.eattest.model;

public interface EAttestReply {
}
