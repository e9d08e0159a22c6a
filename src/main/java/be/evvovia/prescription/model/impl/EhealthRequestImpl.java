/*
 * Immutable base of every request that opens the dentist's eHealth session. Subclasses extend both
 * the class and its generic Builder, whose setters return self() typed as the concrete builder.
 */
package be.evvovia.prescription.model.impl;

import be.evvovia.prescription.model.EhealthRequest;

/**
 * Every field is final and set by one of the two constructors, so a request never changes after it
 * is made.
 */
public abstract class EhealthRequestImpl implements EhealthRequest {

    private final String dentistNiss;
    private final String dentistNihii;
    private final String dentistLastName;
    private final String dentistFirstName;
    private final String keystorePassword;
    private final boolean isTest;
    private final boolean needEid;

    /**
     * Takes the builder's values as they stand when build runs. Setter calls on that builder
     * afterwards do not reach this instance.
     */
    protected EhealthRequestImpl(Builder<?, ?> builder) {
        dentistNiss = builder.dentistNiss;
        dentistNihii = builder.dentistNihii;
        dentistLastName = builder.dentistLastName;
        dentistFirstName = builder.dentistFirstName;
        keystorePassword = builder.keystorePassword;
        isTest = builder.isTest;
        needEid = builder.needEid;
    }

    /**
     * Copies the session fields of any EhealthRequest, so a subclass can be made from a request of
     * another type.
     */
    protected EhealthRequestImpl(EhealthRequest request) {
        dentistNiss = request.getDentistNiss();
        dentistNihii = request.getDentistNihii();
        dentistLastName = request.getDentistLastName();
        dentistFirstName = request.getDentistFirstName();
        keystorePassword = request.getKeystorePassword();
        isTest = request.getIsTest();
        needEid = request.getNeedEid();
    }

    @Override
    public String getDentistNiss() {
        return dentistNiss;
    }

    @Override
    public String getDentistNihii() {
        return dentistNihii;
    }

    @Override
    public String getDentistLastName() {
        return dentistLastName;
    }

    @Override
    public String getDentistFirstName() {
        return dentistFirstName;
    }

    @Override
    public String getKeystorePassword() {
        return keystorePassword;
    }

    /**
     * A flag never set on the builder reads false, because the builder's booleans start at false.
     */
    @Override
    public boolean getIsTest() {
        return isTest;
    }

    @Override
    public boolean getNeedEid() {
        return needEid;
    }

    /**
     * B is the concrete builder returned by the setters and T the request type that build produces.
     */
    public abstract static class Builder<B extends Builder, T extends EhealthRequest> {

        /**
         * The strings start null and the flags false. Nothing is checked here, so a missing
         * dentistNiss first fails in AuthenticationDelegator, as INVALID_CERTIFICATE.
         */
        private String dentistNiss;
        private String dentistNihii;
        private String dentistLastName;
        private String dentistFirstName;
        private String keystorePassword;
        private boolean isTest;
        private boolean needEid;

        public Builder() {
        }

        /**
         * Copies another builder's state, even that of a builder for a different request type, so
         * a subclass builder can start from it.
         */
        public Builder(Builder<? extends Builder, ? extends EhealthRequest> builder) {
            dentistNiss = builder.dentistNiss;
            dentistNihii = builder.dentistNihii;
            dentistLastName = builder.dentistLastName;
            dentistFirstName = builder.dentistFirstName;
            keystorePassword = builder.keystorePassword;
            isTest = builder.isTest;
            needEid = builder.needEid;
        }

        /**
         * Starts from an existing request's values, so a changed copy needs only the setters for
         * what differs.
         */
        public Builder(EhealthRequest request) {
            dentistNiss = request.getDentistNiss();
            dentistNihii = request.getDentistNihii();
            dentistLastName = request.getDentistLastName();
            dentistFirstName = request.getDentistFirstName();
            keystorePassword = request.getKeystorePassword();
            isTest = request.getIsTest();
            needEid = request.getNeedEid();
        }

        /**
         * The subclass implements this by passing the builder to its own private constructor,
         * which hands it to the protected constructor above.
         */
        public abstract T build();

        /**
         * Lets the setters here return the concrete builder. With B as Mail.Builder,
         * dentistNiss(...) can be followed by title(...) without a cast.
         */
        public abstract B self();

        /**
         * Each setter stores its value and returns self(). Setting a field twice keeps the last
         * value.
         */
        public B dentistNiss(String dentistNiss) {
            this.dentistNiss = dentistNiss;
            return self();
        }

        public B dentistNihii(String dentistNihii) {
            this.dentistNihii = dentistNihii;
            return self();
        }

        public B dentistLastName(String dentistLastName) {
            this.dentistLastName = dentistLastName;
            return self();
        }

        public B dentistFirstName(String dentistFirstName) {
            this.dentistFirstName = dentistFirstName;
            return self();
        }

        public B keystorePassword(String keystorePassword) {
            this.keystorePassword = keystorePassword;
            return self();
        }

        public B isTest(boolean isTest) {
            this.isTest = isTest;
            return self();
        }

        public B needEid(boolean needEid) {
            this.needEid = needEid;
            return self();
        }
    }
}
