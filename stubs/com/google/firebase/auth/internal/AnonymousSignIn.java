// Stand-in for Firebase Authentication's sign-in backend (see FirebaseAuth.java): anonymous sign-in
// creates a user with a random id, and ID tokens are HS256 JWTs signed with a key made at start.
package com.google.firebase.auth.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class AnonymousSignIn {
    private final byte[] key = new byte[32];

    public AnonymousSignIn() {
        new SecureRandom().nextBytes(key);
    }

    /**
     * The tenantId argument is ignored here, while Firebase applies the tenant to the new user.
     */
    public Task<zzw> zza(FirebaseApp app, SignInCallback callback, String tenantId) {
        zzac user = new zzac(app.getName(), UUID.randomUUID().toString().replace("-", ""));
        callback.onSignedIn(user);
        return Tasks.forResult(new zzw(user));
    }

    public String makeIdToken(zzac user) {
        long now = System.currentTimeMillis() / 1000L;
        try {
            JSONObject header = new JSONObject().put("alg", "HS256").put("typ", "JWT");
            // Unlike a Firebase ID token, this one has no iss, aud or firebase claims.
            JSONObject claims = new JSONObject()
                    .put("user_id", user.uid)
                    .put("sub", user.uid)
                    .put("provider_id", "anonymous")
                    .put("iat", now)
                    .put("exp", now + 3600L);
            String body = encode(header.toString().getBytes(StandardCharsets.UTF_8)) + "."
                    + encode(claims.toString().getBytes(StandardCharsets.UTF_8));
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            return body + "." + encode(mac.doFinal(body.getBytes(StandardCharsets.UTF_8)));
        } catch (JSONException | GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String encode(byte[] bytes) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }
}
