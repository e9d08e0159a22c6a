/* Stand-in for the eHealth connector's patient (the real connector is not served). */
package be.ehealth.business.common.domain;

public class Patient {
    private String inss;
    private String firstName;
    private String lastName;
    private String eidCardNumber;

    public String getInss() { return inss; }
    public void setInss(String inss) { this.inss = inss; }
    public String getFirstName() { return firstName; }
    public void setFirstName(String firstName) { this.firstName = firstName; }
    public String getLastName() { return lastName; }
    public void setLastName(String lastName) { this.lastName = lastName; }
    public String getEidCardNumber() { return eidCardNumber; }
    public void setEidCardNumber(String eidCardNumber) { this.eidCardNumber = eidCardNumber; }
}
