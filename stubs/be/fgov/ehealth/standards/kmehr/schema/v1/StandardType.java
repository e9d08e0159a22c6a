/* Stand-in for the eHealth KMEHR schema type of the same name (the real connector is not served): only the members this project calls. */
package be.fgov.ehealth.standards.kmehr.schema.v1;

import be.fgov.ehealth.standards.kmehr.cd.v1.CDSTANDARD;

public class StandardType {
    private CDSTANDARD cd;

    public CDSTANDARD getCd() { return cd; }
    public void setCd(CDSTANDARD cd) { this.cd = cd; }
}
