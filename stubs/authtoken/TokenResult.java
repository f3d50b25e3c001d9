// Stand-in for Firebase Authentication's ID-token result (see com/google/firebase/auth/FirebaseAuth.java).
package authtoken;

public class TokenResult {
    public final String token;

    public TokenResult(String token) {
        this.token = token;
    }
}
