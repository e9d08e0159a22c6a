/*
 * Holds shared constants: numeric error and status codes, a compact date pattern, and KMEHR and CD
 * version strings.
 */
package be.evvovia;

public interface EvvoviaConstants {

    /**
     * These codes are boxed Integer values, so compare them with equals; == is only reliable
     * inside Integer's small cached range, which excludes 400, 500 and 1000.
     */
    Integer VALIDATION_ERROR = 0;
    Integer INVALID_CERTIFICATE = 1;
    Integer INVALID_PASSWORD = 10;
    String DATE_FORMAT = "ddMMyyyy";
    Integer BAD_REQUEST = 400;
    Integer TECHNICAL_EXCEPTION = 500;
    Integer ERROR_IN_TARIF_RESP = 2;
    Integer CANNOT_SEND_MAIL = 100;
    Integer EMAIL_NO_BODY = 101;
    Integer TIME_TOO_LARGE = 200;
    Integer DMG_ERROR = 300;

    Integer ERROR = 1000;

    Integer FILE_NOT_EXISTS = 3;
    Integer CANNOT_READ_FILE = 4;
    int NTF = -1;
    String KMEHR_VERSION = "1.18";
    String KMEHR_RELEASE_DATE = "20160901";

    //CDs
    String CD_HCPARTY = "1.3";
    String CD_ITEM = "1.0";
    String CD_TRANSACTION_MYCARENET = "1.1";
    String CD_QUANTITYPREFIX = "1.0";
    String CD_SEX = "1.1";
    String CD_TRANSACTION = "1.6";

}
