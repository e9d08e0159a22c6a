/*
 * Immutable implementation of EAttestRequest, built through a two-level generic builder that
 * Jackson also uses when deserializing. The abstract Builder holds the eAttest fields on top of
 * those of EhealthRequestImpl.Builder. Its setters return self() typed as B, so chained calls keep
 * the concrete builder type, and ImplBuilder fixes the generics and creates the request in build.
 * Copy constructors on the class and on both builders take every field from another request or
 * builder, so newBuilder(request) can rebuild a request with some values changed. The treatments
 * list and the date are passed on as the same references, not duplicated.
 */
package be.evvovia.eattest.model;

import be.evvovia.prescription.model.impl.EhealthRequestImpl;
import be.evvovia.tariffication.model.TreatmentCode;
import be.evvovia.tariffication.model.impl.TreatmentCodeImpl;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Jackson creates instances through ImplBuilder; with an empty prefix, JSON property names match
 * the setter names, such as numBce or treatments.
 */
@JsonDeserialize(builder = EAttestRequestImpl.ImplBuilder.class)
public class EAttestRequestImpl extends EhealthRequestImpl implements EAttestRequest{

    private final String numBce;
    private final BigDecimal patientExtra;
    private final BigDecimal patientPaid;
    private final String patientSex;
    private final Date startPeriod;
    private final List<TreatmentCode> treatments;
    private final String niss;
    private final String eidCardNumber;
    private final String patientLastName;
    private final String patientFirstName;

    /**
     * The parent constructor takes the builder first, so the inherited eHealth fields are set
     * before the eAttest fields copied below.
     */
    public EAttestRequestImpl(Builder builder) {
        super(builder);
        numBce = builder.numBce;
        patientExtra = builder.patientExtra;
        patientPaid = builder.patientPaid;
        patientSex = builder.patientSex;
        startPeriod = builder.startPeriod;

        treatments = builder.treatments;

        niss = builder.niss;
        eidCardNumber = builder.eidCardNumber;
        patientLastName = builder.patientLastName;
        patientFirstName = builder.patientFirstName;
    }

    /**
     * Copies every eAttest field from any EAttestRequest through its getters, after the parent
     * constructor copies the inherited fields.
     */
    public EAttestRequestImpl(EAttestRequest eAttestRequest) {
        super(eAttestRequest);
        numBce = eAttestRequest.getNumBce();
        patientExtra = eAttestRequest.getPatientExtra();
        patientPaid = eAttestRequest.getPatientPaid();
        patientSex = eAttestRequest.getPatientSex();
        startPeriod = eAttestRequest.getStartPeriod();

        treatments = eAttestRequest.getTreatments();

        niss = eAttestRequest.getNiss();
        eidCardNumber = eAttestRequest.getEidCardNumber();
        patientLastName = eAttestRequest.getPatientLastName();
        patientFirstName = eAttestRequest.getPatientFirstName();

    }

    /**
     * Returns an empty ImplBuilder; the wildcard types let callers chain setters without naming
     * the concrete builder class.
     */
    public static Builder<? extends Builder, ? extends EAttestRequest> newBuilder() {
        return new ImplBuilder();
    }

    /**
     * Starts from all values of an existing request, so a caller sets only the fields that should
     * differ and then calls build.
     */
    public static Builder<? extends Builder, ? extends EAttestRequest> newBuilder(EAttestRequest eAttestRequest) {
        return new ImplBuilder(eAttestRequest);
    }

    @Override
    public String getEidCardNumber() {
        return eidCardNumber;
    }

    @Override
    public String getNiss() {
        return niss;
    }

    @Override
    public String getNumBce() {
        return numBce;
    }

    @Override
    public BigDecimal getPatientExtra() {
        return patientExtra;
    }

    @Override
    public String getPatientFirstName() {
        return patientFirstName;
    }

    @Override
    public String getPatientLastName() {
        return patientLastName;
    }

    @Override
    public BigDecimal getPatientPaid() {
        return patientPaid;
    }

    @Override
    public String getPatientSex() {
        return patientSex;
    }

    @Override
    public Date getStartPeriod() {
        return startPeriod;
    }

    @Override
    public List<TreatmentCode> getTreatments() {
        return treatments;
    }

