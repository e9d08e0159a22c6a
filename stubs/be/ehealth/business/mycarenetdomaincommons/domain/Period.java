/* Stand-in for the MyCareNet period (the real connector is not served). */
package be.ehealth.business.mycarenetdomaincommons.domain;

import org.joda.time.DateTime;

public class Period {
    private final DateTime begin;
    private final DateTime end;

    public Period(DateTime begin, DateTime end) {
        this.begin = begin;
        this.end = end;
    }

    public DateTime getBegin() {
        return begin;
    }

    public DateTime getEnd() {
        return end;
    }
}
