/* Stand-in for the eHealth KMEHR schema type of the same name (the real connector is not served): only the members this project calls. */
package be.fgov.ehealth.standards.kmehr.schema.v1;

import java.math.BigDecimal;

public class QuantityType {
    private BigDecimal decimal;

    public BigDecimal getDecimal() { return decimal; }
    public void setDecimal(BigDecimal decimal) { this.decimal = decimal; }
}
