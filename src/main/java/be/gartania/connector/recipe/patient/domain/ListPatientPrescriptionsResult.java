/*
 * The RIDs of a patient's open prescriptions.
 */
package be.gartania.connector.recipe.patient.domain;

import java.util.List;

public class ListPatientPrescriptionsResult {

    /**
     * The list passed in is held and returned as is, without a copy.
     */
    private final List<String> prescriptions;

    public ListPatientPrescriptionsResult(List<String> prescriptions) {
        this.prescriptions = prescriptions;
    }

    public List<String> getPrescriptions() {
        return prescriptions;
    }
}
