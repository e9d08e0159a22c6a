/*
 * Stand-in for the MyCareNet global medical file (DMG) host, which cannot be reached here. A
 * notification makes the care provider the holder from the given date to the end of the next
 * year; a patient without an 11-digit INSS is refused.
 */
package be.ehealth.businessconnector.dmg.session;

import be.ehealth.business.common.domain.Patient;
import be.ehealth.technicalconnector.exception.TechnicalConnectorException;
import be.ehealth.technicalconnector.exception.TechnicalConnectorExceptionValues;
import be.ehealth.technicalconnector.session.Session;

import org.joda.time.DateTime;

public class DmgService {
    private static final DmgService INSTANCE = new DmgService();

    public static DmgService getInstance() {
        return INSTANCE;
    }

    public GlobalMedicalFile notifyGlobalMedicalFile(Patient patient, String nihii, DateTime date) throws TechnicalConnectorException {
        Session.getInstance().getSAMLToken();
        if (patient.getInss() == null || !patient.getInss().matches("\\d{11}")) {
            throw new TechnicalConnectorException(TechnicalConnectorExceptionValues.ERROR_WS, "invalid inss " + patient.getInss());
        }
        return new GlobalMedicalFile(patient.getInss(), nihii, date.toLocalDate().toString(),
                date.plusYears(1).withMonthOfYear(12).withDayOfMonth(31).toLocalDate().toString());
    }
}
