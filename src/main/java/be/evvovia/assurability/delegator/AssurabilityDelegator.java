/*
 * Asks the MyCareNet generic insurability service for the patient of the request and answers the
 * patient's insurability for the asked period. A contact or request type that the mapper does not
 * know answers VALIDATION_ERROR, a refusal of the service TECHNICAL_EXCEPTION.
 */
package be.evvovia.assurability.delegator;

import be.evvovia.EvvoviaConstants;
import be.evvovia.assurability.domain.AssurabilityRequest;
import be.evvovia.assurability.domain.AssurabilityResponse;
import be.evvovia.assurability.mapper.AssurabilityRequestToRequestParametersMapper;
import be.evvovia.tariffication.RequestException;
import be.evvovia.utils.unification.Delegator;
import be.ehealth.businessconnector.genins.domain.InsurabilityResponse;
import be.ehealth.businessconnector.genins.domain.RequestParameters;
import be.ehealth.businessconnector.genins.session.GenInsService;
import be.ehealth.technicalconnector.exception.TechnicalConnectorException;

import javax.inject.Inject;

public class AssurabilityDelegator extends Delegator<AssurabilityRequest, AssurabilityResponse> {

    private final AssurabilityRequestToRequestParametersMapper mapper;

    @Inject
    public AssurabilityDelegator(AssurabilityRequestToRequestParametersMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public AssurabilityResponse delegate(AssurabilityRequest input) {
        RequestParameters parameters;
        try {
            parameters = mapper.map(input);
        } catch (IllegalArgumentException e) {
            throw new RequestException(EvvoviaConstants.VALIDATION_ERROR, e);
        }
        try {
            InsurabilityResponse response = GenInsService.getInstance().getInsurability(parameters);
            return new AssurabilityResponse(response.getInss(), response.getMutuality(), response.getRegNrWithMut(),
                    response.getPeriodStart(), response.getPeriodEnd(), response.isInsurable(), response.isThirdPartyPayer());
        } catch (TechnicalConnectorException e) {
            throw new RequestException(EvvoviaConstants.TECHNICAL_EXCEPTION, e);
        }
    }
}
