/*
 * Static factory helpers that build KMEHR identifier, code and party objects with fixed scheme
 * versions, and assemble them into a message header for a dentist sender. Most helpers create a
 * fresh object, set scheme, version and value, and return it. getHeaders combines the standard,
 * two message IDs, the current date and time, the dentist as sender and a fixed recipient. The
 * class holds no state, so its methods can be called in any order, but IDs built from the clock
 * depend on when they are called.
 */
package be.evvovia.utils;

import be.evvovia.EvvoviaConstants;
import be.evvovia.ehbox.model.Mail;
import be.evvovia.prescription.model.EhealthRequest;
import be.evvovia.therapeuthiclink.model.AddTherapeuthicLinkRequest;
import be.evvovia.utils.unification.PatientFiller;
import be.ehealth.business.common.domain.Patient;
import be.ehealth.businessconnector.therlink.domain.Author;
import be.ehealth.businessconnector.therlink.mappers.HcPartyMapper;
import be.fgov.ehealth.standards.kmehr.cd.v1.CDCONTENT;
import be.fgov.ehealth.standards.kmehr.cd.v1.CDCONTENTschemes;
import be.fgov.ehealth.standards.kmehr.cd.v1.CDHCPARTY;
import be.fgov.ehealth.standards.kmehr.cd.v1.CDHCPARTYschemes;
import be.fgov.ehealth.standards.kmehr.cd.v1.CDITEM;
import be.fgov.ehealth.standards.kmehr.cd.v1.CDITEMschemes;
import be.fgov.ehealth.standards.kmehr.cd.v1.CDSTANDARD;
import be.fgov.ehealth.standards.kmehr.cd.v1.CDTRANSACTION;
import be.fgov.ehealth.standards.kmehr.cd.v1.CDTRANSACTIONschemes;
import be.fgov.ehealth.standards.kmehr.cd.v1.CDUNIT;
import be.fgov.ehealth.standards.kmehr.cd.v1.CDUNITschemes;
import be.fgov.ehealth.standards.kmehr.id.v1.IDHCPARTY;
import be.fgov.ehealth.standards.kmehr.id.v1.IDHCPARTYschemes;
import be.fgov.ehealth.standards.kmehr.id.v1.IDKMEHR;
import be.fgov.ehealth.standards.kmehr.id.v1.IDKMEHRschemes;
import be.fgov.ehealth.standards.kmehr.id.v1.IDPATIENT;
import be.fgov.ehealth.standards.kmehr.id.v1.IDPATIENTschemes;
import be.fgov.ehealth.standards.kmehr.schema.v1.AuthorType;
import be.fgov.ehealth.standards.kmehr.schema.v1.ContentType;
import be.fgov.ehealth.standards.kmehr.schema.v1.HcpartyType;
import be.fgov.ehealth.standards.kmehr.schema.v1.HeaderType;
import be.fgov.ehealth.standards.kmehr.schema.v1.ItemType;
import be.fgov.ehealth.standards.kmehr.schema.v1.RecipientType;
import be.fgov.ehealth.standards.kmehr.schema.v1.SenderType;
import be.fgov.ehealth.standards.kmehr.schema.v1.StandardType;
import be.fgov.ehealth.standards.kmehr.schema.v1.UnitType;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;
import java.util.UUID;

import org.joda.time.DateTime;

public class KmehrUtils {

