/*
 * Read-only view of the eAttest data read by EAttestServiceDelegator, adding the company number,
 * patient amounts, sex, start period and treatments to the patient and eHealth request accessors
 * of its parent interfaces.
 */
package be.evvovia.eattest.model;

import be.evvovia.prescription.model.EhealthRequest;
import be.evvovia.tariffication.model.TreatmentCode;
import be.evvovia.utils.unification.PatientFiller;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public interface EAttestRequest extends PatientFiller, EhealthRequest {

    String getNumBce();

    /**
     * A null value makes the delegator leave out the supplement item.
     */
    BigDecimal getPatientExtra();

    /**
     * A null value makes the delegator leave out the patientpaid item.
     */
    BigDecimal getPatientPaid();

    String getPatientSex();

    Date getStartPeriod();

    List<TreatmentCode> getTreatments();
}
