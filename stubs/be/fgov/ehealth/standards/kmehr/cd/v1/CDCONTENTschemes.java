/* Stand-in for the eHealth KMEHR schema type of the same name (the real connector is not served): only the members this project calls. */
package be.fgov.ehealth.standards.kmehr.cd.v1;

public enum CDCONTENTschemes { CD_NIHDI, CD_NIHDI_RELATEDSERVICE, LOCAL }
