/*
 * The patient data a request carries, from which the KMEHR and connector patients are filled.
 */
package be.evvovia.utils.unification;

public interface PatientFiller {

    String getNiss();

    String getEidCardNumber();

    String getPatientFirstName();

    String getPatientLastName();
}
