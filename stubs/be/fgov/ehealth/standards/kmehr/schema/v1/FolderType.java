/* Stand-in for the eHealth KMEHR schema type of the same name (the real connector is not served): only the members this project calls. */
package be.fgov.ehealth.standards.kmehr.schema.v1;

import be.fgov.ehealth.standards.kmehr.id.v1.IDKMEHR;

import java.util.ArrayList;
import java.util.List;

public class FolderType {
    private final List<IDKMEHR> ids = new ArrayList<>();
    private final List<TransactionType> transactions = new ArrayList<>();
    private PersonType patient;

    public List<IDKMEHR> getIds() { return ids; }
    public List<TransactionType> getTransactions() { return transactions; }
    public PersonType getPatient() { return patient; }
    public void setPatient(PersonType patient) { this.patient = patient; }
}
