/* Stand-in for the eHealth KMEHR schema type of the same name (the real connector is not served): only the members this project calls. */
package be.fgov.ehealth.standards.kmehr.schema.v1;

import be.fgov.ehealth.standards.kmehr.cd.v1.CDHCPARTY;
import be.fgov.ehealth.standards.kmehr.id.v1.IDHCPARTY;

import java.util.ArrayList;
import java.util.List;

public class HcpartyType {
    private final List<IDHCPARTY> ids = new ArrayList<>();
    private final List<CDHCPARTY> cds = new ArrayList<>();
    private String name;
    private String firstname;
    private String familyname;

    public List<IDHCPARTY> getIds() { return ids; }
    public List<CDHCPARTY> getCds() { return cds; }
    public void setName(String name) { this.name = name; }
    public String getFirstname() { return firstname; }
    public void setFirstname(String firstname) { this.firstname = firstname; }
    public String getFamilyname() { return familyname; }
    public void setFamilyname(String familyname) { this.familyname = familyname; }
}
