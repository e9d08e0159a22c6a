/* Stand-in for the eHealth KMEHR schema type of the same name (the real connector is not served): only the members this project calls. */
package be.fgov.ehealth.standards.kmehr.schema.v1;

import be.fgov.ehealth.standards.kmehr.cd.v1.CDSEX;

public class SexType {
    private CDSEX cd;

    public void setCd(CDSEX cd) { this.cd = cd; }
}
