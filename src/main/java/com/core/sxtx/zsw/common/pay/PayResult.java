/*
 * Splits the synchronous result string into its resultStatus and result values by finding each key
 * followed by an opening brace, then cutting at the next "};" or, for the last key, at the final
 * closing brace. Null or empty input leaves both values null, as does a key that is not found.
 */
package com.core.sxtx.zsw.common.pay;

import android.text.TextUtils;

/**
 * 支付宝同步结果, e.g. "resultStatus={9000};memo={};result={...}": the value of each key is
 * the text between its braces.
 */
public class PayResult {

    private String resultStatus;
    private String result;

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        resultStatus = valueOf(rawResult, "resultStatus");
        result = valueOf(rawResult, "result");
    }

    private static String valueOf(String raw, String key) {
        String prefix = key + "={";
        // A key counts only at the start or right after a semicolon; in
        // "resultStatus={9000};result={ok}" the key "result" is not at the start, so its match is
        // the one found after the semicolon at 19.
        int start = raw.startsWith(prefix) ? 0 : raw.indexOf(";" + prefix);
        if (start < 0) {
            return null;
        }
        // This skips to just past the brace: in "resultStatus={9000};..." start becomes 14, and
        // the first "};" at 18 gives "9000".
        start = raw.indexOf(prefix, start) + prefix.length();
        int end = raw.indexOf("};", start);
        if (end < 0) {
            // The last key has no "};" after it, so its value ends at the final closing brace.
            end = raw.lastIndexOf('}');
        }
        return end < start ? null : raw.substring(start, end);
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
