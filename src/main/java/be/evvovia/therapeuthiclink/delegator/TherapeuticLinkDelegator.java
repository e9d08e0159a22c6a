/*
 * Adds a therapeutic link, starting today, between the dentist of the request and its patient,
 * and answers with all the links of that patient. A refusal of the link service answers
 * TECHNICAL_EXCEPTION.
 */
package be.evvovia.therapeuthiclink.delegator;

import be.evvovia.EvvoviaConstants;
import be.evvovia.tariffication.RequestException;
import be.evvovia.therapeuthiclink.model.AddTherapeuthicLinkRequest;
import be.evvovia.utils.KmehrUtils;
import be.evvovia.utils.unification.Delegator;
import be.ehealth.businessconnector.therlink.domain.TherapeuticLink;
import be.ehealth.businessconnector.therlink.service.TherLinkService;
import be.ehealth.technicalconnector.exception.TechnicalConnectorException;

import java.time.LocalDate;
import java.util.List;

import javax.inject.Inject;

public class TherapeuticLinkDelegator extends Delegator<AddTherapeuthicLinkRequest, List<TherapeuticLink>> {

    private final TherLinkService therLinkService;

    @Inject
    public TherapeuticLinkDelegator(TherLinkService therLinkService) {
        this.therLinkService = therLinkService;
    }

    @Override
    public List<TherapeuticLink> delegate(AddTherapeuthicLinkRequest input) {
        try {
            return therLinkService.putTherapeuticLink(new TherapeuticLink(KmehrUtils.createPatient(input),
                    KmehrUtils.createAuthor(input), LocalDate.now().toString()));
        } catch (TechnicalConnectorException e) {
            throw new RequestException(EvvoviaConstants.TECHNICAL_EXCEPTION, e);
        }
    }
}
