/*
 * Maps the sex letter of a request, M or F, to the KMEHR sex of a person; anything else is unknown.
 */
package be.evvovia.mapper;

import be.evvovia.EvvoviaConstants;
import be.fgov.ehealth.standards.kmehr.cd.v1.CDSEX;
import be.fgov.ehealth.standards.kmehr.cd.v1.CDSEXvalues;
import be.fgov.ehealth.standards.kmehr.schema.v1.SexType;

import javax.inject.Inject;

public class SexMapper {

    @Inject
    public SexMapper() {
    }

    public SexType map(String sex) {
        CDSEX cdsex = new CDSEX();
        cdsex.setS("CD-SEX");
        cdsex.setSV(EvvoviaConstants.CD_SEX);
        cdsex.setValue("M".equals(sex) ? CDSEXvalues.MALE : "F".equals(sex) ? CDSEXvalues.FEMALE : CDSEXvalues.UNKNOWN);
        SexType sexType = new SexType();
        sexType.setCd(cdsex);
        return sexType;
    }
}
