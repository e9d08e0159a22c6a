/* Stand-in for the eHealthBox news message (the real connector is not served). */
package be.ehealth.businessconnector.ehbox.v3.session;

public class NewsMessage {
    private String publicationId;
    private String destination;
    private String documentTitle;
    private String content;

    public String getPublicationId() { return publicationId; }
    public void setPublicationId(String publicationId) { this.publicationId = publicationId; }
    public String getDestination() { return destination; }
    public void setDestination(String destination) { this.destination = destination; }
    public String getDocumentTitle() { return documentTitle; }
    public void setDocumentTitle(String documentTitle) { this.documentTitle = documentTitle; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
}
