package com.zenvemex.ble.inAppPurchase;

//Used to encapsulate a IABResult as an Exception object.
public class IabException extends Exception {
    IabResult mResult;

    /**
     * Creates the exception with no cause; its message is taken from the result.
     */
    public IabException(IabResult r) {
        this(r, null);
    }

    public IabException(int response, String message) {
        this(new IabResult(response, message));
    }

    public IabException(IabResult r, Exception cause) {
        // r must not be null, because its message becomes the exception message.
        super(r.getMessage(), cause);
        mResult = r;
    }

    public IabException(int response, String message, Exception cause) {
        this(new IabResult(response, message), cause);
    }

    // Returns the IABResult associated with this exception.
    public IabResult getResult() {
        return mResult;
    }
}
