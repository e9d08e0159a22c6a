/*
 * Dagger-style factory that creates EAttestServiceDelegator instances, asking its provider for a
 * SexMapper on each get and passing it to the constructor. create wraps a provider in a new
 * factory; newInstance builds a delegator directly from a given mapper.
 */
package be.evvovia.eattest.delegator;

import be.evvovia.mapper.SexMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EAttestServiceDelegator_Factory implements Factory<EAttestServiceDelegator> {
  private final Provider<SexMapper> sexMapperProvider;

  public EAttestServiceDelegator_Factory(Provider<SexMapper> sexMapperProvider) {
    this.sexMapperProvider = sexMapperProvider;
  }

  @Override
  public EAttestServiceDelegator get() {
    // Calls the provider on every get, so whether delegators share one mapper depends on how the
    // provider is scoped.
    return newInstance(sexMapperProvider.get());
  }

  public static EAttestServiceDelegator_Factory create(Provider<SexMapper> sexMapperProvider) {
    return new EAttestServiceDelegator_Factory(sexMapperProvider);
  }

  public static EAttestServiceDelegator newInstance(SexMapper sexMapper) {
    return new EAttestServiceDelegator(sexMapper);
  }
}