    /**
     * Formats the current time as 17 digits: year (4), then month, day, hour, minute and second (2
     * each), then milliseconds (3). A new formatter is made on each call because SimpleDateFormat
     * must not be shared across threads.
     */
    public static String getDateAsString() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        return simpleDateFormat.format(new Date());
    }

    /**
     * The result is the NISS, a dot and the 17-digit timestamp, so two calls for the same dentist
     * within one millisecond yield the same ID.
     */
    public static String generateRequestIdForDentist(String dentistNiss) {
        return dentistNiss + "." + getDateAsString();
    }

    /**
     * Tags the number with the ID-PATIENT scheme; createIdPatientNiss below differs only in using
     * the INSS scheme.
     */
    public static IDPATIENT createIdPatient(String niss) {
        IDPATIENT idpatient = new IDPATIENT();
        idpatient.setValue(niss);
        idpatient.setS(IDPATIENTschemes.ID_PATIENT);
        idpatient.setSV("1.0");
        return idpatient;
    }

    public static IDPATIENT createIdPatientNiss(String niss) {
        IDPATIENT idpatient = new IDPATIENT();
        idpatient.setValue(niss);
        idpatient.setS(IDPATIENTschemes.INSS);
        idpatient.setSV("1.0");
        return idpatient;
    }

    /**
     * The ID entry is added only when idValue is non-null, while the CD-HCPARTY entry (version 1.3)
     * is always added, even if cdValue is null.
     */
    public static HcpartyType createHcParty(String name, String idValue, String cdValue) {
        HcpartyType hcpartyType = new HcpartyType();
        hcpartyType.setName(name);
        if (idValue != null)
            hcpartyType.getIds().add(createIdhcparty(IDHCPARTYschemes.ID_HCPARTY, "1.0", idValue));
        hcpartyType.getCds().add(createIdhcparty(CDHCPARTYschemes.CD_HCPARTY, EvvoviaConstants.CD_HCPARTY, cdValue));
        return hcpartyType;
    }

    /**
     * Default standard version pair; getHeaders passes its own pair instead.
     */
    public static StandardType createStandardType() {
        return createStandardType(EvvoviaConstants.KMEHR_VERSION, EvvoviaConstants.KMEHR_RELEASE_DATE);
    }

    public static StandardType createStandardType(String sv, String value) {
        StandardType standardType = new StandardType();
        standardType.setCd(new CDSTANDARD());
        standardType.getCd().setSV(sv);
        standardType.getCd().setValue(value);
        standardType.getCd().setS("CD-STANDARD");
        return standardType;
    }

    /**
     * sl is passed as is; callers here give null for ID-KMEHR IDs and a label for LOCAL IDs.
     */
    public static IDKMEHR createIdKmehr(String value, String sv, IDKMEHRschemes s, String sl) {
        IDKMEHR idkmehr = new IDKMEHR();
        idkmehr.setSV(sv);
        idkmehr.setValue(value);
        idkmehr.setSL(sl);
        idkmehr.setS(s);
        return idkmehr;
    }

    public static HcpartyType createDentistHcParty(EhealthRequest ehealthRequest) {
        return createDentistHcParty(ehealthRequest.getDentistNiss(), ehealthRequest.getDentistNihii(),
                ehealthRequest.getDentistLastName(), ehealthRequest.getDentistFirstName());
    }

    /**
     * The author holds exactly one party, the dentist built from the request.
     */
    public static AuthorType createAuthorType(EhealthRequest ehealthRequest) {
        AuthorType authorType = new AuthorType();
        authorType.getHcparties().add(createDentistHcParty(ehealthRequest));
        return authorType;
    }

    /**
     * Adds two IDs in order, the NIHII under ID-HCPARTY and then the NISS under INSS, plus a
     * single CD-HCPARTY code persdentist.
     */
    public static HcpartyType createDentistHcParty(String niss, String nihii, String lastName, String firstName) {
        HcpartyType hcpartyType = new HcpartyType();
        hcpartyType.getIds().add(createIdhcparty(IDHCPARTYschemes.ID_HCPARTY, "1.0", nihii));
        hcpartyType.getIds().add(createIdhcparty(IDHCPARTYschemes.INSS, "1.0", niss));
        hcpartyType.getCds().add(createIdhcparty(CDHCPARTYschemes.CD_HCPARTY, EvvoviaConstants.CD_HCPARTY, "persdentist"));
        hcpartyType.setFirstname(firstName);
        hcpartyType.setFamilyname(lastName);
        return hcpartyType;
    }

    public static CDTRANSACTION createCdTransaction(CDTRANSACTIONschemes scheme, String sv, String value) {
        CDTRANSACTION cdtransaction = new CDTRANSACTION();
        cdtransaction.setS(scheme);
        cdtransaction.setValue(value);
        cdtransaction.setSV(sv);
        return cdtransaction;
    }

    /**
     * Produces twelve timestamp digits to the second followed by one random digit from 0 to 9,
     * giving 13 characters. Two calls in the same second share the prefix and match with a one in
     * ten chance.
     */
    public static String createPublicationId(Mail mail) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyMMddHHmmss");
        return simpleDateFormat.format(new Date()) + new Random().nextInt(10);
    }

    /**
     * Copies eID card number, first and last name and NISS from the filler; other Patient fields
     * stay unset.
     */
    public static Patient createPatient(PatientFiller request) {
        Patient patient = new Patient();
        patient.setEidCardNumber(request.getEidCardNumber());
        patient.setFirstName(request.getPatientFirstName());
        patient.setLastName(request.getPatientLastName());
        patient.setInss(request.getNiss());
        return patient;
    }

    public static Patient createPatient(String niss) {
        Patient patient = new Patient();
        patient.setInss(niss);
        return patient;
    }

    /**
     * Passing the request to createAuthorType requires AddTherapeuthicLinkRequest to be an
     * EhealthRequest; each KMEHR party is then converted to the connector's party type with
     * HcPartyMapper.
     */
    public static Author createAuthor(AddTherapeuthicLinkRequest request) {
        AuthorType authorType = createAuthorType(request);

        Author author = new Author();
        for (HcpartyType hcpartyType: authorType.getHcparties()) {
            author.getHcParties().add(HcPartyMapper.mapHcParty(hcpartyType));
        }

        return author;
    }

    /**
     * The overload is chosen by the scheme type: an IDHCPARTYschemes value yields an identifier, a
     * CDHCPARTYschemes value a code.
     */
    public static IDHCPARTY createIdhcparty(IDHCPARTYschemes s, String sv, String value) {
        IDHCPARTY idhcparty = new IDHCPARTY();

        idhcparty.setSV(sv);
        idhcparty.setValue(value);
        idhcparty.setS(s);

        return idhcparty;
    }

    public static CDHCPARTY createIdhcparty(CDHCPARTYschemes s, String sv, String value) {
        CDHCPARTY cdhcparty = new CDHCPARTY();

        cdhcparty.setSV(sv);
        cdhcparty.setValue(value);
        cdhcparty.setS(s);

        return cdhcparty;
    }

    public static HeaderType getHeaders(String dentistNiss, String dentistNihii, String dentistLastName,
                                         String dentistFirstName) {
        HeaderType header = new HeaderType();
        header.setStandard(createStandardType("1.26", "20180601"));
        // Two IDs: the dentist-based request ID under ID-KMEHR, and a random UUID under the LOCAL
        // scheme with a fixed scheme label.
        header.getIds().add(createIdKmehr(generateRequestIdForDentist(dentistNiss), "1.0", IDKMEHRschemes.ID_KMEHR, null));
        header.getIds().add(createIdKmehr(UUID.randomUUID().toString(), "1.0", IDKMEHRschemes.LOCAL, "Cyberdent"));

        // One timestamp feeds both date and time so they cannot disagree across a second boundary.
        DateTime now = DateTime.now();
        header.setDate(now);
        header.setTime(now);
        SenderType senderType = new SenderType();
        senderType.getHcparties().add(createDentistHcParty(dentistNiss, dentistNihii, dentistLastName, dentistFirstName));
        header.setSender(senderType);
        RecipientType recipientType = new RecipientType();
        // The recipient party has a name and the code application but no ID, since createHcParty
        // skips the ID when given null.
        recipientType.getHcparties().add(createHcParty("mycarenet", null, "application"));
        header.getRecipients().add(recipientType);
        return header;
    }

    public static CDITEM createCdItem(CDITEMschemes scheme, String sv, String value) {
        CDITEM cditem = new CDITEM();
        cditem.setS(scheme);
        cditem.setValue(value);
        cditem.setSV(sv);
        return cditem;
    }

    /**
     * Wraps the CD-UNIT code in a UnitType, so the caller gets the unit element rather than the
     * bare code.
     */
    public static UnitType createUnit(CDUNITschemes scheme, String sv, String value) {
        UnitType unitType = new UnitType();
        CDUNIT cdunit = new CDUNIT();
        cdunit.setS(scheme);
        cdunit.setValue(value);
        cdunit.setSV(sv);
        unitType.setCd(cdunit);
        return unitType;
    }

    /**
     * Builds one item with three parts: itemNumber as its ID-KMEHR identifier, the CD-ITEM code
     * encounterdatetime, and a single content holding dateTime. For example, itemNumber 3 gives
     * the ID value "3".
     */
    public static ItemType createEncounterDateTime(int itemNumber, DateTime dateTime){
        ItemType itemType= new ItemType();
        itemType.getIds().add(createIdKmehr(String.valueOf(itemNumber), "1.0", IDKMEHRschemes.ID_KMEHR, null));
        CDITEM cditem = new CDITEM();
        cditem.setValue("encounterdatetime");
        cditem.setSV(EvvoviaConstants.CD_ITEM);
        cditem.setS(CDITEMschemes.CD_ITEM);
        itemType.getCds().add(cditem);
        ContentType contentType =new ContentType();
        contentType.setDate(dateTime);
        itemType.getContents().add(contentType);
        return itemType;
    }

    public static CDCONTENT createCDContent(CDCONTENTschemes scheme, String sv, String value){
        CDCONTENT cdcontent =new CDCONTENT();
        cdcontent.setSV(sv);
        cdcontent.setValue(value);
        cdcontent.setS(scheme);
        return cdcontent;
    }

    /**
     * Same as the three-argument overload but also sets the scheme label sl.
     */
    public static CDCONTENT createCDContent(CDCONTENTschemes scheme, String sv, String value,String sl){
        CDCONTENT cdcontent =new CDCONTENT();
        cdcontent.setSV(sv);
        cdcontent.setValue(value);
        cdcontent.setS(scheme);
        cdcontent.setSL(sl);
        return cdcontent;
    }
}
