/*
 * Notifies the MyCareNet global medical file (DMG) of the patient of the request, held by the
 * dentist from today, and answers the file. When Configuration.logDmg is set, the request and the
 * answer are written as JSON under Configuration.logDmgPath. A refusal answers DMG_ERROR.
 */
package be.evvovia.dmg.delegator;

import be.evvovia.EvvoviaConstants;
import be.evvovia.dagger.Configuration;
import be.evvovia.tariffication.RequestException;
import be.evvovia.therapeuthiclink.model.AddTherapeuthicLinkRequest;
import be.evvovia.utils.KmehrUtils;
import be.evvovia.utils.unification.Delegator;
import be.ehealth.businessconnector.dmg.session.DmgService;
import be.ehealth.businessconnector.dmg.session.GlobalMedicalFile;
import be.ehealth.technicalconnector.exception.TechnicalConnectorException;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Inject;

import org.joda.time.DateTime;

public class DmgDelegator extends Delegator<AddTherapeuthicLinkRequest, GlobalMedicalFile> {

    private final Configuration configuration;

    @Inject
    public DmgDelegator(Configuration configuration) {
        this.configuration = configuration;
    }

    @Override
    public GlobalMedicalFile delegate(AddTherapeuthicLinkRequest input) {
        try {
            GlobalMedicalFile file = DmgService.getInstance().notifyGlobalMedicalFile(KmehrUtils.createPatient(input),
                    input.getDentistNihii(), DateTime.now());
            if (configuration.isLogDmg()) {
                Map<String, Object> exchanged = new LinkedHashMap<>();
                exchanged.put("request", KmehrUtils.createPatient(input));
                exchanged.put("response", file);
                Path dir = Files.createDirectories(Paths.get(configuration.getLogDmgPath()));
                new ObjectMapper().writeValue(dir.resolve("dmg-" + KmehrUtils.getDateAsString() + ".json").toFile(), exchanged);
            }
            return file;
        } catch (TechnicalConnectorException | IOException e) {
            throw new RequestException(EvvoviaConstants.DMG_ERROR, e);
        }
    }
}
