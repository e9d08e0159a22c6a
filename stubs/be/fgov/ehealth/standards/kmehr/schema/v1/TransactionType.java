/* Stand-in for the eHealth KMEHR schema type of the same name (the real connector is not served): only the members this project calls. */
package be.fgov.ehealth.standards.kmehr.schema.v1;

import be.fgov.ehealth.standards.kmehr.cd.v1.CDTRANSACTION;
import be.fgov.ehealth.standards.kmehr.id.v1.IDKMEHR;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class TransactionType {
    private final List<CDTRANSACTION> cds = new ArrayList<>();
    private final List<IDKMEHR> ids = new ArrayList<>();
    private final List<ItemType> item = new ArrayList<>();
    private DateTime date;
    private DateTime time;
    private boolean iscomplete;
    private boolean isvalidated;
    private AuthorType author;

    public List<CDTRANSACTION> getCds() { return cds; }
    public List<IDKMEHR> getIds() { return ids; }
    public List<ItemType> getItem() { return item; }
    public void setDate(DateTime date) { this.date = date; }
    public void setTime(DateTime time) { this.time = time; }
    public void setIscomplete(boolean iscomplete) { this.iscomplete = iscomplete; }
    public void setIsvalidated(boolean isvalidated) { this.isvalidated = isvalidated; }
    public void setAuthor(AuthorType author) { this.author = author; }
}
