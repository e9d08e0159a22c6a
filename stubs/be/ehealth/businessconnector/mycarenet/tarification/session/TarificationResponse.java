/* Stand-in for the MyCareNet tarification answer: an amount per code, or the errors of the request. */
package be.ehealth.businessconnector.mycarenet.tarification.session;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public class TarificationResponse {
    private final Map<String, BigDecimal> amounts;
    private final List<String> errors;

    public TarificationResponse(Map<String, BigDecimal> amounts, List<String> errors) {
        this.amounts = amounts;
        this.errors = errors;
    }

    public Map<String, BigDecimal> getAmounts() { return amounts; }
    public List<String> getErrors() { return errors; }
}
