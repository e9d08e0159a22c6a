/*
 * What an assurability check asks for a patient: mutuality, period, contact and request type.
 */
package be.evvovia.assurability.domain;

import be.evvovia.prescription.model.EhealthRequest;
import be.evvovia.utils.unification.PatientFiller;

import java.util.Date;

public interface AssurabilityRequest extends PatientFiller, EhealthRequest {

    String getContactType();

    Date getEndPeriod();

    String getNumMut();

    String getRegNrWithMut();

    String getRequestType();

    Date getStartPeriod();
}
