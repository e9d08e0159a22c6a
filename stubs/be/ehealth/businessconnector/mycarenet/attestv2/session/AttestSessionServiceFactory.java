/* Stand-in for the attest v2 session service factory: one attest host for the process. */
package be.ehealth.businessconnector.mycarenet.attestv2.session;

public final class AttestSessionServiceFactory {
    private static final AttestService ATTEST_SERVICE = new AttestService();

    private AttestSessionServiceFactory() {
    }

    public static AttestService getAttestService() {
        return ATTEST_SERVICE;
    }
}
