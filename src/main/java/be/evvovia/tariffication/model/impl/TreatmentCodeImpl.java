/*
 * Immutable implementation of the treatment code view, built only through its nested builder.
 * Jackson deserializes JSON into it by filling a Builder through its setter-style methods and then
 * calling build. build copies the five builder fields into final fields. newBuilder(copy) seeds a
 * builder from an existing instance, so a caller can change one value and build a new object while
 * the original stays unchanged.
 */
package be.evvovia.tariffication.model.impl;

import be.evvovia.tariffication.model.TreatmentCode;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

import java.math.BigDecimal;

@JsonDeserialize(builder = TreatmentCodeImpl.Builder.class)
public class TreatmentCodeImpl implements TreatmentCode {

    private final String code;
    private final String relativePrestation;
    private final String teethNumber;
    private final String prestationNorm;
    private final BigDecimal quantity;

    /**
     * Private so the builder is the only way in; it reads the builder's fields at this moment, so
     * later changes to that builder do not affect this instance.
     */
    private TreatmentCodeImpl(Builder builder) {
        code = builder.code;
        relativePrestation = builder.relativePrestation;
        teethNumber = builder.teethNumber;
        prestationNorm = builder.prestationNorm;
        quantity = builder.quantity;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Reads each value through the getters, so the resulting builder starts equal to copy; a null
     * copy throws NullPointerException.
     */
    public static Builder newBuilder(TreatmentCodeImpl copy) {
        Builder builder = new Builder();
        builder.code = copy.getCode();
        builder.relativePrestation = copy.getRelativePrestation();
        builder.teethNumber = copy.getTeethNumber();
        builder.prestationNorm = copy.getPrestationNorm();
        builder.quantity = copy.getQuantity();
        return builder;
    }

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public String getPrestationNorm() {
        return prestationNorm;
    }

    @Override
    public BigDecimal getQuantity() {
        return quantity;
    }

    @Override
    public String getRelativePrestation() {
        return relativePrestation;
    }

    @Override
    public String getTeethNumber() {
        return teethNumber;
    }

    /**
     * The empty prefix lets Jackson match JSON keys such as "teethNumber" directly to these method
     * names, and unknown keys are skipped instead of failing deserialization.
     */
    @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Builder implements TreatmentCode.Builder {
        private String code;
        private String relativePrestation;
        private String teethNumber;
        private String prestationNorm;
        private BigDecimal quantity;

        private Builder() {
        }

        @Override
        public TreatmentCode build() {
            return new TreatmentCodeImpl(this);
        }

        @Override
        public Builder code(String val) {
            code = val;
            return this;
        }

        @Override
        public Builder prestationNorm(String val) {
            prestationNorm = val;
            return this;
        }

        @Override
        public Builder quantity(BigDecimal val) {
            quantity = val;
            return this;
        }

        @Override
        public Builder relativePrestation(String val) {
            relativePrestation = val;
            return this;
        }

        @Override
        public Builder teethNumber(String val) {
            teethNumber = val;
            return this;
        }
    }


}
