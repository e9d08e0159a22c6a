/*
 * Carries the parameters of an insurability request as a value object built through a generic
 * builder. It adds period, mutuality, contact type, request type, registration number and patient
 * number fields on top of the inherited eHealth request fields. newBuilder hands out an
 * ImplBuilder whose chained setters fill the abstract Builder's fields, and build passes that
 * builder to the private constructor, which copies them. Patient names and the eID card number are
 * not stored and always come back empty.
 */
package be.evvovia.assurability.domain.impl;

import be.evvovia.assurability.domain.AssurabilityRequest;
import be.evvovia.prescription.model.EhealthRequest;
import be.evvovia.prescription.model.impl.EhealthRequestImpl;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

import java.util.Date;

@JsonDeserialize(builder = AssurabilityRequestImpl.ImplBuilder.class)
public class AssurabilityRequestImpl extends EhealthRequestImpl implements AssurabilityRequest {

    private final Date startPeriod;
    private final Date endPeriod;
    private final String numMut;
    private final String contactType;
    private final String requestType;
    private final String regNrWithMut;
    private final String niss;

    /**
     * Only reachable through a builder. The super constructor handles the inherited fields, and
     * the rest are copied by reference, so the Date objects are shared with the builder, while
     * later builder calls do not change this instance's fields.
     */
    private AssurabilityRequestImpl(AssurabilityRequestImpl.Builder<?, ? extends EhealthRequest> builder) {
        super(builder);
        this.startPeriod = builder.startPeriod;
        this.endPeriod = builder.endPeriod;
        this.numMut = builder.numMut;
        this.contactType = builder.contactType;
        this.requestType = builder.requestType;
        this.regNrWithMut = builder.regNrWithMut;
        this.niss = builder.niss;
    }

    /**
     * Callers chain setters and finish with build, e.g. newBuilder().niss(n).numMut(m).build();
     * any setter not called leaves its field null.
     */
    public static AssurabilityRequestImpl.Builder<? extends AssurabilityRequestImpl.Builder, ? extends EhealthRequest>  newBuilder() {
        return new AssurabilityRequestImpl.ImplBuilder();
    }

    @Override
    public String getContactType() {
        return contactType;
    }

    /**
     * Always empty, never null, since this request keeps no card number.
     */
    @Override
    public String getEidCardNumber() {
        return "";
    }

    @Override
    public Date getEndPeriod() {
        return endPeriod;
    }

    @Override
    public String getNiss() {
        return niss;
    }

    @Override
    public String getNumMut() {
        return numMut;
    }

    @Override
    public String getPatientFirstName() {
        return "";
    }

    @Override
    public String getPatientLastName() {
        return "";
    }

    @Override
    public String getRegNrWithMut() {
        return regNrWithMut;
    }

    @Override
    public String getRequestType() {
        return requestType;
    }

    @Override
    public Date getStartPeriod() {
        return startPeriod;
    }


    /**
     * Lists every request field except niss, quoting the strings; inherited fields are not
     * included.
     */
    @Override
    public String toString() {
        return new StringBuilder()
                .append("AssurabilityRequestImpl{")
                .append("startPeriod=")
                .append(startPeriod)
                .append(", endPeriod=")
                .append(endPeriod)
                .append(", numMut=").append('\'')
                .append(numMut)
                .append('\'')
                .append(", contactType=").append('\'')
                .append(contactType)
                .append('\'')
                .append(", requestType=").append('\'')
                .append(requestType)
                .append('\'')
                .append(", regNrWithMut=").append('\'')
                .append(regNrWithMut)
                .append('\'')
                .append('}')
                .toString();
    }

    /**
     * Closes the recursive generic type with itself, so build returns an AssurabilityRequest and
     * the setters keep returning ImplBuilder.
     */
    @JsonPOJOBuilder(withPrefix = "")
    public static class ImplBuilder extends AssurabilityRequestImpl.Builder<AssurabilityRequestImpl.ImplBuilder, AssurabilityRequest> {
        @Override
        public AssurabilityRequest build() {
            return new AssurabilityRequestImpl(this);
        }
        @Override
        public AssurabilityRequestImpl.ImplBuilder self() {
            return this;
        }

    }


    /**
     * B is the concrete builder's own type, so setters can return it for chaining; subclasses
     * supply build and self, which is why both are abstract here.
     */
    public abstract static class Builder<B extends AssurabilityRequestImpl.Builder, T extends AssurabilityRequest> extends EhealthRequestImpl.Builder<B,T> {
        private Date startPeriod;
        private Date endPeriod;
        private String numMut;
        private String contactType;
        private String requestType;
        private String regNrWithMut;
        private String niss;

        @Override
        public abstract T build();

        public B contactType(String contactType) {
            this.contactType = contactType;
            return self();
        }

        public B endPeriod(Date endPeriod) {
            this.endPeriod = endPeriod;
            return self();
        }

        public B niss (String niss) {
            this.niss = niss;
            return self();
        }

        public B numMut(String numMut) {
            this.numMut = numMut;
            return self();
        }

        public B regNrWithMut(String regNrWithMut) {
            this.regNrWithMut = regNrWithMut;
            return self();
        }

        public B requestType(String requestType) {
            this.requestType = requestType;
            return self();
        }

        @Override
        public abstract B self();

        public B startPeriod(Date startPeriod) {
            this.startPeriod = startPeriod;
            return self();
        }
    }
}
