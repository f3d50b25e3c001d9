// Stand-in for the Facebook SDK's token refresh result.
package refresh;

public final class RefreshResult {
    public String accessToken;
    public int expiresAt;
    public int expiresIn;
    public Long dataAccessExpirationTime;
    public String graphDomain;
}
