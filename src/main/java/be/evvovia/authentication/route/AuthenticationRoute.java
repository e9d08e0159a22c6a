/*
 * Serves direct:AuthenticationDelegator, which the other routes enrich through: the EhealthRequest
 * on the body goes in, the SAML token of the opened session comes out. A failure is left to the
 * calling route, whose onException turns its RequestException into the reply.
 */
package be.evvovia.authentication.route;

import be.evvovia.authentication.delegator.AuthenticationDelegator;

import javax.inject.Inject;

import org.apache.camel.builder.RouteBuilder;

public class AuthenticationRoute extends RouteBuilder {
    private final AuthenticationDelegator authenticationDelegator;

    @Inject
    public AuthenticationRoute(AuthenticationDelegator authenticationDelegator) {
        this.authenticationDelegator = authenticationDelegator;
    }

    @Override
    public void configure() {
        errorHandler(noErrorHandler());
        from("direct:AuthenticationDelegator").process(authenticationDelegator);
    }
}
