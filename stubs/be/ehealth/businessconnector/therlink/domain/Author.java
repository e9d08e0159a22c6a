/* Stand-in for the therapeutic link connector's author (the real connector is not served). */
package be.ehealth.businessconnector.therlink.domain;

import java.util.ArrayList;
import java.util.List;

public class Author {
    private final List<HcParty> hcParties = new ArrayList<>();

    public List<HcParty> getHcParties() {
        return hcParties;
    }
}
