/* Stand-in for the eHealth KMEHR schema type of the same name (the real connector is not served): only the members this project calls. */
package be.fgov.ehealth.standards.kmehr.schema.v1;

import be.fgov.ehealth.standards.kmehr.id.v1.IDKMEHR;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class HeaderType {
    private final List<IDKMEHR> ids = new ArrayList<>();
    private final List<RecipientType> recipients = new ArrayList<>();
    private StandardType standard;
    private DateTime date;
    private DateTime time;
    private SenderType sender;

    public List<IDKMEHR> getIds() { return ids; }
    public List<RecipientType> getRecipients() { return recipients; }
    public void setStandard(StandardType standard) { this.standard = standard; }
    public void setDate(DateTime date) { this.date = date; }
    public void setTime(DateTime time) { this.time = time; }
    public void setSender(SenderType sender) { this.sender = sender; }
}
