/*
 * A RuntimeException that carries an int messageType. getMessage returns a fixed chain-of-causes
 * header when the type is 1, and the constructor's message for 0 or any other value. Each
 * constructor mirrors a RuntimeException constructor and adds the type.
 */
package app.tasks2;

public class CompositeException extends RuntimeException{

    public final int messageType;

    public CompositeException(String message, int s) {
        super(message);
        this.messageType = s;
    }

    @Override
    public String getMessage() {
        switch (messageType) {
            case 0:
            default:
                return super.getMessage();

            case 1:
                return "Chain of Causes for CompositeException In Order Received =>";
        }
    }

    public CompositeException(int i, String str, Throwable th) {
        super(str, th);
        this.messageType = i;
    }

    public CompositeException(int i, Throwable cause) {
        super(cause);
        this.messageType = i;
    }

    public CompositeException(int i) {
        super();
        this.messageType = i;
    }



}
