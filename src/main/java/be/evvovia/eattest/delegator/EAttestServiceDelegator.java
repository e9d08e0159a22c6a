/*
 * Builds a KMEHR attestation message from an EAttestRequest and sends it through the MyCareNet
 * attest v2 connector. delegate puts the dentist header and one folder into the message. The
 * folder holds the patient and two transactions: a "cga" transaction built by createCgaTransaction
 * with payment items, and a "cgd" transaction with an encounter item and one claim item per
 * treatment. Both transactions get their type code, id, timestamp and author from initTransaction.
 * The message is then wrapped with a request id derived from the dentist NIHII and the patient
 * SSIN, and passed to the attest session service. A refusal of the connector answers
 * TECHNICAL_EXCEPTION.
 */
package be.evvovia.eattest.delegator;

import static be.evvovia.utils.KmehrUtils.createAuthorType;
import static be.evvovia.utils.KmehrUtils.createCDContent;
import static be.evvovia.utils.KmehrUtils.createCdItem;
import static be.evvovia.utils.KmehrUtils.createCdTransaction;
import static be.evvovia.utils.KmehrUtils.createEncounterDateTime;
import static be.evvovia.utils.KmehrUtils.createIdKmehr;
import static be.evvovia.utils.KmehrUtils.createIdPatient;
import static be.evvovia.utils.KmehrUtils.createUnit;
import static be.evvovia.utils.KmehrUtils.getHeaders;
import static be.evvovia.utils.StringUtils.isEmpty;

import be.evvovia.EvvoviaConstants;
import be.evvovia.assurability.domain.AssurabilityResponse;
import be.evvovia.eattest.model.EAttestRequest;
import be.evvovia.mapper.SexMapper;
import be.evvovia.tariffication.RequestException;
import be.evvovia.tariffication.model.TreatmentCode;
import be.evvovia.utils.KmehrUtils;
import be.evvovia.utils.unification.Delegator;
import be.ehealth.business.mycarenetdomaincommons.domain.Ssin;
import be.ehealth.businessconnector.mycarenet.attestv2.builders.RequestObjectBuilderFactory;
import be.ehealth.businessconnector.mycarenet.attestv2.domain.InputReference;
import be.ehealth.businessconnector.mycarenet.attestv2.session.AttestSessionServiceFactory;
import be.ehealth.technicalconnector.exception.ConnectorException;
import be.fgov.ehealth.mycarenet.attest.protocol.v2.SendAttestationRequest;
import be.fgov.ehealth.standards.kmehr.cd.v1.CDCONTENTschemes;
import be.fgov.ehealth.standards.kmehr.cd.v1.CDITEMschemes;
import be.fgov.ehealth.standards.kmehr.cd.v1.CDTRANSACTIONschemes;
import be.fgov.ehealth.standards.kmehr.cd.v1.CDUNITschemes;
import be.fgov.ehealth.standards.kmehr.id.v1.IDKMEHRschemes;
import be.fgov.ehealth.standards.kmehr.schema.v1.ContentType;
import be.fgov.ehealth.standards.kmehr.schema.v1.CostType;
import be.fgov.ehealth.standards.kmehr.schema.v1.FolderType;
import be.fgov.ehealth.standards.kmehr.schema.v1.ItemType;
import be.fgov.ehealth.standards.kmehr.schema.v1.Kmehrmessage;
import be.fgov.ehealth.standards.kmehr.schema.v1.PersonType;
import be.fgov.ehealth.standards.kmehr.schema.v1.QuantityType;
import be.fgov.ehealth.standards.kmehr.schema.v1.TransactionType;

import java.math.BigDecimal;

import javax.inject.Inject;

import org.joda.time.DateTime;

public class EAttestServiceDelegator extends Delegator<EAttestRequest, AssurabilityResponse> {

    /**
     * Converts the request's sex string into the KMEHR sex value of the patient; supplied by
     * injection.
     */
    private final SexMapper sexMapper;

    @Inject
    public EAttestServiceDelegator(SexMapper sexMapper) {
        this.sexMapper = sexMapper;
    }

