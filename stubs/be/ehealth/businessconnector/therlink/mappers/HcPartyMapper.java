/* Stand-in for the therapeutic link connector's mapper from a KMEHR party to its own care provider. */
package be.ehealth.businessconnector.therlink.mappers;

import be.ehealth.businessconnector.therlink.domain.HcParty;
import be.fgov.ehealth.standards.kmehr.cd.v1.CDHCPARTY;
import be.fgov.ehealth.standards.kmehr.id.v1.IDHCPARTY;
import be.fgov.ehealth.standards.kmehr.schema.v1.HcpartyType;

public final class HcPartyMapper {
    private HcPartyMapper() {
    }

    public static HcParty mapHcParty(HcpartyType hcpartyType) {
        HcParty hcParty = new HcParty();
        for (IDHCPARTY id : hcpartyType.getIds()) {
            hcParty.getIds().put(id.getS().name(), id.getValue());
        }
        for (CDHCPARTY cd : hcpartyType.getCds()) {
            hcParty.setType(cd.getValue());
        }
        hcParty.setFirstName(hcpartyType.getFirstname());
        hcParty.setFamilyName(hcpartyType.getFamilyname());
        return hcParty;
    }
}
