/* Stand-in for the token the eHealth sign-in service (STS) issues: it names the certificate's holder. */
package be.ehealth.technicalconnector.session;

public class SAMLToken {
    private final String holder;

    public SAMLToken(String holder) {
        this.holder = holder;
    }

    public String getHolder() {
        return holder;
    }
}