    @Override
    public AssurabilityResponse delegate(EAttestRequest input) {
        try {

            // Taken once so that both transactions, the encounter item and the outgoing request
            // all carry the same instant.
            final DateTime now = DateTime.now();

            Kmehrmessage kmehrmessage = new Kmehrmessage();

            kmehrmessage.setHeader(getHeaders(input.getDentistNiss(), input.getDentistNihii(), input.getDentistLastName(), input.getDentistFirstName()));


            FolderType folderType = new FolderType();
            // The message holds a single folder, so its KMEHR id is the fixed "1".
            folderType.getIds().add(createIdKmehr("1", "1.0", IDKMEHRschemes.ID_KMEHR, null));
            PersonType patient = new PersonType();
            folderType.setPatient(patient);
            patient.getIds().add(createIdPatient(input.getNiss()));
            patient.getFirstnames().add(input.getPatientFirstName());
            patient.setFamilyname(input.getPatientLastName());
            patient.setSex(sexMapper.map(input.getPatientSex()));

            // The cga transaction is added first, so the folder lists cga (id 1) before cgd (id
            // 2).
            folderType.getTransactions().add(createCgaTransaction(input, now));
            // The cgd transaction is created here but added to the folder only at the end, after
            // its claim items are filled in.
            TransactionType cgdTransaction = initTransaction(input, now, 2, "cgd");

            // Claim item ids start at 2 because id 1 goes to the encounter date item added next;
            // three treatments get ids 2, 3 and 4.
            int itemId = 2;
            cgdTransaction.getItem().add(createEncounterDateTime(1, now));
            for (TreatmentCode treatmentCode : input.getTreatments()) {
                ItemType itemType = new ItemType();
                itemType.getIds().add(createIdKmehr(String.valueOf(itemId++), "1.0", IDKMEHRschemes.ID_KMEHR, null));
                itemType.getCds().add(createCdItem(CDITEMschemes.CD_ITEM, EvvoviaConstants.CD_ITEM, "claim"));

                ContentType codeContent = new ContentType();
                codeContent.getCds().add(createCDContent(CDCONTENTschemes.CD_NIHDI, "1.0", treatmentCode.getCode()));
                itemType.getContents().add(codeContent);

                // A related-service code is added as a second content only when the treatment has
                // one; otherwise the item carries just its NIHDI code and norm.
                if (treatmentCode.getRelativePrestation() != null) {
                    ContentType relatedContent = new ContentType();
                    relatedContent.getCds().add(createCDContent(CDCONTENTschemes.CD_NIHDI_RELATEDSERVICE, "1.0", treatmentCode.getRelativePrestation()));
                    itemType.getContents().add(relatedContent);
                }

                ContentType normContent = new ContentType();
                // When isEmpty reports the norm empty, the string "0" is sent as the claim norm
                // instead.
                normContent.getCds().add(createCDContent(CDCONTENTschemes.LOCAL, "1.0", isEmpty(treatmentCode.getPrestationNorm()) ? "0" : treatmentCode.getPrestationNorm(), "NIHDI-CLAIM-NORM"));
                itemType.getContents().add(normContent);

                QuantityType quantityType = new QuantityType();
                // A treatment without a quantity is claimed once, so null becomes 1.
                quantityType.setDecimal(treatmentCode.getQuantity() == null ? BigDecimal.ONE : treatmentCode.getQuantity());
                itemType.setQuantity(quantityType);

                cgdTransaction.getItem().add(itemType);
            }
            folderType.getTransactions().add(cgdTransaction);

            kmehrmessage.getFolders().add(folderType);

            // The builder receives the test flag, an input reference generated from the dentist
            // NIHII, the patient SSIN taken from the same niss used as patient id, the shared
            // timestamp and the finished message.
            SendAttestationRequest sendAttestBuilderRequest = RequestObjectBuilderFactory.getRequestObjectBuilder()
                    .buildSendAttestationRequest(
                            input.getIsTest(),
                            new InputReference(KmehrUtils.generateRequestIdForDentist(input.getDentistNihii())),
                            new Ssin(input.getNiss()),
                            now,
                            kmehrmessage
                    ).getSendAttestationRequest();

            AttestSessionServiceFactory.getAttestService().sendAttestation(sendAttestBuilderRequest);


        } catch (ConnectorException e) {
            throw new RequestException(EvvoviaConstants.TECHNICAL_EXCEPTION, e);
        }

        return null;
    }

