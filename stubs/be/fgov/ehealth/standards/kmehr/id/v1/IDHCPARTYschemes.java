/* Stand-in for the eHealth KMEHR schema type of the same name (the real connector is not served): only the members this project calls. */
package be.fgov.ehealth.standards.kmehr.id.v1;

public enum IDHCPARTYschemes { ID_HCPARTY, INSS }
