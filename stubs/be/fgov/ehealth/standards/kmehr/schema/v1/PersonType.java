/* Stand-in for the eHealth KMEHR schema type of the same name (the real connector is not served): only the members this project calls. */
package be.fgov.ehealth.standards.kmehr.schema.v1;

import be.fgov.ehealth.standards.kmehr.id.v1.IDPATIENT;

import java.util.ArrayList;
import java.util.List;

public class PersonType {
    private final List<IDPATIENT> ids = new ArrayList<>();
    private final List<String> firstnames = new ArrayList<>();
    private String familyname;
    private SexType sex;

    public List<IDPATIENT> getIds() { return ids; }
    public List<String> getFirstnames() { return firstnames; }
    public void setFamilyname(String familyname) { this.familyname = familyname; }
    public void setSex(SexType sex) { this.sex = sex; }
}
