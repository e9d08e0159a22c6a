/*
 * Turns a request of the application into the type a connector expects.
 */
package be.evvovia.utils.unification;

public interface Mapper<I, O> {

    O map(I input);
}
