/*
 * Stand-in for a regional health network hub (intra-hub putTransaction), which cannot be reached
 * here. It checks that the KMEHR message has an identified patient and a transaction, records what it received
 * in the log and in its list, and answers the id it gave the transaction.
 */
package be.ehealth.businessconnector.hubv3.session;

import be.ehealth.technicalconnector.exception.TechnicalConnectorException;
import be.ehealth.technicalconnector.exception.TechnicalConnectorExceptionValues;
import be.ehealth.technicalconnector.session.Session;
import be.fgov.ehealth.standards.kmehr.schema.v1.FolderType;
import be.fgov.ehealth.standards.kmehr.schema.v1.Kmehrmessage;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HubService {
    private static final Logger LOGGER = LoggerFactory.getLogger(HubService.class);
    private static final HubService INSTANCE = new HubService();
    private final List<String> received = new ArrayList<>();

    public static HubService getInstance() {
        return INSTANCE;
    }

    public synchronized String putTransaction(Kmehrmessage message) throws TechnicalConnectorException {
        String holder = Session.getInstance().getSAMLToken().getHolder();
        FolderType folder = message.getFolders().get(0);
        if (folder.getPatient() == null || folder.getPatient().getIds().get(0).getValue() == null
                || folder.getTransactions().isEmpty()) {
            throw new TechnicalConnectorException(TechnicalConnectorExceptionValues.ERROR_WS, "no patient or transaction");
        }
        String id = folder.getPatient().getIds().get(0).getValue() + "." + (received.size() + 1);
        String record = id + " from " + holder + ": " + folder.getTransactions().get(0).getCds().get(0).getValue()
                + " with " + folder.getTransactions().get(0).getItem().size() + " items";
        LOGGER.info("Transaction received {}", record);
        received.add(record);
        return id;
    }

    public synchronized List<String> getReceived() {
        return new ArrayList<>(received);
    }
}
