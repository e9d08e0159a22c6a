/* Stand-in for the eHealth KMEHR schema type of the same name (the real connector is not served): only the members this project calls. */
package be.fgov.ehealth.standards.kmehr.schema.v1;

import java.util.ArrayList;
import java.util.List;

public class Kmehrmessage {
    private final List<FolderType> folders = new ArrayList<>();
    private HeaderType header;

    public List<FolderType> getFolders() { return folders; }
    public HeaderType getHeader() { return header; }
    public void setHeader(HeaderType header) { this.header = header; }
}
