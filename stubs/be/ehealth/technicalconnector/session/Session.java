/*
 * Stand-in for the eHealth session and its sign-in host (STS/SAML), which cannot be reached here.
 * createSession really opens the PKCS#12 keystore with the password and issues a token naming the
 * holder of its certificate; the other stand-in services ask it for the open session.
 */
package be.ehealth.technicalconnector.session;

import be.ehealth.technicalconnector.exception.TechnicalConnectorException;
import be.ehealth.technicalconnector.exception.TechnicalConnectorExceptionValues;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.UnrecoverableKeyException;
import java.security.cert.X509Certificate;
import java.util.Collections;

public final class Session {
    private static final Session INSTANCE = new Session();
    private SAMLToken token;

    private Session() {
    }

    public static Session getInstance() {
        return INSTANCE;
    }

    public synchronized SAMLToken createSession(String keystorePath, String password) throws TechnicalConnectorException {
        KeyStore keyStore;
        try (InputStream in = new FileInputStream(keystorePath)) {
            keyStore = KeyStore.getInstance("PKCS12");
            keyStore.load(in, password.toCharArray());
            for (String alias : Collections.list(keyStore.aliases())) {
                if (keyStore.getCertificate(alias) instanceof X509Certificate) {
                    X509Certificate certificate = (X509Certificate) keyStore.getCertificate(alias);
                    token = new SAMLToken(certificate.getSubjectX500Principal().getName());
                    return token;
                }
            }
        } catch (IOException e) {
            if (e.getCause() instanceof UnrecoverableKeyException) {
                throw new TechnicalConnectorException(TechnicalConnectorExceptionValues.ERROR_KEYSTORE_PASSWORD, keystorePath, e);
            }
            throw new TechnicalConnectorException(TechnicalConnectorExceptionValues.ERROR_KEYSTORE_LOAD, keystorePath, e);
        } catch (GeneralSecurityException e) {
            throw new TechnicalConnectorException(TechnicalConnectorExceptionValues.ERROR_KEYSTORE_LOAD, keystorePath, e);
        }
        throw new TechnicalConnectorException(TechnicalConnectorExceptionValues.ERROR_KEYSTORE_LOAD, "no certificate in " + keystorePath);
    }

    /** The token of the open session; a service called without one is refused. */
    public synchronized SAMLToken getSAMLToken() throws TechnicalConnectorException {
        if (token == null) {
            throw new TechnicalConnectorException(TechnicalConnectorExceptionValues.ERROR_NO_SESSION, "no eHealth session");
        }
        return token;
    }
}
