/* Stand-in for the generic insurability request parameters (the real connector is not served). */
package be.ehealth.businessconnector.genins.domain;

import be.ehealth.business.mycarenetdomaincommons.domain.Period;
import be.fgov.ehealth.genericinsurability.core.v1.InsurabilityContactTypeType;
import be.fgov.ehealth.genericinsurability.core.v1.InsurabilityRequestTypeType;

import org.joda.time.DateTime;

public class RequestParameters {
    private String inss;
    private String mutuality;
    private String regNrWithMut;
    private String insurabilityReference;
    private DateTime periodStart;
    private DateTime periodEnd;
    private Period period;
    private InsurabilityContactTypeType insurabilityContactType;
    private InsurabilityRequestTypeType insurabilityRequestType;

    public String getInss() { return inss; }
    public void setInss(String inss) { this.inss = inss; }
    public String getMutuality() { return mutuality; }
    public void setMutuality(String mutuality) { this.mutuality = mutuality; }
    public String getRegNrWithMut() { return regNrWithMut; }
    public void setRegNrWithMut(String regNrWithMut) { this.regNrWithMut = regNrWithMut; }
    public String getInsurabilityReference() { return insurabilityReference; }
    public void setInsurabilityReference(String insurabilityReference) { this.insurabilityReference = insurabilityReference; }
    public void setPeriodStart(DateTime periodStart) { this.periodStart = periodStart; }
    public void setPeriodEnd(DateTime periodEnd) { this.periodEnd = periodEnd; }
    public Period getPeriod() { return period; }
    public void setPeriod(Period period) { this.period = period; }
    public InsurabilityContactTypeType getInsurabilityContactType() { return insurabilityContactType; }
    public void setInsurabilityContactType(InsurabilityContactTypeType type) { this.insurabilityContactType = type; }
    public void setInsurabilityRequestType(InsurabilityRequestTypeType type) { this.insurabilityRequestType = type; }
}
