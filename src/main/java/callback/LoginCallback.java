/*
 * Login outcome contract: success delivers a token string, failure carries no detail.
 */
package callback;

public interface LoginCallback {

    void onSuccess(String jwtToken);

    void onFailure();
}
