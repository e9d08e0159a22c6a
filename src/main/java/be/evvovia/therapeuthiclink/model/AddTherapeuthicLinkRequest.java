/*
 * Asks for a therapeutic link between the dentist of the request and a patient. Jackson builds it
 * through the nested Builder, whose setter names are the JSON property names.
 */
package be.evvovia.therapeuthiclink.model;

import be.evvovia.prescription.model.impl.EhealthRequestImpl;
import be.evvovia.utils.unification.PatientFiller;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

/**
 * Jackson fills a Builder through its setters and then calls build. The constructor is private, so
 * no other path creates an instance.
 */
@JsonDeserialize(builder = AddTherapeuthicLinkRequest.Builder.class)
public class AddTherapeuthicLinkRequest extends EhealthRequestImpl implements PatientFiller {

    /**
     * Only the patient's data lives here; the dentist's data belongs to the EhealthRequestImpl
     * part.
     */
    private final String niss;
    private final String eidCardNumber;
    private final String patientFirstName;
    private final String patientLastName;

    /**
     * The builder is first handed to EhealthRequestImpl for its own fields, then the four patient
     * fields are taken from it.
     */
    private AddTherapeuthicLinkRequest(Builder builder) {
        super(builder);
        niss = builder.niss;
        eidCardNumber = builder.eidCardNumber;
        patientFirstName = builder.patientFirstName;
        patientLastName = builder.patientLastName;
    }

    /**
     * These getters implement PatientFiller. They return exactly what the JSON held, or null for a
     * missing property, since nothing here checks the values.
     */
    @Override
    public String getNiss() {
        return niss;
    }

    @Override
    public String getEidCardNumber() {
        return eidCardNumber;
    }

    @Override
    public String getPatientFirstName() {
        return patientFirstName;
    }

    @Override
    public String getPatientLastName() {
        return patientLastName;
    }

    /**
     * With an empty prefix, Jackson maps the JSON property niss to the method niss(...) instead of
     * looking for withNiss.
     */
    @JsonPOJOBuilder(withPrefix = "")
    public static class Builder extends EhealthRequestImpl.Builder<Builder, AddTherapeuthicLinkRequest> {
        private String niss;
        private String eidCardNumber;
        private String patientFirstName;
        private String patientLastName;

        @Override
        public AddTherapeuthicLinkRequest build() {
            return new AddTherapeuthicLinkRequest(this);
        }

        /**
         * Returns this typed as Builder, so setters inherited from EhealthRequestImpl.Builder
         * chain without losing the subtype.
         */
        @Override
        public Builder self() {
            return this;
        }

        /**
         * Each setter stores its value and returns the builder; a second call for the same
         * property overwrites the first.
         */
        public Builder niss(String niss) {
            this.niss = niss;
            return this;
        }

        public Builder eidCardNumber(String eidCardNumber) {
            this.eidCardNumber = eidCardNumber;
            return this;
        }

        public Builder patientFirstName(String patientFirstName) {
            this.patientFirstName = patientFirstName;
            return this;
        }

        public Builder patientLastName(String patientLastName) {
            this.patientLastName = patientLastName;
            return this;
        }
    }
}
