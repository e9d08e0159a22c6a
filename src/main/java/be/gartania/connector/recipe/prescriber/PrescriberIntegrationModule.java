/*
 * The prescriber's prescription jobs: create one for a patient, list a patient's open ones and
 * revoke one by its RID.
 */
package be.gartania.connector.recipe.prescriber;

import be.gartania.connector.core.exceptions.IntegrationModuleException;
import be.gartania.connector.recipe.patient.domain.ListPatientPrescriptionsResult;

public interface PrescriberIntegrationModule {

    /**
     * Returns the RID the prescription is known by.
     */
    String createPrescription(String patientId, String prescriptionType, String prescription) throws IntegrationModuleException;

    ListPatientPrescriptionsResult listOpenPrescription(String patientId) throws IntegrationModuleException;

    void revokePrescription(String rid, String reason) throws IntegrationModuleException;
}
