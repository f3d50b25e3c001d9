package com.fyber.inneractive.sdk.click;

import android.text.TextUtils;

import com.fyber.inneractive.sdk.network.w_2;

import app.debug.format.DebugFormatUtils;

import java.util.ArrayList;

/**
 * Result callback for one URL request made on behalf of owner; url holds the requested URL and
 * requestId the request id.
 */
public final class ClickRedirectCallback implements w_2 {
    public final l_2 owner;
    public final String url;
    public final String requestId;

    public ClickRedirectCallback(l_2 owner, String url, String requestId) {
        this.owner = owner;
        this.url = url;
        this.requestId = requestId;
    }

    @Override
    public final void a(Object result, Exception exc, boolean flag) {
        c_2 response = (c_2) result;
        // On an exception the failure is reported to the owner and no redirect entries are
        // recorded; a null response with no exception does nothing.
        if (exc != null) {
            l_2.a(this.owner, null, this.url, this.requestId, exc);
            return;
        }
        if (response != null) {
            // When more than one URL was followed, the entry taken from the end of the list
            // replaces the requested URL.
            String finalUrl = this.url;
            if (response.a.size() > 1) {
                finalUrl = (String) DebugFormatUtils.getArrayListFromEnd(response.a, 1);
            }
            b_2 entry = this.owner.a(finalUrl);
            // URLs equal to finalUrl are skipped, so finalUrl itself is never recorded as a
            // redirect; the other URLs are flagged true here and false in the branch below.
            if ((entry == null || entry.a == l_2.d_2.FAILED) && !TextUtils.isEmpty(response.b)) {
                l_2 owner = this.owner;
                for (String next : (ArrayList<String>) response.a) {
                    if (!TextUtils.equals(next, finalUrl)) {
                        owner.e.add(new i_2(next, true, l_2.d_2.INTERNAL_REDIRECT, null));
                    }
                }
                l_2.a(this.owner, response.b, finalUrl, this.requestId, null);
                return;
            }
            l_2 owner = this.owner;
            for (String next : (ArrayList<String>) response.a) {
                if (!TextUtils.equals(next, finalUrl)) {
                    owner.e.add(new i_2(next, false, l_2.d_2.INTERNAL_REDIRECT, null));
                }
            }
            // Ensures the owner's list e holds at least one entry before the "Invalid response"
            // outcome is passed on.
            if (this.owner.e.size() == 0) {
                this.owner.e.add(new i_2(finalUrl, false, l_2.d_2.INTERNAL_REDIRECT, null));
            }
            this.owner.a(l_2.a(finalUrl, "followRedirects", "Invalid response"));
        }
    }
}
