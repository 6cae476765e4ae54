// Stub server (stubs/server): a stand-in for the app's backend, serving the endpoints the app calls,
// for tests and local runs. This file: the business error a handler throws; it becomes the envelope
// {"code": code, "msg": message, "message": message, "data": data} with HTTP 200.
package stubserver;

public class ApiException extends RuntimeException {
    public static final int ORDER_NOT_FOUND = 10001;
    public static final int ORDER_STATUS = 10003;      // the app reloads / closes the pay screen
    public static final int PRICE_CHANGED = 10005;     // the app re-quotes
    public static final int NOT_AVAILABLE = 10006;
    public static final int NOT_CERTIFIED = 10007;
    public static final int ORDER_LIMIT = 10008;
    public static final int OUT_OF_RANGE = 10009;
    public static final int SMS_CODE = 20001;
    public static final int ACCOUNT_DISABLED = 30002; // the app offers "联系客服"
    public static final int SIGN = 40001;
    public static final int PARAM = 40002;
    public static final int NO_ROUTE = 40400;
    public static final int METHOD = 40500;
    public static final int INTERNAL = 50000;
    public static final int COUPON = 50001;
    public static final int CONTACT = 60001;
    public static final int IDENTITY = 60002;
    public static final int WECHAT = 70001;
    public static final int PAY_SCORE = 80001;         // data = WeChat pay-score enable query
    public static final int NOT_LOGIN = 91001;
    public static final int ILLEGAL_TOKEN = 91002;

    public final int code;
    public final Object data;

    public ApiException(int code, String message) {
        this(code, message, null);
    }

    public ApiException(int code, String message, Object data) {
        super(message);
        this.code = code;
        this.data = data;
    }
}
