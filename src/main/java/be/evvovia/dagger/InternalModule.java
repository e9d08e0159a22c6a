/*
 * The component's module for bindings of the application's own interfaces; the classes are injected
 * through their constructors, so it binds nothing.
 */
package be.evvovia.dagger;

import dagger.Module;

@Module
public abstract class InternalModule {
}
