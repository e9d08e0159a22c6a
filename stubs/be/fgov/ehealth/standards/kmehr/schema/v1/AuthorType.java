/* Stand-in for the eHealth KMEHR schema type of the same name (the real connector is not served): only the members this project calls. */
package be.fgov.ehealth.standards.kmehr.schema.v1;

import java.util.ArrayList;
import java.util.List;

public class AuthorType {
    private final List<HcpartyType> hcparties = new ArrayList<>();

    public List<HcpartyType> getHcparties() { return hcparties; }
}
