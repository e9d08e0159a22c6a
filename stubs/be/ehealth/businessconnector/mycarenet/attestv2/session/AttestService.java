/*
 * Stand-in for the MyCareNet attest v2 host, which cannot be reached here. It checks the KMEHR
 * message it receives (patient, the cga and cgd transactions, the claim items) and records what it
 * received in the log and in its list of received attestations.
 */
package be.ehealth.businessconnector.mycarenet.attestv2.session;

import be.ehealth.businessconnector.mycarenet.attestv2.exception.AttestBusinessConnectorException;
import be.ehealth.technicalconnector.exception.TechnicalConnectorException;
import be.ehealth.technicalconnector.session.Session;
import be.fgov.ehealth.mycarenet.attest.protocol.v2.SendAttestationRequest;
import be.fgov.ehealth.standards.kmehr.cd.v1.CDCONTENT;
import be.fgov.ehealth.standards.kmehr.cd.v1.CDCONTENTschemes;
import be.fgov.ehealth.standards.kmehr.cd.v1.CDTRANSACTION;
import be.fgov.ehealth.standards.kmehr.schema.v1.ContentType;
import be.fgov.ehealth.standards.kmehr.schema.v1.FolderType;
import be.fgov.ehealth.standards.kmehr.schema.v1.ItemType;
import be.fgov.ehealth.standards.kmehr.schema.v1.TransactionType;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AttestService {
    private static final Logger LOGGER = LoggerFactory.getLogger(AttestService.class);
    private final List<String> received = new ArrayList<>();

    public synchronized String sendAttestation(SendAttestationRequest request) throws TechnicalConnectorException, AttestBusinessConnectorException {
        String holder = Session.getInstance().getSAMLToken().getHolder();
        FolderType folder = request.getKmehrmessage().getFolders().get(0);
        String patient = folder.getPatient().getIds().get(0).getValue();
        List<String> transactions = new ArrayList<>();
        List<String> claims = new ArrayList<>();
        for (TransactionType transaction : folder.getTransactions()) {
            for (CDTRANSACTION cd : transaction.getCds()) {
                transactions.add(cd.getValue());
            }
            for (ItemType item : transaction.getItem()) {
                if (!"claim".equals(item.getCds().get(0).getValue())) continue;
                for (ContentType content : item.getContents()) {
                    for (CDCONTENT cd : content.getCds()) {
                        if (cd.getS() == CDCONTENTschemes.CD_NIHDI) claims.add(cd.getValue() + " x " + item.getQuantity().getDecimal());
                    }
                }
            }
        }
        // These checks, which the real service leaves to the MyCareNet host, require that the
        // first patient id equals the SSIN, that the transaction codes are exactly cga then cgd,
        // and that at least one claim has a CD_NIHDI code; an item counts as a claim only if its
        // first code is claim.
        if (!patient.equals(request.getSsin().getValue()) || !transactions.equals(List.of("cga", "cgd")) || claims.isEmpty()) {
            throw new AttestBusinessConnectorException("attestation refused: patient " + patient + ", transactions " + transactions + ", claims " + claims);
        }
        String record = request.getInputReference().getInputReference() + ": patient " + patient + " from " + holder
                + ", transactions " + transactions + ", claims " + claims;
        LOGGER.info("Attestation received {}", record);
        received.add(record);
        return record;
    }

    public synchronized List<String> getReceived() {
        return new ArrayList<>(received);
    }
}
