/*
 * A prescriber's request, posted as JSON: the dentist's session fields, the patient and, as the
 * job needs them, the KMEHR prescription and its type, or the RID to revoke and the reason.
 */
package be.evvovia.prescription.model.impl;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

/**
 * Jackson creates an ImplBuilder through its no-argument constructor, calls the method named after
 * each JSON property, then calls build.
 */
@JsonDeserialize(builder = PrescriptionRequestImpl.ImplBuilder.class)
public class PrescriptionRequestImpl extends EhealthRequestImpl {

    /**
     * The create and list routes read patientId, and the revoke route reads rid and reason. Any of
     * them is null when the JSON leaves it out.
     */
    private final String patientId;
    private final String prescriptionType;
    private final String prescription;
    private final String rid;
    private final String reason;

    /**
     * super(builder) takes the dentist fields that the inherited setters stored.
     */
    private PrescriptionRequestImpl(ImplBuilder builder) {
        super(builder);
        patientId = builder.patientId;
        prescriptionType = builder.prescriptionType;
        prescription = builder.prescription;
        rid = builder.rid;
        reason = builder.reason;
    }

    public String getPatientId() {
        return patientId;
    }

    public String getPrescriptionType() {
        return prescriptionType;
    }

    public String getPrescription() {
        return prescription;
    }

    public String getRid() {
        return rid;
    }

    public String getReason() {
        return reason;
    }

    /**
     * buildMethodName names the default build. The empty prefix makes patientId(...) and the
     * inherited dentistNiss(...) the setters for their properties.
     */
    @JsonPOJOBuilder(buildMethodName = "build", withPrefix = "")
    public static class ImplBuilder extends EhealthRequestImpl.Builder<ImplBuilder, PrescriptionRequestImpl> {
        private String patientId;
        private String prescriptionType;
        private String prescription;
        private String rid;
        private String reason;

        /**
         * The setters declared here return this directly. That is the same object self() returns.
         */
        public ImplBuilder patientId(String patientId) {
            this.patientId = patientId;
            return this;
        }

        public ImplBuilder prescriptionType(String prescriptionType) {
            this.prescriptionType = prescriptionType;
            return this;
        }

        public ImplBuilder prescription(String prescription) {
            this.prescription = prescription;
            return this;
        }

        public ImplBuilder rid(String rid) {
            this.rid = rid;
            return this;
        }

        public ImplBuilder reason(String reason) {
            this.reason = reason;
            return this;
        }

        @Override
        public PrescriptionRequestImpl build() {
            return new PrescriptionRequestImpl(this);
        }

        /**
         * Makes the inherited setters return ImplBuilder, so dentistNiss(...).patientId(...)
         * chains.
         */
        @Override
        public ImplBuilder self() {
            return this;
        }
    }
}
