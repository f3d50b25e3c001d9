// Stand-in for Firebase Authentication's token-refresh request, tied to its refresher (see
// TokenRefresher.java).
package token;

public class TokenRefreshTask {
    public final TokenRefresher refresher;

    public TokenRefreshTask(TokenRefresher refresher) {
        this.refresher = refresher;
    }
}
