/* Stand-in for the MyCareNet global medical file (DMG) answer: its holder and period. */
package be.ehealth.businessconnector.dmg.session;

public class GlobalMedicalFile {
    private final String inss;
    private final String holderNihii;
    private final String startDate;
    private final String endDate;

    public GlobalMedicalFile(String inss, String holderNihii, String startDate, String endDate) {
        this.inss = inss;
        this.holderNihii = holderNihii;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public String getInss() { return inss; }
    public String getHolderNihii() { return holderNihii; }
    public String getStartDate() { return startDate; }
    public String getEndDate() { return endDate; }
}
