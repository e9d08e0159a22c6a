/* Stand-in for the eHealth KMEHR schema type of the same name (the real connector is not served): only the members this project calls. */
package be.fgov.ehealth.standards.kmehr.cd.v1;

public class CDSEX {
    private String s;
    private String sv;
    private CDSEXvalues value;

    public void setS(String s) { this.s = s; }
    public void setSV(String sv) { this.sv = sv; }
    public void setValue(CDSEXvalues value) { this.value = value; }
}
