/*
 * Stand-in for the MyCareNet tarification host, which cannot be reached here. It prices each code
 * it is given as its fee times the quantity, from a small fee table of its own (stand-in fees, not
 * the official ones); a code that is not in the table makes an error answer.
 */
package be.ehealth.businessconnector.mycarenet.tarification.session;

import be.ehealth.technicalconnector.exception.TechnicalConnectorException;
import be.ehealth.technicalconnector.session.Session;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TarificationService {
    private static final TarificationService INSTANCE = new TarificationService();
    private static final Map<String, BigDecimal> FEES = Map.of(
            "101076", new BigDecimal("25.95"), "301011", new BigDecimal("27.50"), "301033", new BigDecimal("27.50"),
            "371011", new BigDecimal("61.48"), "371033", new BigDecimal("61.48"), "304430", new BigDecimal("59.23"));

    public static TarificationService getInstance() {
        return INSTANCE;
    }

    public TarificationResponse consultTarification(String inss, Map<String, BigDecimal> quantities) throws TechnicalConnectorException {
        Session.getInstance().getSAMLToken();
        Map<String, BigDecimal> amounts = new LinkedHashMap<>();
        List<String> errors = new ArrayList<>();
        if (inss == null) errors.add("no patient");
        quantities.forEach((code, quantity) -> {
            if (FEES.containsKey(code)) amounts.put(code, FEES.get(code).multiply(quantity));
            else errors.add("unknown code " + code);
        });
        return new TarificationResponse(amounts, errors);
    }
}
