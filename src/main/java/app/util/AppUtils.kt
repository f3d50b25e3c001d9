/*
 * Combines an abstract base, whose subclasses supply file and token operations, with static
 * helpers in the companion. checkEmailProviderWithRecaptcha chains Play Services tasks. It fetches
 * a recaptcha token first when the auth instance's handler config accepts EMAIL_PASSWORD_PROVIDER,
 * and otherwise starts from requestToken. The companion maps view visibility to state codes,
 * caches a controller per container, parses RSA public keys, verifies signatures, waits for a key
 * fetch and loads native ads.
 */
package app.util

import android.os.Build
import android.util.Base64
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.k_2
import androidx.fragment.app.n0_2

import com.veltelix.ads.NativeAdView
import com.evvemex.ai.swap.magic.photo.edit.R
import com.facebook.s_2
import com.google.android.gms.internal.firebase_auth_api.zzafn
import com.google.android.recaptcha.RecaptchaAction
import com.google.firebase.auth.FirebaseAuth

import java.io.File
import java.net.MalformedURLException
import java.net.URL
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.Signature
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock

import androidx.fragment.app.FragmentActivity

import kotlin.jvm.internal.Ref

import app.ads.AdLoaderFactory
import app.callbacks.TokenContinuation
import app.chains.RecaptchaContinuation
import app.openid.KeyFetchRunnable
import app.recaptcha.RecaptchaHelper
import app.sdkext.ExtensionVersionReader

abstract class AppUtils {

    abstract fun deleteEntry(p0: String?)

    abstract fun resolveFile(p0: String?): File?

    abstract fun resolveTempFile(p0: String?): File?

    abstract fun removeEntry(p0: String?)

    abstract fun requestToken(token: String?): com.google.android.gms.tasks.Task<*>

    fun checkEmailProviderWithRecaptcha(
        provider: FirebaseAuth,
        token: String?,
        recaptchaResult: RecaptchaAction
    ): com.google.android.gms.tasks.Task<*> {
        val continuation = TokenContinuation(this, 23)
        var redirectResult: RecaptchaHelper? = null
        // The handler is read while holding the provider's monitor and is then used outside the
        // lock.
        synchronized(provider) {
            redirectResult = provider.j
        }
        val handler = redirectResult
        // The recaptcha path runs only when a handler exists and its config, cast to zzafn,
        // returns true for EMAIL_PASSWORD_PROVIDER. A config of any other type makes the cast
        // throw.
        if (handler != null) {
            val manager = handler.config as zzafn?
            if (manager != null && manager.zzb("EMAIL_PASSWORD_PROVIDER")) {
                val task = handler.fetchRecaptchaToken(token, false, recaptchaResult)
                val next = RecaptchaContinuation(token, handler, recaptchaResult, continuation, 20)
                return task.continueWithTask(continuation).continueWithTask(next)
            }
        }
        // The fallback starts from requestToken(null) and continues with mode 19, which receives
        // the provider itself instead of the handler.
        return (requestToken(null) as com.google.android.gms.tasks.Task<Any?>)
            .continueWithTask(RecaptchaContinuation(recaptchaResult, provider, token, continuation, 19))
    }

    companion object {

        /**
         * A view that is VISIBLE but fully transparent counts as INVISIBLE. For example, alpha 0
         * with visibility 0 returns 4, while alpha 0.5 with visibility 8 returns 3.
         */
        fun getEffectiveVisibility(view: View): Int {
            return if (view.alpha == 0.0f && view.visibility == 0) {
                4
            } else {
                convertVisibility(view.visibility)
            }
        }

        /**
         * Maps the View constants VISIBLE (0), INVISIBLE (4) and GONE (8) to 2, 4 and 3. Any other
         * value throws.
         */
        fun convertVisibility(visibility: Int): Int {
            return when (visibility) {
                0 -> 2
                4 -> 4
                8 -> 3
                else -> throw IllegalArgumentException("Unknown visibility $visibility")
            }
        }

        fun getSpecialEffectsController(
            container: ViewGroup,
            factory: n0_2
        ): k_2 {
            // The controller is cached in the container's tag, so repeated calls for the same
            // container return the same instance.
            val existing = container.getTag(R.id.special_effects_controller_view_tag)
            if (existing is k_2) {
                return existing
            }
            val controller = k_2(container)
            container.setTag(R.id.special_effects_controller_view_tag, controller)
            return controller
        }

        @Throws(NoSuchAlgorithmException::class, InvalidKeySpecException::class)
        fun parsePublicKey(key: String): PublicKey {
            // Strips newlines and the PEM header and footer, leaving the Base64 body. That body is
            // decoded as an X.509-encoded RSA public key.
            val publicKeyPEM = key
                .replace("\n", "")
                .replace("-----BEGIN PUBLIC KEY-----", "")
                .replace("-----END PUBLIC KEY-----", "")

            val encoded = Base64.decode(publicKeyPEM, Base64.DEFAULT)
            val keySpec = X509EncodedKeySpec(encoded)
            val keyFactory = KeyFactory.getInstance("RSA")
            return keyFactory.generatePublic(keySpec)
        }

        @Throws(InterruptedException::class, MalformedURLException::class)
        fun fetchOpenIdKey(kid: String): String? {
            val url = URL(
                "https",
                "www." + s_2.q,
                "/.well-known/oauth/openid/keys/"
            )
            // The lock, condition, result holder and kid all go to KeyFetchRunnable. The wait
            // below lasts at most 5000 ms, and result.element is returned as it stands, null
            // unless the runnable set it.
            val lock = ReentrantLock()
            val condition = lock.newCondition()
            val result = Ref.ObjectRef<String?>()
            // The key is looked up on the SDK executor, which signals the condition when done
            s_2.c().execute(KeyFetchRunnable(url, result, kid, lock, condition, 2))
            val timeout = 5000L
            lock.lock()
            try {
                condition.await(timeout, TimeUnit.MILLISECONDS)
            } finally {
                lock.unlock()
            }
            return result.element
        }

        fun loadNativeAd(
            activity: FragmentActivity,
            adView: NativeAdView,
            adId: String,
            templateType: Int?
        ) {
            val adManager = AdLoaderFactory.get(activity)
            if (templateType != null) {
                adView.setAdmobTemplateType(templateType)
            }
            // A native ad already loaded for adId is set up at once. Otherwise one is loaded and
            // shown.
            if (adManager.isNativeReady(adId)) {
                adManager.setupNativeConfig(activity, adView, adId)
            } else {
                adManager.loadAndShowNative(activity, adView, adId)
            }
        }

        fun verifySignature(
            publicKey: PublicKey?,
            data: String,
            signature: String
        ): Boolean {
            return try {
                val rsaSignature = Signature.getInstance("SHA256withRSA")
                rsaSignature.initVerify(publicKey)
                val messageBytes = data.toByteArray(Charsets.UTF_8)
                rsaSignature.update(messageBytes)
                // The data is verified as its UTF-8 bytes, and the signature is decoded as
                // URL-safe Base64. Any exception, such as a bad key or malformed Base64, yields
                // false instead of propagating.
                val signatureBytes = Base64.decode(signature, Base64.URL_SAFE)
                rsaSignature.verify(signatureBytes)
            } catch (ex: Exception) {
                false
            }
        }

        fun getSdkExtensionVersion(): Int {
            // Below Android 11 (API R), no extension version is read and 0 is returned.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                ExtensionVersionReader.readVersion()
            } else 0
        }
    }
}