    @JsonPOJOBuilder(buildMethodName = "build", withPrefix = "")
    public static class ImplBuilder extends EAttestRequestImpl.Builder<EAttestRequestImpl.ImplBuilder, EAttestRequest> {

        public ImplBuilder() {
        }

        /**
         * Copies the state of another builder, including the fields held by the parent builder.
         */
        public ImplBuilder(Builder<? extends Builder, ? extends EAttestRequest> builder) {
            super(builder);
        }

        public ImplBuilder(EAttestRequest eAttestRequest) {
            super(eAttestRequest);
        }

        @Override
        public EAttestRequest build() {
            // Each call creates a new request from the current builder values, so one builder can
            // produce several requests.
            return new EAttestRequestImpl(this);
        }

        @Override
        public ImplBuilder self() {
            return this;
        }
    }

    /**
     * B is the concrete builder type returned by the setters and T the request type that build
     * produces.
     */
    public abstract static class Builder<B extends EAttestRequestImpl.Builder, T extends EAttestRequest> extends EhealthRequestImpl.Builder<B, T> {

        private String numBce;
        private BigDecimal patientExtra;
        private BigDecimal patientPaid;
        private String patientSex;
        private Date startPeriod;
        private List<TreatmentCode> treatments;
        private String niss;
        private String eidCardNumber;
        private String patientLastName;
        private String patientFirstName;

        public Builder() {
        }

        /**
         * Copies the private fields of another builder directly; the parent builder's fields are
         * copied first by super.
         */
        public Builder(Builder<? extends Builder, ? extends EAttestRequest> builder) {
            super(builder);
            numBce = builder.numBce;
            patientExtra = builder.patientExtra;
            patientPaid = builder.patientPaid;
            patientSex = builder.patientSex;
            startPeriod = builder.startPeriod;
            treatments = builder.treatments;
            niss = builder.niss;
            eidCardNumber = builder.eidCardNumber;
            patientLastName = builder.patientLastName;
            patientFirstName = builder.patientFirstName;
        }

        /**
         * Seeds the builder from an existing request's getters, including niss, card number and
         * patient names.
         */
        public Builder(EAttestRequest eAttestRequest) {
            super(eAttestRequest);
            numBce = eAttestRequest.getNumBce();
            patientExtra = eAttestRequest.getPatientExtra();
            patientPaid = eAttestRequest.getPatientPaid();
            patientSex = eAttestRequest.getPatientSex();
            startPeriod = eAttestRequest.getStartPeriod();
            treatments = eAttestRequest.getTreatments();
            niss = eAttestRequest.getNiss();
            eidCardNumber = eAttestRequest.getEidCardNumber();
            patientLastName = eAttestRequest.getPatientLastName();
            patientFirstName = eAttestRequest.getPatientFirstName();
        }

        public abstract T build();

        public B eidCardNumber(String eidCardNumber) {
            this.eidCardNumber = eidCardNumber;
            return self();
        }

        public B niss(String niss) {
            this.niss = niss;
            return self();
        }

        /**
         * The method name, not the parameter name, decides the JSON property this setter receives.
         */
        public B numBce(String numbce) {
            this.numBce = numbce;
            return self();
        }

        public B patientExtra(BigDecimal patientExtra) {
            this.patientExtra = patientExtra;
            return self();
        }

        public B patientFirstName(String patientFirstName) {
            this.patientFirstName = patientFirstName;
            return self();
        }

        public B patientLastName(String patientLastName) {
            this.patientLastName = patientLastName;
            return self();
        }

        public B patientPaid(BigDecimal patientPaid) {
            this.patientPaid = patientPaid;
            return self();
        }

        public B patientSex(String patientSex) {
            this.patientSex = patientSex;
            return self();
        }

        public B startPeriod(Date startPeriod) {
            this.startPeriod = startPeriod;
            return self();
        }

        /**
         * Stores the caller's list as is; later changes to that list also show in requests built
         * from this builder.
         */
        @JsonDeserialize(contentAs = TreatmentCodeImpl.class)
        public B treatments(List<TreatmentCode> treatmentCodes) {
            this.treatments = treatmentCodes;
            return self();
        }
    }


}
