/* Stand-in for the eHealth KMEHR schema type of the same name (the real connector is not served): only the members this project calls. */
package be.fgov.ehealth.standards.kmehr.schema.v1;

import be.fgov.ehealth.standards.kmehr.cd.v1.CDITEM;
import be.fgov.ehealth.standards.kmehr.id.v1.IDKMEHR;

import java.util.ArrayList;
import java.util.List;

public class ItemType {
    private final List<IDKMEHR> ids = new ArrayList<>();
    private final List<CDITEM> cds = new ArrayList<>();
    private final List<ContentType> contents = new ArrayList<>();
    private QuantityType quantity;
    private CostType cost;

    public List<IDKMEHR> getIds() { return ids; }
    public List<CDITEM> getCds() { return cds; }
    public List<ContentType> getContents() { return contents; }
    public QuantityType getQuantity() { return quantity; }
    public void setQuantity(QuantityType quantity) { this.quantity = quantity; }
    public void setCost(CostType cost) { this.cost = cost; }
}
