/*
 * Stand-in for the electronic prescription (Recip-e) host, which cannot be reached here. It keeps
 * the prescriptions it receives, in memory, under a RID of its own, and answers from them.
 */
package be.ehealth.businessconnector.recipe.session;

import be.ehealth.technicalconnector.exception.TechnicalConnectorException;
import be.ehealth.technicalconnector.exception.TechnicalConnectorExceptionValues;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RecipePrescriberService {
    private static final RecipePrescriberService INSTANCE = new RecipePrescriberService();
    /** Patient id of each open prescription, by RID. */
    private final Map<String, String> open = new LinkedHashMap<>();
    private int sequence;

    public static RecipePrescriberService getInstance() {
        return INSTANCE;
    }

    public synchronized String createPrescription(String patientId, byte[] prescription, String prescriptionType) throws TechnicalConnectorException {
        if (patientId == null || prescription.length == 0 || prescriptionType == null) {
            throw new TechnicalConnectorException(TechnicalConnectorExceptionValues.ERROR_WS, "patient, prescription and type are mandatory");
        }
        String rid = String.format("BEP0%08d", ++sequence);
        open.put(rid, patientId);
        return rid;
    }

    public synchronized List<String> listOpenPrescriptions(String patientId) {
        List<String> rids = new ArrayList<>();
        open.forEach((rid, patient) -> {
            if (patient.equals(patientId)) rids.add(rid);
        });
        return rids;
    }

    public synchronized void revokePrescription(String rid, String reason) throws TechnicalConnectorException {
        if (open.remove(rid) == null) {
            throw new TechnicalConnectorException(TechnicalConnectorExceptionValues.ERROR_WS, "no open prescription " + rid);
        }
    }
}
