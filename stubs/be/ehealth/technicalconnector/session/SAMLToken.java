/* Stand-in for the token the eHealth sign-in service (STS) issues: it names the certificate's holder. */
package be.ehealth.technicalconnector.session;

import java.util.UUID;

import org.joda.time.DateTime;

public class SAMLToken {
    private final String holder;
    private final String id = UUID.randomUUID().toString();
    private final String issued = DateTime.now().toString();

    public SAMLToken(String holder) {
        this.holder = holder;
    }

    public String getHolder() {
        return holder;
    }

    public String getId() {
        return id;
    }

    public String getIssued() {
        return issued;
    }
}
