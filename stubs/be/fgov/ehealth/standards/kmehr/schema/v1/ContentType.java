/* Stand-in for the eHealth KMEHR schema type of the same name (the real connector is not served): only the members this project calls. */
package be.fgov.ehealth.standards.kmehr.schema.v1;

import be.fgov.ehealth.standards.kmehr.cd.v1.CDCONTENT;
import be.fgov.ehealth.standards.kmehr.id.v1.IDKMEHR;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class ContentType {
    private final List<CDCONTENT> cds = new ArrayList<>();
    private final List<IDKMEHR> ids = new ArrayList<>();
    private DateTime date;

    public List<CDCONTENT> getCds() { return cds; }
    public List<IDKMEHR> getIds() { return ids; }
    public void setDate(DateTime date) { this.date = date; }
}
