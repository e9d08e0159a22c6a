/* Stand-in for the eHealth KMEHR schema type of the same name (the real connector is not served): only the members this project calls. */
package be.fgov.ehealth.standards.kmehr.cd.v1;

/** Shared shape of the stand-in code and identifier types: scheme S, scheme version, label, value. */
public class KmehrCode<S> {
    private S s;
    private String sv;
    private String sl;
    private String value;

    public S getS() { return s; }
    public void setS(S s) { this.s = s; }
    public void setSV(String sv) { this.sv = sv; }
    public void setSL(String sl) { this.sl = sl; }
    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
}
