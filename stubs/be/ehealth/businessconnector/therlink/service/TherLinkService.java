/*
 * Stand-in for the eHealth therapeutic link host, which cannot be reached here: it keeps the links
 * it is given, in memory, and answers from them.
 */
package be.ehealth.businessconnector.therlink.service;

import be.ehealth.businessconnector.therlink.domain.TherapeuticLink;
import be.ehealth.technicalconnector.exception.TechnicalConnectorException;
import be.ehealth.technicalconnector.exception.TechnicalConnectorExceptionValues;
import be.ehealth.technicalconnector.session.Session;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class TherLinkService {
    private final List<TherapeuticLink> links = new ArrayList<>();

    /** Keeps the link and answers with all the links of its patient. */
    public synchronized List<TherapeuticLink> putTherapeuticLink(TherapeuticLink link) throws TechnicalConnectorException {
        Session.getInstance().getSAMLToken();
        String inss = link.getPatient().getInss();
        if (inss == null || !inss.matches("\\d{11}")) {
            throw new TechnicalConnectorException(TechnicalConnectorExceptionValues.ERROR_WS, "invalid patient inss " + inss);
        }
        links.add(link);
        return links.stream().filter(l -> inss.equals(l.getPatient().getInss())).collect(Collectors.toList());
    }
}
