/*
 * Creates EAttestRoute instances for the injection component from two providers, one for each
 * constructor argument.
 */
package be.evvovia.eattest;

import be.evvovia.eattest.delegator.EAttestServiceDelegator;
import be.evvovia.eattest.enricher.EAttestSamlTokenEnricher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EAttestRoute_Factory implements Factory<EAttestRoute> {
  private final Provider<EAttestSamlTokenEnricher> eAttestSamlTokenEnricherProvider;

  private final Provider<EAttestServiceDelegator> eAttestServiceDelegatorProvider;

  /**
   * Only stores the providers without calling them, so no dependency is created until get runs.
   */
  public EAttestRoute_Factory(
      Provider<EAttestSamlTokenEnricher> eAttestSamlTokenEnricherProvider,
      Provider<EAttestServiceDelegator> eAttestServiceDelegatorProvider) {
    this.eAttestSamlTokenEnricherProvider = eAttestSamlTokenEnricherProvider;
    this.eAttestServiceDelegatorProvider = eAttestServiceDelegatorProvider;
  }

  /**
   * Asks each provider for a value on every call and constructs a new route. It keeps no instance,
   * so any reuse depends on how the providers themselves are scoped.
   */
  @Override
  public EAttestRoute get() {
    return new EAttestRoute(
        eAttestSamlTokenEnricherProvider.get(), eAttestServiceDelegatorProvider.get());
  }

  /**
   * A static factory that does the same as the constructor, letting callers wire the providers
   * without using new directly.
   */
  public static EAttestRoute_Factory create(
      Provider<EAttestSamlTokenEnricher> eAttestSamlTokenEnricherProvider,
      Provider<EAttestServiceDelegator> eAttestServiceDelegatorProvider) {
    return new EAttestRoute_Factory(eAttestSamlTokenEnricherProvider, eAttestServiceDelegatorProvider);
  }

  /** Proxies {@link EAttestRoute#EAttestRoute(EAttestSamlTokenEnricher, EAttestServiceDelegator)}. */
  public static EAttestRoute newInstance(
      EAttestSamlTokenEnricher eAttestSamlTokenEnricher,
      EAttestServiceDelegator eAttestServiceDelegator) {
    return new EAttestRoute(eAttestSamlTokenEnricher, eAttestServiceDelegator);
  }
}
