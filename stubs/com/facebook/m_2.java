// Stand-in for the Facebook SDK's FacebookException.
package com.facebook;

public class m_2 extends RuntimeException {
    public m_2(String message, Throwable cause) {
        super(message, cause);
    }
}
