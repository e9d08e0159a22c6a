/*
 * A message the dentist sends through the eHealthBox: the recipient's identifier, a title and a
 * body. Jackson builds it through the nested Builder, whose setter names are the JSON property
 * names.
 */
package be.evvovia.ehbox.model;

import be.evvovia.prescription.model.impl.EhealthRequestImpl;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

/**
 * The fields are final and set only in the private constructor, so the Builder is the only way to
 * make a Mail.
 */
@JsonDeserialize(builder = Mail.Builder.class)
public class Mail extends EhealthRequestImpl {

    private final String destination;
    private final String title;
    /**
     * May be null or empty here. EhealthBoxDelegator refuses both with EMAIL_NO_BODY before
     * anything is sent.
     */
    private final String body;

    /**
     * super(builder) takes the dentist and session fields held by EhealthRequestImpl.Builder, so
     * one JSON body carries them next to destination, title and body.
     */
    private Mail(Builder builder) {
        super(builder);
        destination = builder.destination;
        title = builder.title;
        body = builder.body;
    }

    public String getDestination() {
        return destination;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    /**
     * With an empty prefix, a method named like the property is the setter, both for title(...)
     * here and for the inherited dentistNiss(...).
     */
    @JsonPOJOBuilder(withPrefix = "")
    public static class Builder extends EhealthRequestImpl.Builder<Builder, Mail> {
        private String destination;
        private String title;
        private String body;

        @Override
        public Mail build() {
            return new Mail(this);
        }

        /**
         * Returns this typed as Mail.Builder, so the inherited setters can be chained straight
         * into destination, title or body.
         */
        @Override
        public Builder self() {
            return this;
        }

        public Builder destination(String destination) {
            this.destination = destination;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder body(String body) {
            this.body = body;
            return this;
        }
    }
}
