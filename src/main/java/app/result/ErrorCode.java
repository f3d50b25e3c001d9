package app.result;

/** The kind of failure an ErrorHolder carries with its message. */
public enum ErrorCode {
}
