/* Stand-in for the generic insurability answer: the patient's insurability for the asked period. */
package be.ehealth.businessconnector.genins.domain;

import java.util.Date;

public class InsurabilityResponse {
    private final String inss;
    private final String mutuality;
    private final String regNrWithMut;
    private final Date periodStart;
    private final Date periodEnd;
    private final boolean insurable;
    private final boolean thirdPartyPayer;

    public InsurabilityResponse(String inss, String mutuality, String regNrWithMut, Date periodStart, Date periodEnd,
            boolean insurable, boolean thirdPartyPayer) {
        this.inss = inss;
        this.mutuality = mutuality;
        this.regNrWithMut = regNrWithMut;
        this.periodStart = periodStart;
        this.periodEnd = periodEnd;
        this.insurable = insurable;
        this.thirdPartyPayer = thirdPartyPayer;
    }

    public String getInss() { return inss; }
    public String getMutuality() { return mutuality; }
    public String getRegNrWithMut() { return regNrWithMut; }
    public Date getPeriodStart() { return periodStart; }
    public Date getPeriodEnd() { return periodEnd; }
    public boolean isInsurable() { return insurable; }
    public boolean isThirdPartyPayer() { return thirdPartyPayer; }
}
