/*
 * Sends a Mail through the eHealthBox under a publication id from KmehrUtils, writes what was
 * delivered to a file named by the delivery id under Configuration.mailOutputDir, and answers that
 * id. A mail without body answers EMAIL_NO_BODY, a failed send or write CANNOT_SEND_MAIL.
 */
package be.evvovia.ehbox.delegator;

import be.evvovia.EvvoviaConstants;
import be.evvovia.dagger.Configuration;
import be.evvovia.ehbox.model.Mail;
import be.evvovia.tariffication.RequestException;
import be.evvovia.utils.KmehrUtils;
import be.evvovia.utils.unification.Delegator;
import be.ehealth.businessconnector.ehbox.v3.session.EhealthBoxServiceV3;
import be.ehealth.businessconnector.ehbox.v3.session.NewsMessage;
import be.ehealth.technicalconnector.exception.TechnicalConnectorException;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import javax.inject.Inject;

public class EhealthBoxDelegator extends Delegator<Mail, String> {

    private final Configuration configuration;

    @Inject
    public EhealthBoxDelegator(Configuration configuration) {
        this.configuration = configuration;
    }

    @Override
    public String delegate(Mail input) {
        if (input.getBody() == null || input.getBody().isEmpty()) {
            throw new RequestException(EvvoviaConstants.EMAIL_NO_BODY);
        }
        NewsMessage message = new NewsMessage();
        message.setPublicationId(KmehrUtils.createPublicationId(input));
        message.setDestination(input.getDestination());
        message.setDocumentTitle(input.getTitle());
        message.setContent(input.getBody());
        try {
            String id = EhealthBoxServiceV3.getInstance().sendMessage(message);
            Path dir = Files.createDirectories(Paths.get(configuration.getMailOutputDir()));
            Files.write(dir.resolve(id), (message.getDocumentTitle() + "\n\n" + message.getContent()).getBytes(StandardCharsets.UTF_8));
            return id;
        } catch (TechnicalConnectorException | IOException e) {
            throw new RequestException(EvvoviaConstants.CANNOT_SEND_MAIL, e);
        }
    }
}
