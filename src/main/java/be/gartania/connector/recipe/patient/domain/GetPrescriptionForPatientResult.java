/*
 * The answer of PatientIntegrationModule.getPrescription. No job of this back end fetches a
 * prescription for a patient, so it carries nothing yet.
 */
package be.gartania.connector.recipe.patient.domain;

public class GetPrescriptionForPatientResult {
}
