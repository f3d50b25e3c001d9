// Stand-in for the reCAPTCHA library's action: the name of what the user does (e.g. a sign-up).
package com.google.android.recaptcha

class RecaptchaAction(val action: String)
