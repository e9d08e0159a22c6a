/*
 * Reads the eID card in the reader, writes its photo as <NISS>.jpg under
 * Configuration.eidDirectory, and answers the holder's NISS, names and card number. No readable
 * card answers CANNOT_READ_FILE.
 */
package be.evvovia.eid.delegator;

import be.evvovia.EvvoviaConstants;
import be.evvovia.dagger.Configuration;
import be.evvovia.tariffication.RequestException;
import be.evvovia.utils.unification.Delegator;
import be.ehealth.business.common.domain.Patient;
import be.fedict.commons.eid.client.BeIDCard;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import javax.inject.Inject;

/**
 * The input is never read: the result depends only on the card in the reader when the call runs.
 */
public class EidDelegator extends Delegator<Object, Patient> {

    private final Configuration configuration;

    @Inject
    public EidDelegator(Configuration configuration) {
        this.configuration = configuration;
    }

    @Override
    public Patient delegate(Object input) {
        try {
            // Each call reads the card afresh, and nothing from an earlier read is kept.
            BeIDCard card = BeIDCard.getOneBeIDCard();
            Patient patient = new Patient();
            patient.setInss(card.getNationalNumber());
            patient.setFirstName(card.getFirstName());
            patient.setLastName(card.getName());
            patient.setEidCardNumber(card.getCardNumber());
            // The directory is created when missing. Every card is written under its own NISS, so
            // a second read of the same card replaces the earlier photo.
            Path dir = Files.createDirectories(Paths.get(configuration.getEidDirectory()));
            // A NISS read as 12345678901 gives the file 12345678901.jpg.
            Files.write(dir.resolve(patient.getInss() + ".jpg"), card.getPhoto());
            return patient;
        } catch (IOException e) {
            throw new RequestException(EvvoviaConstants.CANNOT_READ_FILE, e);
        }
    }
}
