/*
 * Declares the patient-side prescription operations: fetching one prescription and listing open
 * ones for a patient identifier, updating a feedback flag from closing-report XML, and revoking a
 * prescription by reference and identifier; every method can throw IntegrationModuleException.
 */
package be.gartania.connector.recipe.patient;

import be.gartania.connector.core.exceptions.IntegrationModuleException;
import be.gartania.connector.recipe.patient.domain.GetPrescriptionForPatientResult;
import be.gartania.connector.recipe.patient.domain.ListPatientPrescriptionsResult;

public interface PatientIntegrationModule {

    GetPrescriptionForPatientResult getPrescription(String patientSsin) throws IntegrationModuleException;

    void updateFeedbackFlag(String closingReportXml, boolean producePdf) throws IntegrationModuleException;

    ListPatientPrescriptionsResult listOpenPrescription(String patientSsin) throws IntegrationModuleException;

    void revokePrescription(String prescriptionReference, String ssin) throws IntegrationModuleException;
}
