/*
 * What every request that opens the dentist's eHealth session carries: the dentist, the password
 * of the dentist's keystore and the test and eID flags.
 */
package be.evvovia.prescription.model;

public interface EhealthRequest {

    String getDentistNiss();

    String getDentistNihii();

    String getDentistLastName();

    String getDentistFirstName();

    String getKeystorePassword();

    boolean getIsTest();

    boolean getNeedEid();
}
