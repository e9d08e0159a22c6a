/* Stand-in for the attest v2 request builder factory (the real connector is not served). */
package be.ehealth.businessconnector.mycarenet.attestv2.builders;

public final class RequestObjectBuilderFactory {
    private RequestObjectBuilderFactory() {
    }

    public static RequestObjectBuilder getRequestObjectBuilder() {
        return new RequestObjectBuilder();
    }
}
