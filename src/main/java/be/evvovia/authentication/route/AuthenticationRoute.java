/*
 * Serves direct:AuthenticationDelegator, which the other routes enrich through: the EhealthRequest
 * on the body goes in, the SAML token of the opened session comes out. A failure is left to the
 * calling route, whose onException turns its RequestException into the reply. It also sets the REST
 * configuration that every route's endpoints share: undertow on the configured port, JSON binding.
 */
package be.evvovia.authentication.route;

import be.evvovia.authentication.delegator.AuthenticationDelegator;
import be.evvovia.dagger.Configuration;

import javax.inject.Inject;

import org.apache.camel.builder.RouteBuilder;
import org.apache.camel.model.rest.RestBindingMode;

public class AuthenticationRoute extends RouteBuilder {
    private final AuthenticationDelegator authenticationDelegator;
    private final Configuration configuration;

    @Inject
    public AuthenticationRoute(AuthenticationDelegator authenticationDelegator, Configuration configuration) {
        this.authenticationDelegator = authenticationDelegator;
        this.configuration = configuration;
    }

    @Override
    public void configure() {
        restConfiguration().component("undertow").port(configuration.getPort()).bindingMode(RestBindingMode.json);
        errorHandler(noErrorHandler());
        from("direct:AuthenticationDelegator").process(authenticationDelegator);
    }
}
