/*
 * Read-only view of a treatment code entry (code, prestation norm, relative prestation, teeth
 * number, decimal quantity) with a fluent builder contract whose setters each return the builder
 * for chaining.
 */
package be.evvovia.tariffication.model;

import java.math.BigDecimal;

public interface TreatmentCode {

    String getCode();

    String getPrestationNorm();

    String getRelativePrestation();

    String getTeethNumber();

    BigDecimal getQuantity();

    interface Builder {

        TreatmentCode build();

        Builder code(String code);

        Builder prestationNorm(String prestationNorm);

        Builder quantity(BigDecimal quantity);

        Builder relativePrestation(String relativePrestation);

        Builder teethNumber(String teethNumber);
    }

}
