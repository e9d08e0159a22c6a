/*
 * Stand-in for the MyCareNet generic insurability host, which cannot be reached here. It answers
 * from the parameters it gets: a patient is insurable for a well-ordered period with a mutuality,
 * and a hospital contact is paid by the third-party payer.
 */
package be.ehealth.businessconnector.genins.session;

import be.ehealth.businessconnector.genins.domain.InsurabilityResponse;
import be.ehealth.businessconnector.genins.domain.RequestParameters;
import be.ehealth.technicalconnector.exception.TechnicalConnectorException;
import be.ehealth.technicalconnector.exception.TechnicalConnectorExceptionValues;
import be.ehealth.technicalconnector.session.Session;
import be.fgov.ehealth.genericinsurability.core.v1.InsurabilityContactTypeType;

public class GenInsService {
    private static final GenInsService INSTANCE = new GenInsService();

    public static GenInsService getInstance() {
        return INSTANCE;
    }

    public InsurabilityResponse getInsurability(RequestParameters parameters) throws TechnicalConnectorException {
        Session.getInstance().getSAMLToken();
        if (parameters.getInss() == null || parameters.getInsurabilityReference() == null) {
            throw new TechnicalConnectorException(TechnicalConnectorExceptionValues.ERROR_WS, "inss and reference are mandatory");
        }
        boolean insurable = parameters.getMutuality() != null
                && !parameters.getPeriod().getEnd().isBefore(parameters.getPeriod().getBegin());
        return new InsurabilityResponse(parameters.getInss(), parameters.getMutuality(), parameters.getRegNrWithMut(),
                parameters.getPeriod().getBegin().toDate(), parameters.getPeriod().getEnd().toDate(), insurable,
                parameters.getInsurabilityContactType() != InsurabilityContactTypeType.OTHER);
    }
}
