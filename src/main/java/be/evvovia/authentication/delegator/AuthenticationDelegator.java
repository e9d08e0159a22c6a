/*
 * Opens the dentist's eHealth session with the keystore under Configuration.keystoreDir whose file
 * name holds the dentist's NISS, unlocked by the request's keystore password.
 */
package be.evvovia.authentication.delegator;

import be.evvovia.EvvoviaConstants;
import be.evvovia.dagger.Configuration;
import be.evvovia.prescription.model.EhealthRequest;
import be.evvovia.tariffication.RequestException;
import be.evvovia.utils.StringUtils;
import be.evvovia.utils.unification.Delegator;
import be.ehealth.technicalconnector.exception.TechnicalConnectorException;
import be.ehealth.technicalconnector.exception.TechnicalConnectorExceptionValues;
import be.ehealth.technicalconnector.session.SAMLToken;
import be.ehealth.technicalconnector.session.Session;

import java.io.File;

import javax.inject.Inject;

/**
 * Runs behind direct:AuthenticationDelegator. The SAMLToken it returns is what
 * EAttestSamlTokenEnricher puts into the caller's samlToken header.
 */
public class AuthenticationDelegator extends Delegator<EhealthRequest, SAMLToken> {

    private final Configuration configuration;

    @Inject
    public AuthenticationDelegator(Configuration configuration) {
        this.configuration = configuration;
    }

    @Override
    public SAMLToken delegate(EhealthRequest input) {
        // The keystore is found by a substring match of the dentist's NISS against the file names
        // in keystoreDir, and an empty NISS skips the lookup. listFiles also gives null when
        // keystoreDir is not a readable directory.
        File[] keystores = StringUtils.isEmpty(input.getDentistNiss()) ? null
                : new File(configuration.getKeystoreDir()).listFiles((dir, name) -> name.contains(input.getDentistNiss()));
        // An empty NISS, a missing or unreadable directory, or no matching file all answer
        // INVALID_CERTIFICATE. This is checked before the password, so it takes precedence.
        if (keystores == null || keystores.length == 0) {
            throw new RequestException(EvvoviaConstants.INVALID_CERTIFICATE);
        }
        // Only a null password is refused here. An empty one goes on to createSession and is
        // sorted by the catch below.
        if (input.getKeystorePassword() == null) {
            throw new RequestException(EvvoviaConstants.INVALID_PASSWORD);
        }
        try {
            // When several file names contain the NISS, the first entry listFiles returns is used,
            // and listFiles promises no order.
            return Session.getInstance().createSession(keystores[0].getPath(), input.getKeystorePassword());
        } catch (TechnicalConnectorException e) {
            // The connector's keystore-password error becomes INVALID_PASSWORD. Every other
            // connector failure becomes INVALID_CERTIFICATE.
            throw new RequestException(e.getError() == TechnicalConnectorExceptionValues.ERROR_KEYSTORE_PASSWORD
                    ? EvvoviaConstants.INVALID_PASSWORD : EvvoviaConstants.INVALID_CERTIFICATE, e);
        }
    }
}
