/*
 * The patient's insurability for the asked period, as the assurability route answers it.
 */
package be.evvovia.assurability.domain;

import java.util.Date;

/**
 * Built by AssurabilityDelegator from the service's answer, argument by argument. It has getters
 * only, and the route's JSON binding writes the reply from them, so renaming a getter renames a
 * property of the reply.
 */
public class AssurabilityResponse {
    /**
     * Holds the INSS the service answered, under the name niss.
     */
    private final String niss;
    private final String numMut;
    private final String regNrWithMut;
    private final Date startPeriod;
    private final Date endPeriod;
    /**
     * Both flags are primitives, so the reply always carries true or false for them and never
     * null.
     */
    private final boolean insurable;
    private final boolean thirdPartyPayer;

    /**
     * The Dates are stored as given. The service's mutuality arrives here as numMut.
     */
    public AssurabilityResponse(String niss, String numMut, String regNrWithMut, Date startPeriod, Date endPeriod,
            boolean insurable, boolean thirdPartyPayer) {
        this.niss = niss;
        this.numMut = numMut;
        this.regNrWithMut = regNrWithMut;
        this.startPeriod = startPeriod;
        this.endPeriod = endPeriod;
        this.insurable = insurable;
        this.thirdPartyPayer = thirdPartyPayer;
    }

    public String getNiss() {
        return niss;
    }

    public String getNumMut() {
        return numMut;
    }

    public String getRegNrWithMut() {
        return regNrWithMut;
    }

    public Date getStartPeriod() {
        return startPeriod;
    }

    public Date getEndPeriod() {
        return endPeriod;
    }

    public boolean isInsurable() {
        return insurable;
    }

    public boolean isThirdPartyPayer() {
        return thirdPartyPayer;
    }
}
