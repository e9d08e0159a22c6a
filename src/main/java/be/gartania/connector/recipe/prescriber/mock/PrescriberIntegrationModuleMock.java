/*
 * Works without the prescription server (-Dmock=true): keeps the prescriptions in memory under
 * RIDs of its own.
 */
package be.gartania.connector.recipe.prescriber.mock;

import be.gartania.connector.core.exceptions.IntegrationModuleException;
import be.gartania.connector.recipe.patient.domain.ListPatientPrescriptionsResult;
import be.gartania.connector.recipe.prescriber.PrescriberIntegrationModule;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PrescriberIntegrationModuleMock implements PrescriberIntegrationModule {

    /** Patient id of each open prescription, by RID. */
    private final Map<String, String> open = new LinkedHashMap<>();
    /**
     * Counts every prescription created. RIDs are never reused, even after a revoke.
     */
    private int sequence;

    @Override
    public synchronized String createPrescription(String patientId, String prescriptionType, String prescription) {
        // The counter is raised before formatting, so the first RID is BEPM00000001, padded to
        // eight digits.
        String rid = String.format("BEPM%08d", ++sequence);
        open.put(rid, patientId);
        return rid;
    }

    @Override
    public synchronized ListPatientPrescriptionsResult listOpenPrescription(String patientId) {
        List<String> rids = new ArrayList<>();
        open.forEach((rid, patient) -> {
            if (patient.equals(patientId)) rids.add(rid);
        });
        return new ListPatientPrescriptionsResult(rids);
    }

    @Override
    public synchronized void revokePrescription(String rid, String reason) throws IntegrationModuleException {
        // remove returns null for an unknown or already revoked RID, which is reported as an
        // error; the reason is not kept.
        if (open.remove(rid) == null) {
            throw new IntegrationModuleException("No open prescription " + rid);
        }
    }
}
