/*
 * Turns an AssurabilityRequest into the connector's RequestParameters. It copies the patient,
 * mutuality and registration values, converts the period dates to Joda DateTime, and maps the
 * contact and request types onto the insurability enums.
 */
package be.evvovia.assurability.mapper;

import be.evvovia.assurability.domain.AssurabilityRequest;
import be.evvovia.utils.unification.Mapper;
import be.ehealth.business.mycarenetdomaincommons.domain.Period;
import be.ehealth.businessconnector.genins.domain.RequestParameters;
import be.ehealth.technicalconnector.exception.TechnicalConnectorException;
import be.ehealth.technicalconnector.idgenerator.IdGeneratorFactory;
import be.fgov.ehealth.genericinsurability.core.v1.InsurabilityContactTypeType;
import be.fgov.ehealth.genericinsurability.core.v1.InsurabilityRequestTypeType;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import org.joda.time.DateTime;

@Named
@Singleton
public class AssurabilityRequestToRequestParametersMapper implements Mapper<AssurabilityRequest, RequestParameters> {
    /**
     * Constructs a new AssurabilityRequestToRequestParametersMapper
     */
    @Inject
    public AssurabilityRequestToRequestParametersMapper() {
    }

    @Override
    public RequestParameters map(AssurabilityRequest assurabilityRequest) {
        RequestParameters requestParameters = new RequestParameters();
        requestParameters.setInss(assurabilityRequest.getNiss());
        requestParameters.setMutuality(assurabilityRequest.getNumMut());
        // Joda treats a null Date as the current instant, so a missing start or end period becomes
        // now rather than failing.
        DateTime periodStart = new DateTime(assurabilityRequest.getStartPeriod());
        requestParameters.setPeriodStart(periodStart);
        DateTime periodEnd = new DateTime(assurabilityRequest.getEndPeriod());
        requestParameters.setPeriodEnd(periodEnd);
        try {
            // Generating an id can throw a checked exception that map cannot declare, so it is
            // rethrown unchecked.
            requestParameters.setInsurabilityReference(IdGeneratorFactory.getIdGenerator().generateId());
        }  catch (TechnicalConnectorException exception) {
            throw new RuntimeException(exception);
        }
        // fromValue matches the request's string to an enum constant and fails on a string that
        // matches none.
        requestParameters.setInsurabilityContactType(InsurabilityContactTypeType.fromValue(assurabilityRequest.getContactType()));
        requestParameters.setInsurabilityRequestType(InsurabilityRequestTypeType.fromValue(assurabilityRequest.getRequestType()));
        requestParameters.setRegNrWithMut(assurabilityRequest.getRegNrWithMut());
        requestParameters.setMutuality(assurabilityRequest.getNumMut());
        // The period reuses the same DateTime objects already passed to setPeriodStart and
        // setPeriodEnd.
        requestParameters.setPeriod(new Period(periodStart, periodEnd));
        return requestParameters;
    }
}
