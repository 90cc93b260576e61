package y3;

/** Stand-in for AdMob's LoadAdError (not served here): the code and message of a failed ad load. */
public class j_2 {
    private final int code;
    private final String message;

    public j_2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
