/* Stand-in for the eHealth connector's id generator factory. */
package be.ehealth.technicalconnector.idgenerator;

public final class IdGeneratorFactory {
    private IdGeneratorFactory() {
    }

    public static IdGenerator getIdGenerator() {
        return new IdGenerator();
    }
}
