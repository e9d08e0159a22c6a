/* Stand-in for the therapeutic link connector's care provider (the real connector is not served). */
package be.ehealth.businessconnector.therlink.domain;

import java.util.LinkedHashMap;
import java.util.Map;

public class HcParty {
    private final Map<String, String> ids = new LinkedHashMap<>();
    private String type;
    private String firstName;
    private String familyName;

    /** Identifier values by scheme, such as ID_HCPARTY for the NIHII. */
    public Map<String, String> getIds() { return ids; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getFirstName() { return firstName; }
    public void setFirstName(String firstName) { this.firstName = firstName; }
    public String getFamilyName() { return familyName; }
    public void setFamilyName(String familyName) { this.familyName = familyName; }
}