    /**
     * Item ids follow the order patientpaid, paymentreceivingparty, supplement with no gaps: the
     * counter starts at 0 and is incremented just before each use. With both optional amounts
     * present the ids are 1, 2, 3; with neither, the payment item alone gets id 1.
     */
    private TransactionType createCgaTransaction(EAttestRequest input, DateTime now) {
        final TransactionType transactionType = initTransaction(input, now, 1, "cga");

        int itemId = 0;
        // The patientpaid item is added only when the request carries that amount, given as a EUR
        // cost.
        if (input.getPatientPaid() != null) {
            ItemType itemType = new ItemType();
            itemId ++;
            itemType.getIds().add(createIdKmehr(String.valueOf(itemId), "1.0", IDKMEHRschemes.ID_KMEHR, null));
            itemType.getCds().add(createCdItem(CDITEMschemes.CD_ITEM_MYCARENET, "1.3", "patientpaid"));

            CostType patientPaidCost = new CostType();
            patientPaidCost.setDecimal(input.getPatientPaid());
            patientPaidCost.setUnit(createUnit(CDUNITschemes.CD_CURRENCY, "1.0", "EUR"));
            itemType.setCost(patientPaidCost);

            transactionType.getItem().add(itemType);
        }


        // Payment receiving party
        ItemType paymentItem = new ItemType();
        itemId ++;
        paymentItem.getIds().add(createIdKmehr(String.valueOf(itemId), "1.0", IDKMEHRschemes.ID_KMEHR, null));
        paymentItem.getCds().add(createCdItem(CDITEMschemes.CD_ITEM_MYCARENET, "1.3", "paymentreceivingparty"));
        ContentType bceContent = new ContentType();
        bceContent.getIds().add(createIdKmehr(getNumBce(input.getNumBce()), "1.0", IDKMEHRschemes.ID_CBE, null));
        paymentItem.getContents().add(bceContent);
        transactionType.getItem().add(paymentItem);

        // The supplement item follows the same rule as patientpaid: added only for a non-null
        // amount, as a EUR cost.
        if (input.getPatientExtra() != null) {
            ItemType supplementItem = new ItemType();
            itemId ++;
            supplementItem.getIds().add(createIdKmehr(String.valueOf(itemId), "1.0", IDKMEHRschemes.ID_KMEHR, null));
            supplementItem.getCds().add(createCdItem(CDITEMschemes.CD_ITEM_MYCARENET, "1.3", "supplement"));

            CostType supplementCost = new CostType();
            supplementCost.setDecimal(input.getPatientExtra());
            supplementCost.setUnit(createUnit(CDUNITschemes.CD_CURRENCY, "1.0", "EUR"));
            supplementItem.setCost(supplementCost);

            transactionType.getItem().add(supplementItem);
        }

        return transactionType;
    }

    /**
     * Returns the given company number unless isEmpty reports it empty, in which case a fixed
     * fallback number is used.
     */
    private String getNumBce(String numBce) {
        if (isEmpty(numBce)) return "0999999922";
        return numBce;
    }


    /**
     * Sets the MyCareNet transaction code from type, the KMEHR id from number, date and time both
     * from now, marks the transaction complete and validated, and builds the author from the
     * request.
     */
    private TransactionType initTransaction(EAttestRequest input, DateTime now, int number, String type) {
        final TransactionType transactionType = new TransactionType();
        transactionType.getCds().add(createCdTransaction(CDTRANSACTIONschemes.CD_TRANSACTION_MYCARENET, "1.5", type));
        transactionType.getIds().add(createIdKmehr(String.valueOf(number), "1.0", IDKMEHRschemes.ID_KMEHR, null));
        transactionType.setDate(now);
        transactionType.setTime(now);
        transactionType.setIscomplete(true);
        transactionType.setIsvalidated(true);
        transactionType.setAuthor(createAuthorType(input));
        return transactionType;
    }


}
