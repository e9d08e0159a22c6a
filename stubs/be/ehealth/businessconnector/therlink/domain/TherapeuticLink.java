/* Stand-in for the therapeutic link between a patient and the care providers of an author. */
package be.ehealth.businessconnector.therlink.domain;

import be.ehealth.business.common.domain.Patient;

public class TherapeuticLink {
    private final Patient patient;
    private final Author author;
    private final String startDate;

    public TherapeuticLink(Patient patient, Author author, String startDate) {
        this.patient = patient;
        this.author = author;
        this.startDate = startDate;
    }

    public Patient getPatient() { return patient; }
    public Author getAuthor() { return author; }
    public String getStartDate() { return startDate; }
}
