/*
 * Sends the KMEHR summary (sumehr) of the patient of the request, written by the dentist, to the
 * regional health network hub, and answers the id the hub gave it. A refusal of the hub answers
 * TECHNICAL_EXCEPTION.
 */
package be.evvovia.rsw.delegator;

import static be.evvovia.utils.KmehrUtils.createAuthorType;
import static be.evvovia.utils.KmehrUtils.createCdTransaction;
import static be.evvovia.utils.KmehrUtils.createIdKmehr;
import static be.evvovia.utils.KmehrUtils.createIdPatient;
import static be.evvovia.utils.KmehrUtils.getHeaders;

import be.evvovia.EvvoviaConstants;
import be.evvovia.tariffication.RequestException;
import be.evvovia.therapeuthiclink.model.AddTherapeuthicLinkRequest;
import be.evvovia.utils.unification.Delegator;
import be.ehealth.businessconnector.hubv3.session.HubService;
import be.ehealth.technicalconnector.exception.TechnicalConnectorException;
import be.fgov.ehealth.standards.kmehr.cd.v1.CDTRANSACTIONschemes;
import be.fgov.ehealth.standards.kmehr.id.v1.IDKMEHRschemes;
import be.fgov.ehealth.standards.kmehr.schema.v1.FolderType;
import be.fgov.ehealth.standards.kmehr.schema.v1.Kmehrmessage;
import be.fgov.ehealth.standards.kmehr.schema.v1.PersonType;
import be.fgov.ehealth.standards.kmehr.schema.v1.TransactionType;

import javax.inject.Inject;

import org.joda.time.DateTime;

/**
 * A Delegator whose process step takes the posted AddTherapeuthicLinkRequest from the exchange
 * body and puts the returned hub id in its place.
 */
public class RswDelegator extends Delegator<AddTherapeuthicLinkRequest, String> {

    /**
     * The injector uses this empty constructor; the class holds no fields, so calls share no state
     * through it.
     */
    @Inject
    public RswDelegator() {
    }

    @Override
    public String delegate(AddTherapeuthicLinkRequest input) {
        // Read once, so the transaction's date and time below are the same instant.
        DateTime now = DateTime.now();
        Kmehrmessage kmehrmessage = new Kmehrmessage();
        // The header names the dentist through the NISS, NIHII, last name and first name of the
        // request.
        kmehrmessage.setHeader(getHeaders(input.getDentistNiss(), input.getDentistNihii(), input.getDentistLastName(), input.getDentistFirstName()));
        FolderType folderType = new FolderType();
        // The folder and the transaction both get id "1", version "1.0" in the ID-KMEHR scheme;
        // the message carries just this one folder with this one transaction.
        folderType.getIds().add(createIdKmehr("1", "1.0", IDKMEHRschemes.ID_KMEHR, null));
        PersonType patient = new PersonType();
        // The patient is identified by the request's niss alone, with a single first name and the
        // family name added as given.
        patient.getIds().add(createIdPatient(input.getNiss()));
        patient.getFirstnames().add(input.getPatientFirstName());
        patient.setFamilyname(input.getPatientLastName());
        folderType.setPatient(patient);
        TransactionType transactionType = new TransactionType();
        transactionType.getIds().add(createIdKmehr("1", "1.0", IDKMEHRschemes.ID_KMEHR, null));
        transactionType.getCds().add(createCdTransaction(CDTRANSACTIONschemes.CD_TRANSACTION, EvvoviaConstants.CD_TRANSACTION, "sumehr"));
        transactionType.setDate(now);
        transactionType.setTime(now);
        // The sumehr transaction is sent marked as both complete and validated.
        transactionType.setIscomplete(true);
        transactionType.setIsvalidated(true);
        // The author is built from the whole request rather than from chosen fields.
        transactionType.setAuthor(createAuthorType(input));
        folderType.getTransactions().add(transactionType);
        kmehrmessage.getFolders().add(folderType);
        try {
            // The hub's answer becomes the reply body; a TechnicalConnectorException becomes a
            // RequestException with TECHNICAL_EXCEPTION, which the route's onException returns as
            // the reply text.
            return HubService.getInstance().putTransaction(kmehrmessage);
        } catch (TechnicalConnectorException e) {
            throw new RequestException(EvvoviaConstants.TECHNICAL_EXCEPTION, e);
        }
    }
}
